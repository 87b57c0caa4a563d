/*
 * Connects MessageActivity's annotated fields and handlers to the views of its layout, and removes
 * that link on unbind. The constructor finds each required view by id under the source view, casts
 * it into the activity's field and attaches listeners. The back, drop-down and user views get
 * debounced click listeners that all call onViewClicked. The follow checkbox gets a checked-change
 * listener that calls onAttentionCheckedChanged. Views that carry listeners are also kept in
 * private fields, so unbind can detach them after it nulls the activity's fields.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View ivBackView;

  private View cbAttentionView;

  private View ivDropDownView;

  private View cbUserView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root, so the content view has to be set already
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.layoutImMessage = Utils.findRequiredViewAsType(source, R.id.layout_im_message, "field 'layoutImMessage'", ChatLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    // One lookup serves both the field and the click handler. The description string names both
    // and appears in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the first,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivUserTitlePhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_title_photo, "field 'ivUserTitlePhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_attention, "field 'cbAttention' and method 'onAttentionCheckedChanged'");
    target.cbAttention = Utils.castView(view, R.id.cb_attention, "field 'cbAttention'", CheckBox.class);
    cbAttentionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAttentionCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown' and method 'onViewClicked'");
    target.ivDropDown = Utils.castView(view, R.id.iv_drop_down, "field 'ivDropDown'", ImageView.class);
    ivDropDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOverInput = Utils.findRequiredViewAsType(source, R.id.ll_over_input, "field 'llOverInput'", LinearLayout.class);
    // cb_user has no field in the activity. It is looked up only to receive clicks, so only the
    // listener holder keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.cb_user, "method 'onViewClicked'");
    cbUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the null checks in MessageActivity's UI callbacks skip their work.
    target.layoutImMessage = null;
    target.layoutRoot = null;
    target.ivBack = null;
    target.title = null;
    target.ivUserTitlePhoto = null;
    target.cbAttention = null;
    target.ivDropDown = null;
    target.llOverInput = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((CompoundButton) cbAttentionView).setOnCheckedChangeListener(null);
    cbAttentionView = null;
    ivDropDownView.setOnClickListener(null);
    ivDropDownView = null;
    cbUserView.setOnClickListener(null);
    cbUserView = null;
  }
}
