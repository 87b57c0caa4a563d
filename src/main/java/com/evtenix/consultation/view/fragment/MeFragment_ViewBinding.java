/*
 * Connects a MeFragment to its inflated view tree. The constructor looks up each required view by
 * ID, stores it in the fragment's package-visible fields, and for the twelve clickable IDs
 * attaches a debouncing listener that forwards to onViewClicked. Views that get a listener are
 * also kept here so unbind can detach them. Build it on the UI thread before the fragment uses its
 * bound fields; unbind then clears the fields and listeners and works only once.
 */
package com.evtenix.consultation.view.fragment;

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
import com.evtenix.consultation.view.widget.MeItemView;
import com.evtenix.consultation.view.widget.StatusBarView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are gone, and a second unbind call
   * checks for that.
   */
  private MeFragment target;

  /**
   * Views that only receive a click listener, and have no fragment field, are held here so unbind
   * can still reach them.
   */
  private View ivBackView;

  private View ivSettingView;

  private View clUserLayoutView;

  private View rlWaitingPaymentView;

  private View rlServingView;

  private View rlEvaluateView;

  private View rlMoreView;

  private View sivCouponCenterView;

  private View sivCouponView;

  private View sivAttentionView;

  private View sivCustomerServiceView;

  private View sivAboutView;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing from source or the view is not the given
    // class; the description string names the field in that error.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    View view;
    // iv_back is both stored in a fragment field and used as a click source, which is why its
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing base class drops rapid repeat clicks before doClick runs, and doClick passes
    // the clicked view to onViewClicked so its switch can tell the IDs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_title_bar, "field 'ivTitleBar'", ImageView.class);
    target.vStatusBar = Utils.findRequiredViewAsType(source, R.id.v_status_bar, "field 'vStatusBar'", StatusBarView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.sivVersion = Utils.findRequiredViewAsType(source, R.id.siv_version, "field 'sivVersion'", MeItemView.class);
    // From here on, views are looked up only to receive clicks; the fragment has no field for
    // them, so only the local copies keep them reachable.
    view = Utils.findRequiredView(source, R.id.cl_user_layout, "method 'onViewClicked'");
    clUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_waiting_payment, "method 'onViewClicked'");
    rlWaitingPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serving, "method 'onViewClicked'");
    rlServingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "method 'onViewClicked'");
    rlEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'onViewClicked'");
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_coupon_center, "method 'onViewClicked'");
    sivCouponCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_coupon, "method 'onViewClicked'");
    sivCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_attention, "method 'onViewClicked'");
    sivAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_customer_service, "method 'onViewClicked'");
    sivCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_about, "method 'onViewClicked'");
    sivAboutView = view;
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
    MeFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree; after this the fragment
    // must not touch any bound field.
    target.layoutRoot = null;
    target.ivBack = null;
    target.ivSetting = null;
    target.ivTitleBar = null;
    target.vStatusBar = null;
    target.ivUserPhoto = null;
    target.tvUserId = null;
    target.tvUserName = null;
    target.sivVersion = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer forwards clicks to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    clUserLayoutView.setOnClickListener(null);
    clUserLayoutView = null;
    rlWaitingPaymentView.setOnClickListener(null);
    rlWaitingPaymentView = null;
    rlServingView.setOnClickListener(null);
    rlServingView = null;
    rlEvaluateView.setOnClickListener(null);
    rlEvaluateView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    sivCouponCenterView.setOnClickListener(null);
    sivCouponCenterView = null;
    sivCouponView.setOnClickListener(null);
    sivCouponView = null;
    sivAttentionView.setOnClickListener(null);
    sivAttentionView = null;
    sivCustomerServiceView.setOnClickListener(null);
    sivCustomerServiceView = null;
    sivAboutView.setOnClickListener(null);
    sivAboutView = null;
  }
}
