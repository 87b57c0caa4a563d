/*
 * Drives the first step of password recovery on a layout that also carries login controls.
 * initData hides those controls, relabels the input for a verification code and sets the title.
 * Taps on back, get-code and next pass through a ClickUtils throttle. Get-code and a non-empty
 * next step are handed to ForgetPasswordPresenter. The presenter reports back through
 * setVerificationPhone, setVerificationSendEnable and setVerificationSendInfo. Pressing the
 * keyboard action key on the input acts like tapping next.
 */
package com.evtenix.consultation.view.activity;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IForgetPasswordController;
import com.evtenix.consultation.presenter.ForgetPasswordPresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.InputMethodUtils;

public class ForgetPasswordActivity extends BaseActivity<IForgetPasswordController.IPresenter>
        implements IForgetPasswordController.IView {

    @BindView(R.id.bt_next_step)
    Button btNextStep;
    @BindView(R.id.cb_license_agreement)
    CheckBox cbLicenseAgreement;
    @BindView(R.id.tv_license_agreement)
    TextView tvLicenseAgreement;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.cb_see_password)
    CheckBox seePassword;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_input_icon)
    ImageView ivInputIcon;
    @BindView(R.id.tv_verification_login)
    TextView tvVerificationLogin;
    @BindView(R.id.tv_forgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.tv_verification_send)
    TextView tvVerificationSend;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * This is the gate checked at the top of onViewClicked; it is built in initData.
     */
    private ClickUtils clickUtils;

    @Override
    @NonNull
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        setInputNextState();
        clickUtils = new ClickUtils(300);
        // The license, password-login, code-login, forgot-password and password-visibility
        // controls are hidden here. Only the code input, the get-code link and the send notice
        // remain.
        cbLicenseAgreement.setVisibility(View.GONE);
        tvLicenseAgreement.setVisibility(View.GONE);
        tvGetVerification.setVisibility(View.VISIBLE);
        tvVerificationSend.setVisibility(View.VISIBLE);
        tvForgetPassword.setVisibility(View.GONE);
        tvPasswordLogin.setVisibility(View.GONE);
        tvVerificationLogin.setVisibility(View.GONE);
        seePassword.setVisibility(View.GONE);
        btNextStep.setText(R.string.next_step);
        etInput.setHint(R.string.PleaseEnterVerification);
        tvInputTitle.setText(R.string.verification);
        ivInputIcon.setImageResource(R.mipmap.ic_login_captcha);

        // The field is cleared and switched to visible-password text, so the typed code is shown
        // unmasked.
        etInput.setText("");
        etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        tvTitle.setText("找回密码");
    }

    private void setInputNextState() {
        // Any editor action closes the keyboard and clicks next, whatever its actionId.
        // performClick goes through the same debounce and ClickUtils gate as a tap, and returning
        // true consumes the event.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            InputMethodUtils.closeInputKeyboard(mContext);
            btNextStep.performClick();
            return true;
        });
    }

    @Override
    protected IForgetPasswordController.IPresenter initPresenter() {
        return new ForgetPasswordPresenter(this, mContext);
    }

    @Override
    public void setVerificationPhone(String phone) {
        // The phone string is substituted into the phone_verification_send format resource before
        // it is shown.
        String format = String.format(getResources().getString(R.string.phone_verification_send), phone);
        tvVerificationSend.setText(format);
    }

    @Override
    public void setVerificationSendEnable(boolean enabled) {
        // runOnUiThread runs the update at once if the caller is on the main thread, and otherwise
        // posts it there. This lets these setters be called from a worker or timer thread.
        runOnUiThread(() -> {
            tvGetVerification.setEnabled(enabled);
        });
    }

    @Override
    public void setVerificationSendInfo(String info) {
        runOnUiThread(() -> {
            tvGetVerification.setText(info);
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_login_verification;
    }

    @OnClick({R.id.iv_back, R.id.tv_get_verification, R.id.bt_next_step})
    public void onViewClicked(View view) {
        // Handlers run only when isClickAllowed() returns true. Any other click is dropped.
        if (clickUtils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.bt_next_step:
                    // Empty input stops here with a tip and never reaches the presenter.
                    // Whitespace-only input is not empty and is passed on untrimmed.
                    if (etInput.getText().toString().isEmpty()){
                        showTips("输入不可以为空");
                        return;
                    }
                    mPresenter.nextStep(etInput.getText().toString());
                    break;
                case R.id.tv_get_verification:
                    mPresenter.getVerification();
                    break;
            }
        }
    }
}
