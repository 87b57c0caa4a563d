/*
 * Binds SettingActivity's setting rows, status bar view and root layout from the source view. It
 * also wires six clickable views, including the sign-out text and back button that have no fields,
 * to the activity's onViewClicked through debouncing listeners. Each listened view is kept here so
 * that unbind can remove its listener. unbind nulls the activity's bound fields and may run only
 * once.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.evtenix.consultation.view.widget.SettingItemView;
import com.evtenix.consultation.view.widget.StatusBarView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View protocolClickView;

  private View policyClickView;

  private View safetyClickView;

  private View statusBarClickView;

  private View signOutClickView;

  private View backClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Lookups start from the window's decor view, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing, and castView
    // throws if the view is not a SettingItemView.
    view = Utils.findRequiredView(source, R.id.siv_setting_protocol, "field 'sivSettingProtocol' and method 'onViewClicked'");
    target.sivSettingProtocol = Utils.castView(view, R.id.siv_setting_protocol, "field 'sivSettingProtocol'", SettingItemView.class);
    protocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_setting_policy, "field 'sivSettingPolicy' and method 'onViewClicked'");
    target.sivSettingPolicy = Utils.castView(view, R.id.siv_setting_policy, "field 'sivSettingPolicy'", SettingItemView.class);
    policyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_setting_safety, "field 'sivSettingSafety' and method 'onViewClicked'");
    target.sivSettingSafety = Utils.castView(view, R.id.siv_setting_safety, "field 'sivSettingSafety'", SettingItemView.class);
    safetyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status bar view also gets a listener, so its clicks reach onViewClicked, where no case
    // handles them.
    view = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView' and method 'onViewClicked'");
    target.statusBarView = Utils.castView(view, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    statusBarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    // Sign-out and back are only listened to, never stored in activity fields, so unbind only
    // detaches their listeners.
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'onViewClicked'");
    signOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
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
    SettingActivity target = this.target;
    // Nulling target before anything else means a repeated unbind throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivSettingProtocol = null;
    target.sivSettingPolicy = null;
    target.sivSettingSafety = null;
    target.statusBarView = null;
    target.layoutRoot = null;

    // Detaching every listener removes the references that the anonymous listeners hold to the
    // activity.
    protocolClickView.setOnClickListener(null);
    protocolClickView = null;
    policyClickView.setOnClickListener(null);
    policyClickView = null;
    safetyClickView.setOnClickListener(null);
    safetyClickView = null;
    statusBarClickView.setOnClickListener(null);
    statusBarClickView = null;
    signOutClickView.setOnClickListener(null);
    signOutClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
