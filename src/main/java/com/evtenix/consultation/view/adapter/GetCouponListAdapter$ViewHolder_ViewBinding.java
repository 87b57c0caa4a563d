/*
 * Looks up the coupon row's six child views inside an inflated item layout and stores each one
 * into the matching GetCouponListAdapter.ViewHolder field, then clears those fields again in
 * unbind. The constructor fills the fields and unbind empties them. The binding can be cleared
 * only once.
 */
package com.evtenix.consultation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class GetCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetCouponListAdapter.ViewHolder target;

  @UiThread
  public GetCouponListAdapter$ViewHolder_ViewBinding(GetCouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that failure message, so a layout change that
    // drops or retypes a view breaks here at row creation.
    target.ivArrFlag = Utils.findRequiredViewAsType(source, R.id.iv_arr_flag, "field 'ivArrFlag'", ImageView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponExplanation = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explanation, "field 'tvCouponExplanation'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.tvCouponGet = Utils.findRequiredViewAsType(source, R.id.tv_coupon_get, "field 'tvCouponGet'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled so the binding no longer holds the
    // holder even if a later step fails.
    this.target = null;

    target.ivArrFlag = null;
    target.tvCouponTitle = null;
    target.tvCouponExplanation = null;
    target.tvCouponTime = null;
    target.tvCouponGet = null;
    target.rootLayout = null;
  }
}
