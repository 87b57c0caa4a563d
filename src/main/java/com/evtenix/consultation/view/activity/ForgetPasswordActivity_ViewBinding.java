/*
 * Binds ForgetPasswordActivity's fields and click handler to its layout in ButterKnife style.
 * Next, get-code and back are both fields and click targets. Each of them is found once, cast to
 * its field type and given a debouncing listener that forwards to onViewClicked. The other fields
 * use plain typed lookups. unbind clears every field and detaches the three listeners, and it may
 * be called only once.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private ForgetPasswordActivity target;

    /**
     * These are the uncast references to the three clickable views. They are kept so unbind can
     * remove the listeners after the activity fields are nulled.
     */
    private View btNextStepView;
    private View tvGetVerificationView;
    private View ivBackView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the root, so every bound id must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Splitting the lookup into findRequiredView and castView lets one View serve as both the
        // field and the listener holder. Either call throws with the quoted description if the id
        // is missing or the type does not match.
        view = Utils.findRequiredView(source, R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
        target.btNextStep = Utils.castView(view, R.id.bt_next_step, "field 'btNextStep'", Button.class);
        btNextStepView = view;
        // Taps on next pass through this listener, including the performClick issued from the
        // editor action. They are debounced here before ClickUtils sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are display-only, so a typed lookup is enough and nothing is kept
        // for unbind.
        target.cbLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.cb_license_agreement, "field 'cbLicenseAgreement'", CheckBox.class);
        target.tvLicenseAgreement = Utils.findRequiredViewAsType(source, R.id.tv_license_agreement, "field 'tvLicenseAgreement'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.seePassword = Utils.findRequiredViewAsType(source, R.id.cb_see_password, "field 'seePassword'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
        target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
        tvGetVerificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references. Any use of these fields
        // after unbind would hit a NullPointerException.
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

        // The listeners are detached through the saved views, since the activity fields no longer
        // point at them.
        btNextStepView.setOnClickListener(null);
        btNextStepView = null;
        tvGetVerificationView.setOnClickListener(null);
        tvGetVerificationView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
