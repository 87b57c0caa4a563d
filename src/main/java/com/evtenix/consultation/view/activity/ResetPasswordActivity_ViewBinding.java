/*
 * Connects ResetPasswordActivity to the login form layout. Every field is looked up by id, cast
 * and stored on the activity, but only the next-step button, the back image and the see-password
 * box get listeners, which forward to onViewClicked and setSeePassword. Those three views are also
 * kept in fields, so unbind can detach their listeners after it has nulled the activity's fields.
 * Binding needs the layout to be in place, and unbind works only once; a second call throws.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by construction and cleared by unbind, which treats null here as already unbound.
   */
  private ResetPasswordActivity target;

  /**
   * This field and the two below are held only so unbind can remove the listeners attached in the
   * constructor.
   */
  private View nextStepView;

  private View seePasswordView;

  private View backView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Looks up ids in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found, with the description
    // in the message; castView throws if the class does not match.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    nextStepView = view;
    // The debounce state is shared by all DebouncingOnClickListener instances and runs before
    // isClickAllowed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.cb_license_agreement, "field 'cbLicenseAgreement'", CheckBox.class);
    target.tvLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.tv_license_agreement, "field 'tvLicenseAgreement'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_see_password, "field 'seePassword' and method 'setSeePassword'");
    target.seePassword = Utils.castView(view, R.id.cb_see_password, "field 'seePassword'", CheckBox.class);
    seePasswordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setSeePassword(isChecked);
      }
    });
    // The remaining mode views are bound without listeners because initData only hides them; each
    // must still exist in the layout, or binding throws.
    target.tvGetVerification = Utils.findRequiredViewAsType(source, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each anonymous listener holds target, which is why unbind removes it.
        target.onViewClicked(clickedView);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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

    // Detaching the listeners ends the views' references back to the activity; the saved view
    // fields are then cleared too.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    ((CompoundButton) seePasswordView).setOnCheckedChangeListener(null);
    seePasswordView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
