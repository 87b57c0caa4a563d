/*
 * Connects OtherLoginBindPhoneActivity to its layout: the constructor looks up each view by id
 * under a source view and casts it into the matching activity field. It attaches ButterKnife
 * debouncing click listeners that forward to onViewClicked for the next-step button, agreement
 * text, resend text and back icon. Those four clickable views are also kept here so unbind can
 * detach their listeners after clearing the activity fields, and a binding can be unbound only
 * once.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class OtherLoginBindPhoneActivity_ViewBinding implements Unbinder {
  private OtherLoginBindPhoneActivity target;

  private View btNextStepView;

  private View tvLicenseAgreementView;

  private View tvGetVerificationView;

  private View ivBackView;

  @UiThread
  public OtherLoginBindPhoneActivity_ViewBinding(OtherLoginBindPhoneActivity target) {
    // Uses the window decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherLoginBindPhoneActivity_ViewBinding(OtherLoginBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the given description when the id is missing,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    btNextStepView = view;
    // The debouncing listener drops clicks arriving in quick succession, and onViewClicked applies
    // its own ClickUtils check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or changed, never clicked, are found and type-checked in one call
    // with no listener attached.
    target.cbLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.cb_license_agreement, "field 'cbLicenseAgreement'", CheckBox.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivInputIcon = Utils.findRequiredViewAsType(source, R.id.iv_input_icon, "field 'ivInputIcon'", ImageView.class);
    target.tvBindPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_bindPhone_title, "field 'tvBindPhoneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_license_agreement, "field 'tvLicenseAgreement' and method 'onViewClicked'");
    target.tvLicenseAgreement = Utils.castView(view, R.id.tv_license_agreement, "field 'tvLicenseAgreement'", TextView.class);
    tvLicenseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    tvGetVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVerificationSend = Utils.findRequiredViewAsType(source, R.id.tv_verification_send, "field 'tvVerificationSend'", TextView.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    // The back icon has no activity field; only its listener is set, and the view is held in
    // ivBackView so unbind can detach it.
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
    OtherLoginBindPhoneActivity target = this.target;
    // A second unbind call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNextStep = null;
    target.cbLicenseAgreement = null;
    target.etInput = null;
    target.ivInputIcon = null;
    target.tvBindPhoneTitle = null;
    target.tvLicenseAgreement = null;
    target.tvGetVerification = null;
    target.tvVerificationSend = null;
    target.tvInputTitle = null;
    target.layoutRoot = null;

    // Each anonymous listener captures the activity, so detaching them stops these views from
    // keeping it reachable after unbind.
    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
    tvLicenseAgreementView.setOnClickListener(null);
    tvLicenseAgreementView = null;
    tvGetVerificationView.setOnClickListener(null);
    tvGetVerificationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
