/*
 * Connects CallActivity's view fields and click handler to its layout. The constructor looks up
 * each required id under the source view, casts it, and stores it straight into the target's
 * package-private fields. The mute, refuse and answer views also get a debouncing click listener
 * that forwards to onViewClicked, and they are kept here so unbind can detach them. unbind clears
 * every field and listener and may run once; a second call throws IllegalStateException.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class CallActivity_ViewBinding implements Unbinder {
  private CallActivity target;

  private View icMuteView;
  private View ivRefuseView;
  private View ivAnswerView;

  @UiThread
  public CallActivity_ViewBinding(CallActivity target) {
    // Uses the dialog window's decor view as the search root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallActivity_ViewBinding(final CallActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the id is missing from the layout, naming both the field
    // and the method that need it.
    view = Utils.findRequiredView(source, R.id.ic_mute, "field 'icMute' and method 'onViewClicked'");
    target.icMute = Utils.castView(view, R.id.ic_mute, "field 'icMute'", ImageView.class);
    icMuteView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous debounced click is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMute = Utils.findRequiredViewAsType(source, R.id.tv_mute, "field 'tvMute'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refuse, "field 'ivRefuse' and method 'onViewClicked'");
    target.ivRefuse = Utils.castView(view, R.id.iv_refuse, "field 'ivRefuse'", ImageView.class);
    ivRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onViewClicked'");
    target.ivAnswer = Utils.castView(view, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    ivAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMessageStatus = Utils.findRequiredViewAsType(source, R.id.tv_message_status, "field 'tvMessageStatus'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icMute = null;
    target.tvMute = null;
    target.tvAnswer = null;
    target.ivUserPhoto = null;
    target.ivRefuse = null;
    target.ivAnswer = null;
    target.tvUserName = null;
    target.tvMessageStatus = null;
    target.layoutRoot = null;

    // Removing the listeners lets the views stop holding references back to the dialog through the
    // anonymous classes.
    icMuteView.setOnClickListener(null);
    icMuteView = null;
    ivRefuseView.setOnClickListener(null);
    ivRefuseView = null;
    ivAnswerView.setOnClickListener(null);
    ivAnswerView = null;
  }
}
