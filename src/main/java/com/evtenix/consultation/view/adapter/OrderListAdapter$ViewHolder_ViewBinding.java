/*
 * Connects an order row's ViewHolder to eleven views of its layout. The constructor finds each one
 * by ID in the row's root view and stores it in the matching holder field, and unbind() clears all
 * of them. unbind() may be called only once after construction.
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

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is not in the layout or the view is not of the given class, and
    // the message names the field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.item_root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.ivConsultantPhoto = Utils.findRequiredViewAsType(source, R.id.iv_consultant_photo, "field 'ivConsultantPhoto'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'tvConsultantName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", TextView.class);
    target.btEvent = Utils.findRequiredViewAsType(source, R.id.bt_event, "field 'btEvent'", TextView.class);
    // viewLine is declared as a plain View, so it is found without a class check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvConsultantStatus = Utils.findRequiredViewAsType(source, R.id.tv_consultant_status, "field 'tvConsultantStatus'", TextView.class);
    target.tvConsultantTime = Utils.findRequiredViewAsType(source, R.id.tv_consultant_time, "field 'tvConsultantTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A repeated unbind() ends here with an exception, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the views once the row is unbound.
    target.rootLayout = null;
    target.ivConsultantPhoto = null;
    target.tvOrderStatus = null;
    target.tvOrderNumber = null;
    target.tvConsultantName = null;
    target.tvOrderPrice = null;
    target.btCancel = null;
    target.btEvent = null;
    target.viewLine = null;
    target.tvConsultantStatus = null;
    target.tvConsultantTime = null;
  }
}
