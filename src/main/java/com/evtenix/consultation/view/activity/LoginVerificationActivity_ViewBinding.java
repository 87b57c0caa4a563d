/*
 * Binds LoginVerificationActivity to its layout under a given root. Each annotated id is found,
 * type-checked and stored in the activity's field, and clickable views get a listener that
 * forwards to onViewClicked. The show-password checkbox instead gets a checked-change listener
 * that passes the new state to setSeePassword. Views with listeners are also held here so unbind
 * can detach them, after which the binding cannot be used again.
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

public class LoginVerificationActivity_ViewBinding implements Unbinder {
  private LoginVerificationActivity target;

  private View btNextStepView;

  /**
   * Held as a plain View, so both binding and unbind cast it to CompoundButton to reach the
   * checked-change listener.
   */
  private View seePasswordView;

  private View ivBackView;

  private View tvVerificationLoginView;

  private View tvForgetPasswordView;

  private View tvPasswordLoginView;

  private View tvGetVerificationView;

  @UiThread
  public LoginVerificationActivity_ViewBinding(LoginVerificationActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerificationActivity_ViewBinding(final LoginVerificationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with the field and method named in the
    // message, so layout mismatches surface when binding.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    btNextStepView = view;
    // Clicks pass ButterKnife's debouncing listener before the activity's ClickUtils check, so
    // each click goes through two filters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The checkbox gets a checked-change listener rather than a click listener. It fires on every
    // change of state, whether from a tap or from code calling setChecked.
    view = Utils.findRequiredView(source, R.id.cb_see_password, "field 'seePassword' and method 'setSeePassword'");
    target.seePassword = Utils.castView(view, R.id.cb_see_password, "field 'seePassword'", CheckBox.class);
    seePasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setSeePassword(isChecked);
      }
    });
    // Views with no listener are only assigned. No reference to them is kept, because unbind has
    // nothing to detach from them.
    target.cbLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.cb_license_agreement, "field 'cbLicenseAgreement'", CheckBox.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivInputIcon = Utils.findRequiredViewAsType(source, R.id.iv_input_icon, "field 'ivInputIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_login, "field 'tvVerificationLogin' and method 'onViewClicked'");
    target.tvVerificationLogin = Utils.castView(view, R.id.tv_verification_login, "field 'tvVerificationLogin'", TextView.class);
    tvVerificationLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVerificationSend = Utils.findRequiredViewAsType(source, R.id.tv_verification_send, "field 'tvVerificationSend'", TextView.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    target.tvLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.tv_license_agreement, "field 'tvLicenseAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    tvGetVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerificationActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbind, and any later use of
    // them in the activity would hit null.
    target.btNextStep = null;
    target.seePassword = null;
    target.cbLicenseAgreement = null;
    target.etInput = null;
    target.ivBack = null;
    target.ivInputIcon = null;
    target.tvVerificationLogin = null;
    target.tvForgetPassword = null;
    target.tvPasswordLogin = null;
    target.tvVerificationSend = null;
    target.tvInputTitle = null;
    target.tvTitle = null;
    target.layoutRoot = null;
    target.tvLicenseAgreement = null;
    target.tvGetVerification = null;

    // Listeners are removed from each held view so that no click or check reaches the unbound
    // activity. The checkbox needs the CompoundButton cast so its checked-change listener is the
    // one cleared.
    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
    ((CompoundButton) seePasswordView).setOnCheckedChangeListener(null);
    seePasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvVerificationLoginView.setOnClickListener(null);
    tvVerificationLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    tvGetVerificationView.setOnClickListener(null);
    tvGetVerificationView = null;
  }
}
