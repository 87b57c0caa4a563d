/*
 * Connects OrderDetailsActivity to its layout for ButterKnife. The constructor looks up each
 * required view by id, casts it, and stores it in the activity's fields. It also attaches a
 * debouncing click listener to six views, each forwarding to onViewClicked. The one-argument
 * constructor uses the window's decor view as the search root. unbind reverses all of this: it
 * nulls each bound field, detaches the six listeners and drops its own references, and it can run
 * only once because a second call throws.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.evtenix.consultation.view.widget.NodeProgressBar;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binder fills; unbind sets it to null and uses that to detect a
   * second call.
   */
  private OrderDetailsActivity target;

  /**
   * The six clickable views are kept so that unbind can remove their listeners; tvPayView and
   * ivBackView have no activity field, so these are the only references to them.
   */
  private View tvNegativeView;

  private View tvPositiveView;

  private View tvCouponCheckView;

  private View tvConsultantCommunicationView;

  private View tvPayView;

  private View ivBackView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when source lacks the id, and the description string names the
    // field in the message, so a layout missing any of these views fails at bind time rather than
    // later.
    target.nodeProgressBar = Utils.findRequiredViewAsType(source, R.id.node_progress_bar, "field 'nodeProgressBar'", NodeProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onViewClicked'");
    target.tvNegative = Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    tvNegativeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a fast double tap calls onViewClicked once; all six listeners forward to
    // that one method, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    tvPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvBottomLayout = Utils.findRequiredViewAsType(source, R.id.cv_bottom_layout, "field 'cvBottomLayout'", CardView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    target.cvOrderSchedule = Utils.findRequiredViewAsType(source, R.id.cv_order_schedule, "field 'cvOrderSchedule'", CardView.class);
    target.tvOrderScheduleInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_schedule_info_title, "field 'tvOrderScheduleInfoTitle'", TextView.class);
    target.tvOrderScheduleInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_order_schedule_info_content, "field 'tvOrderScheduleInfoContent'", TextView.class);
    target.cvOrderScheduleInfo = Utils.findRequiredViewAsType(source, R.id.cv_order_schedule_info, "field 'cvOrderScheduleInfo'", CardView.class);
    target.tvAdvisoryType = Utils.findRequiredViewAsType(source, R.id.tv_advisory_type, "field 'tvAdvisoryType'", TextView.class);
    target.tvAdvisoryTime = Utils.findRequiredViewAsType(source, R.id.tv_advisory_time, "field 'tvAdvisoryTime'", TextView.class);
    target.tvAdvisoryStatus = Utils.findRequiredViewAsType(source, R.id.tv_advisory_status, "field 'tvAdvisoryStatus'", TextView.class);
    target.ivConsultantPhoto = Utils.findRequiredViewAsType(source, R.id.iv_consultant_photo, "field 'ivConsultantPhoto'", ImageView.class);
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'tvConsultantName'", TextView.class);
    target.tvConsultantPrice = Utils.findRequiredViewAsType(source, R.id.tv_consultant_price, "field 'tvConsultantPrice'", TextView.class);
    // castView checks the found view's type and throws, citing the field description, when it is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_order_coupon_check, "field 'tvCouponCheck' and method 'onViewClicked'");
    target.tvCouponCheck = Utils.castView(view, R.id.tv_order_coupon_check, "field 'tvCouponCheck'", TextView.class);
    tvCouponCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consultant_communication, "field 'tvConsultantCommunication' and method 'onViewClicked'");
    target.tvConsultantCommunication = Utils.castView(view, R.id.tv_consultant_communication, "field 'tvConsultantCommunication'", TextView.class);
    tvConsultantCommunicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clOrderConsultant = Utils.findRequiredViewAsType(source, R.id.cl_order_consultant, "field 'clOrderConsultant'", ConstraintLayout.class);
    target.cvOrderInfo = Utils.findRequiredViewAsType(source, R.id.cv_order_info, "field 'cvOrderInfo'", CardView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderDiscountInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_info, "field 'tvOrderDiscountInfo'", TextView.class);
    target.tvOrderDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_price, "field 'tvOrderDiscountPrice'", TextView.class);
    target.tvOrderActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_order_actually_paid, "field 'tvOrderActuallyPaid'", TextView.class);
    target.cvOrderPay = Utils.findRequiredViewAsType(source, R.id.cv_order_pay, "field 'cvOrderPay'", CardView.class);
    target.tvPayValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tvPayValue'", TextView.class);
    target.cvBottomLayoutPay = Utils.findRequiredViewAsType(source, R.id.cv_bottom_layout_pay, "field 'cvBottomLayoutPay'", CardView.class);
    // Pay and back are bound for clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // @CallSuper makes overriding subclasses call this method; clearing target first means a
    // second call hits the null check and throws instead of clearing fields again.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views from the activity; setCommunicationText's null check
    // handles calls that arrive after this point.
    target.nodeProgressBar = null;
    target.tvNegative = null;
    target.tvPositive = null;
    target.cvBottomLayout = null;
    target.layoutRoot = null;
    target.cvOrderSchedule = null;
    target.tvOrderScheduleInfoTitle = null;
    target.tvOrderScheduleInfoContent = null;
    target.cvOrderScheduleInfo = null;
    target.tvAdvisoryType = null;
    target.tvAdvisoryTime = null;
    target.tvAdvisoryStatus = null;
    target.ivConsultantPhoto = null;
    target.tvConsultantName = null;
    target.tvConsultantPrice = null;
    target.tvCouponCheck = null;
    target.tvConsultantCommunication = null;
    target.clOrderConsultant = null;
    target.cvOrderInfo = null;
    target.tvOrderPrice = null;
    target.tvOrderDiscountInfo = null;
    target.tvOrderDiscountPrice = null;
    target.tvOrderActuallyPaid = null;
    target.cvOrderPay = null;
    target.tvPayValue = null;
    target.cvBottomLayoutPay = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity; the constructor sets all six, so none of them is null here.
    tvNegativeView.setOnClickListener(null);
    tvNegativeView = null;
    tvPositiveView.setOnClickListener(null);
    tvPositiveView = null;
    tvCouponCheckView.setOnClickListener(null);
    tvCouponCheckView = null;
    tvConsultantCommunicationView.setOnClickListener(null);
    tvConsultantCommunicationView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
