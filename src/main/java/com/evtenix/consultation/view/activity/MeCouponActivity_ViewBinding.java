/*
 * Finds MeCouponActivity's views in a source view, assigns them to its fields and attaches
 * debounced click listeners to tv_lockFailureCoupon and iv_back. Both listeners pass the clicked
 * view to onViewClicked, whose switch on the view's id picks the action. unbind clears every field
 * and both listeners, and only one unbind is allowed.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.evtenix.consultation.view.widget.ImageTextBigView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeCouponActivity_ViewBinding implements Unbinder {
  private MeCouponActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View tvLockFailureCouponView;

  private View ivBackView;

  @UiThread
  public MeCouponActivity_ViewBinding(MeCouponActivity target) {
    // Without a source view, lookup starts from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCouponActivity_ViewBinding(final MeCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvEffectiveCoupon = Utils.findRequiredViewAsType(source, R.id.tv_effective_coupon, "field 'tvEffectiveCoupon'", TextView.class);
    target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    // This view serves as both a field and a click source, so it is found once, cast to TextView
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_lockFailureCoupon, "field 'tvLockFailureCoupon' and method 'onViewClicked'");
    target.tvLockFailureCoupon = Utils.castView(view, R.id.tv_lockFailureCoupon, "field 'tvLockFailureCoupon'", TextView.class);
    tvLockFailureCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'defaultView'", ImageTextBigView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    MeCouponActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEffectiveCoupon = null;
    target.rvCouponList = null;
    target.refreshLayout = null;
    target.layoutRoot = null;
    target.tvLockFailureCoupon = null;
    target.defaultView = null;

    // Both listeners are removed so neither view keeps a reference to the activity.
    tvLockFailureCouponView.setOnClickListener(null);
    tvLockFailureCouponView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
