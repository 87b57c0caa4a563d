/*
 * Binds the root field and puts a debounced listener on the back arrow and on both change rows.
 * Each listener passes the clicked view to the single onViewClicked, which tells them apart by id.
 * The three click views are kept so unbind can detach their listeners. unbind clears the root
 * field first and uses the nulled target to reject a second call.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

/**
 * Binds UserSafetyActivity's root; its three clickable views share onViewClicked.
 */
public class UserSafetyActivity_ViewBinding implements Unbinder {
  private UserSafetyActivity target;

  private View backClickView;

  private View changePhoneClickView;

  private View changePasswordClickView;

  @UiThread
  public UserSafetyActivity_ViewBinding(UserSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSafetyActivity_ViewBinding(final UserSafetyActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, citing the quoted field name, if layout_root is missing or is not a
    // LinearLayout.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    // This debounce runs before the activity's own ClickUtils check, so each tap passes two
    // filters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_change_phone, "method 'onViewClicked'");
    changePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_change_password, "method 'onViewClicked'");
    changePasswordClickView = view;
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
    UserSafetyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;

    // Removing each listener stops the rows from calling into the activity after unbind.
    backClickView.setOnClickListener(null);
    backClickView = null;
    changePhoneClickView.setOnClickListener(null);
    changePhoneClickView = null;
    changePasswordClickView.setOnClickListener(null);
    changePasswordClickView = null;
  }
}
