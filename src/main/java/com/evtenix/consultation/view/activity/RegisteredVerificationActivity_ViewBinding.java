/*
 * Connects RegisteredVerificationActivity to its layout. Each required view is looked up by id,
 * cast to its field's type and stored on the activity. Six views get click listeners that forward
 * to onViewClicked, and the see-password box forwards checked changes to setSeePassword. The views
 * with listeners are also kept in fields of their own, because unbind nulls the activity's fields
 * before it removes those listeners. Binding needs the layout to be in place already, and unbind
 * works only once; a second call throws.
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

public class RegisteredVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as already unbound.
   */
  private RegisteredVerificationActivity target;

  /**
   * This field and the six below exist only so unbind can detach listeners after the activity's
   * own view fields have been nulled.
   */
  private View nextStepView;

  private View seePasswordView;

  private View backView;

  private View verificationLoginView;

  private View forgetPasswordView;

  private View passwordLoginView;

  private View getVerificationView;

  @UiThread
  public RegisteredVerificationActivity_ViewBinding(RegisteredVerificationActivity target) {
    // Searches the window's decor view, so every id must be present in the content the activity
    // has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredVerificationActivity_ViewBinding(final RegisteredVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and method in that message. castView likewise throws when the view is
    // not of the given class.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    nextStepView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's frame has
    // been posted. That block is shared by all such listeners, so two bound views tapped in one
    // frame fire once. This runs before the isClickAllowed check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_see_password, "field 'seePassword' and method 'setSeePassword'");
    target.seePassword = Utils.castView(view, R.id.cb_see_password, "field 'seePassword'", CheckBox.class);
    seePasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setSeePassword(isChecked);
      }
    });
    // Views without handlers are bound with findRequiredViewAsType, which looks up and casts in
    // one call.
    target.cbLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.cb_license_agreement, "field 'cbLicenseAgreement'", CheckBox.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivInputIcon = Utils.findRequiredViewAsType(source, R.id.iv_input_icon, "field 'ivInputIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_login, "field 'tvVerificationLogin' and method 'onViewClicked'");
    target.tvVerificationLogin = Utils.castView(view, R.id.tv_verification_login, "field 'tvVerificationLogin'", TextView.class);
    verificationLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVerificationSend = Utils.findRequiredViewAsType(source, R.id.tv_verification_send, "field 'tvVerificationSend'", TextView.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    target.tvLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.tv_license_agreement, "field 'tvLicenseAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    getVerificationView = view;
    // Each anonymous listener holds target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredVerificationActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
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

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable; the saved view field is then cleared as well.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    ((CompoundButton) seePasswordView).setOnCheckedChangeListener(null);
    seePasswordView = null;
    backView.setOnClickListener(null);
    backView = null;
    verificationLoginView.setOnClickListener(null);
    verificationLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    getVerificationView.setOnClickListener(null);
    getVerificationView = null;
  }
}
