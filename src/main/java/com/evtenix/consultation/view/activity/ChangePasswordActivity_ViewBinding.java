/*
 * Wires ChangePasswordActivity to its layout views. The constructor looks up each bound id under a
 * source view, casts it, and assigns it to the activity's field. It attaches click listeners to
 * the back icon and next button, plus checked-change listeners to the two show-password boxes. The
 * four views that carry listeners are also kept here so unbind can detach them. unbind clears
 * every activity field and listener and leaves the binding unusable, and a second call throws.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the other three view fields serve the
   * same purpose.
   */
  private View btNextStepView;

  private View seePasswordView;

  private View ivBackView;

  private View cbSeeOldPasswordView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be in the
    // activity's content when this runs, or a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent; the description
    // string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    btNextStepView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and forwards the rest to
    // onViewClicked, where the activity applies its own ClickUtils gate on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are only looked up, typed and assigned; findRequiredViewAsType
    // combines the find and cast steps.
    target.cbLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.cb_license_agreement, "field 'cbLicenseAgreement'", CheckBox.class);
    target.tvLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.tv_license_agreement, "field 'tvLicenseAgreement'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_see_password, "field 'seePassword' and method 'setSeePassword'");
    target.seePassword = Utils.castView(view, R.id.cb_see_password, "field 'seePassword'", CheckBox.class);
    seePasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setSeePassword(p1);
      }
    });
    target.tvGetVerification = Utils.findRequiredViewAsType(source, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    // The back icon shares onViewClicked with the next button, and the activity tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInputIcon = Utils.findRequiredViewAsType(source, R.id.iv_input_icon, "field 'ivInputIcon'", ImageView.class);
    target.tvVerificationLogin = Utils.findRequiredViewAsType(source, R.id.tv_verification_login, "field 'tvVerificationLogin'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    target.tvVerificationSend = Utils.findRequiredViewAsType(source, R.id.tv_verification_send, "field 'tvVerificationSend'", TextView.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    target.tvOldInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_old_input_title, "field 'tvOldInputTitle'", TextView.class);
    target.ivOldInputIcon = Utils.findRequiredViewAsType(source, R.id.iv_old_input_icon, "field 'ivOldInputIcon'", ImageView.class);
    target.etOldInput = Utils.findRequiredViewAsType(source, R.id.et_old_input, "field 'etOldInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_see_old_password, "field 'cbSeeOldPassword' and method 'setSeeOldPassword'");
    target.cbSeeOldPassword = Utils.castView(view, R.id.cb_see_old_password, "field 'cbSeeOldPassword'", CheckBox.class);
    cbSeeOldPasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setSeeOldPassword(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the field can be nulled before the activity's fields are
    // cleared.
    ChangePasswordActivity target = this.target;
    // A second unbind finds target already null and fails here, before it would reach the now-null
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of the activity's bound fields sees null.
    target.btNextStep = null;
    target.cbLicenseAgreement = null;
    target.tvLicenseAgreement = null;
    target.etInput = null;
    target.seePassword = null;
    target.tvGetVerification = null;
    target.ivBack = null;
    target.ivInputIcon = null;
    target.tvVerificationLogin = null;
    target.tvForgetPassword = null;
    target.tvPasswordLogin = null;
    target.tvVerificationSend = null;
    target.tvInputTitle = null;
    target.tvTitle = null;
    target.layoutRoot = null;
    target.tvOldInputTitle = null;
    target.ivOldInputIcon = null;
    target.etOldInput = null;
    target.cbSeeOldPassword = null;

    // Listeners are removed from the kept views because each anonymous listener holds the activity
    // through the captured target.
    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
    ((CompoundButton) seePasswordView).setOnCheckedChangeListener(null);
    seePasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((CompoundButton) cbSeeOldPasswordView).setOnCheckedChangeListener(null);
    cbSeeOldPasswordView = null;
  }
}
