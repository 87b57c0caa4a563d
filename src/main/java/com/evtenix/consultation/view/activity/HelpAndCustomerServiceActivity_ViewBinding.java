/*
 * Binds HelpAndCustomerServiceActivity's view fields and routes clicks on four views to its single
 * onViewClicked handler; unbind reverses this. Each clickable view is kept in its own field so
 * that unbind can remove its listener later. Every handler passes the clicked view along, so the
 * activity tells the clicks apart by view ID.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class HelpAndCustomerServiceActivity_ViewBinding implements Unbinder {
  private HelpAndCustomerServiceActivity target;

  private View ivQrCodeView;

  private View ivBackView;

  private View ivPhoneView;

  private View ivWechatView;

  @UiThread
  public HelpAndCustomerServiceActivity_ViewBinding(HelpAndCustomerServiceActivity target) {
    // Searches from the decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndCustomerServiceActivity_ViewBinding(final HelpAndCustomerServiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.llQa = Utils.findRequiredViewAsType(source, R.id.ll_qa, "field 'llQa'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    // The QR image is both a bound field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    // Each listener forwards the clicked view itself, and the activity switches on that view's ID.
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
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    ivWechatView = view;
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
    HelpAndCustomerServiceActivity target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQa = null;
    target.layoutRoot = null;
    target.ivQrCode = null;

    // All four listeners are removed so that none of these views keeps a reference to the cleared
    // activity.
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
  }
}
