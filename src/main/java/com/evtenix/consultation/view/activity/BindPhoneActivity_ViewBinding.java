/*
 * Looks up every view a BindPhoneActivity uses by id in its window and writes them into the
 * activity's fields. It also attaches a debouncing click listener to four views (next step,
 * license text, get code and back), each passing the tapped view to onViewClicked(View), which
 * switches on its id. The clickable views are kept here too, so unbind() can detach their
 * listeners after nulling the activity's fields.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * References to the clickable views, kept only so that unbind can remove their listeners; the
   * back button has no activity field, so this is its only reference.
   */
  private View btNextStepView;

  private View tvLicenseAgreementView;

  private View tvGetVerificationView;

  private View ivBackView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches the entire window, so the layout must already be set; BaseActivity.onCreate calls
    // ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView then
    // checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    btNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets one activity method handle all four views by id.
        target.onViewClicked(p0);
      }
    });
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
    // Only a listener is bound for the back button; it is not stored in an activity field.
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run against fields that are
    // already null.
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

    // The listeners capture target, so they are removed to stop the views from holding on to the
    // activity after it is destroyed.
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
