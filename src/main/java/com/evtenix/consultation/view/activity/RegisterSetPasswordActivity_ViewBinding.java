/*
 * Connects RegisterSetPasswordActivity to its layout: each view is found by id under a source view
 * and stored into the matching activity field. The next-step button, agreement text and back icon
 * get debouncing click listeners that forward to onViewClicked. The show-password checkbox gets a
 * checked-change listener that forwards to setSeePassword. The views carrying listeners are kept
 * here so unbind can detach them after clearing the activity fields, and a second unbind throws.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class RegisterSetPasswordActivity_ViewBinding implements Unbinder {
  private RegisterSetPasswordActivity target;

  private View btNextStepView;

  private View tvLicenseAgreementView;

  private View seePasswordView;

  private View ivBackView;

  @UiThread
  public RegisterSetPasswordActivity_ViewBinding(RegisterSetPasswordActivity target) {
    // Searches from the window decor view, so the content layout must be set before the binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSetPasswordActivity_ViewBinding(RegisterSetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    btNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no handler are found and type-checked in one call.
    target.cbLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.cb_license_agreement, "field 'cbLicenseAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_license_agreement, "field 'tvLicenseAgreement' and method 'onViewClicked'");
    target.tvLicenseAgreement = Utils.castView(view, R.id.tv_license_agreement, "field 'tvLicenseAgreement'", TextView.class);
    tvLicenseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The checkbox is both a field and a handler source, so it is found once, cast for the field
    // and kept in seePasswordView for unbind.
    view = Utils.findRequiredView(source, R.id.cb_see_password, "field 'seePassword' and method 'setSeePassword'");
    target.seePassword = Utils.castView(view, R.id.cb_see_password, "field 'seePassword'", CheckBox.class);
    seePasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setSeePassword(p1);
      }
    });
    // These controls are bound so initData can hide them on this screen.
    target.tvGetVerification = Utils.findRequiredViewAsType(source, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    target.ivInputIcon = Utils.findRequiredViewAsType(source, R.id.iv_input_icon, "field 'ivInputIcon'", ImageView.class);
    target.tvVerificationLogin = Utils.findRequiredViewAsType(source, R.id.tv_verification_login, "field 'tvVerificationLogin'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    target.tvVerificationSend = Utils.findRequiredViewAsType(source, R.id.tv_verification_send, "field 'tvVerificationSend'", TextView.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    // The back icon has only a click handler, so it is kept in ivBackView and never stored on the
    // activity.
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
    RegisterSetPasswordActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNextStep = null;
    target.cbLicenseAgreement = null;
    target.tvLicenseAgreement = null;
    target.etInput = null;
    target.seePassword = null;
    target.tvGetVerification = null;
    target.ivInputIcon = null;
    target.tvVerificationLogin = null;
    target.tvForgetPassword = null;
    target.tvPasswordLogin = null;
    target.tvVerificationSend = null;
    target.tvInputTitle = null;
    target.tvTitle = null;
    target.layoutRoot = null;

    // Each listener captures the activity, so removing it keeps these views from holding the
    // activity after unbind.
    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
    tvLicenseAgreementView.setOnClickListener(null);
    tvLicenseAgreementView = null;
    ((CompoundButton) seePasswordView).setOnCheckedChangeListener(null);
    seePasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
