/*
 * Login screen with one input field that serves either as a password box or as a verification-code
 * box. isPasswordLogin switches between the two by clearing the input, toggling which links and
 * info texts are visible, and swapping the title, hint and icon. Clicks on the mode links go to
 * the presenter rather than straight to isPasswordLogin. The presenter drives the code-sending
 * text and its enabled state through setVerificationSendInfo and setVerificationSendEnable, which
 * hop onto the UI thread. Both the show-password checkbox and the mode switch set the input type
 * through setSeePassword.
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
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.ILoginVerificationController;
import com.evtenix.consultation.presenter.LoginVerificationPresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.InputMethodUtils;

/**
 * 功能介绍：验证码登录
 */

public class LoginVerificationActivity extends BaseActivity<ILoginVerificationController.IPresenter> implements ILoginVerificationController.IView {


    @BindView(R.id.bt_next_step)
    Button btNextStep;
    @BindView(R.id.cb_see_password)
    CheckBox seePassword;
    @BindView(R.id.cb_license_agreement)
    CheckBox cbLicenseAgreement;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_input_icon)
    ImageView ivInputIcon;
    @BindView(R.id.tv_forgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_verification_login)
    TextView tvVerificationLogin;
    @BindView(R.id.tv_verification_send)
    TextView tvVerificationSend;
    @BindView(R.id.tv_license_agreement)
    TextView tvLicenseAgreement;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;


    /**
     * Set in initData and read on every click, so it must be created before any click is handled.
     */
    private ClickUtils clickUtils;


    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        clickUtils = new ClickUtils(300);
        // The license agreement checkbox and its text stay hidden on this screen, and nothing else
        // in this class reads them.
        cbLicenseAgreement.setVisibility(View.GONE);
        tvLicenseAgreement.setVisibility(View.GONE);
        // The screen opens in password mode, which also clears the input and applies the
        // checkbox's current state.
        isPasswordLogin(true);
        setInputNextState();
    }

    @Override
    protected ILoginVerificationController.IPresenter initPresenter() {
        return new LoginVerificationPresenter(this, mContext);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_login_verification;
    }

    /**
     * Clearing the text first means the cursor move in setSeePassword lands at position 0. In
     * password mode the input type follows the checkbox. In code mode the input is forced to
     * visible text and the checkbox is hidden, but its checked state is kept for the next switch
     * back.
     */
    @Override
    public void isPasswordLogin(boolean state) {
        etInput.setText("");
        if (state) {
            tvPasswordLogin.setVisibility(View.GONE);
            tvGetVerification.setVisibility(View.GONE);
            tvVerificationSend.setVisibility(View.GONE);
            tvForgetPassword.setVisibility(View.VISIBLE);
            tvVerificationLogin.setVisibility(View.VISIBLE);
            tvPasswordLogin.setVisibility(View.GONE);
            seePassword.setVisibility(View.VISIBLE);
            tvInputTitle.setText(R.string.password);
            etInput.setHint(R.string.PleaseEnterPassword);
            ivInputIcon.setImageResource(R.mipmap.ic_login_password);
            setSeePassword(seePassword.isChecked());
        } else {
            setSeePassword(true);
            tvPasswordLogin.setVisibility(View.VISIBLE);
            tvGetVerification.setVisibility(View.VISIBLE);
            tvVerificationSend.setVisibility(View.VISIBLE);
            tvForgetPassword.setVisibility(View.GONE);
            tvPasswordLogin.setVisibility(View.VISIBLE);
            tvVerificationLogin.setVisibility(View.GONE);
            etInput.setHint(R.string.PleaseEnterVerification);
            seePassword.setVisibility(View.GONE);
            tvInputTitle.setText(R.string.verification);
            ivInputIcon.setImageResource(R.mipmap.ic_login_captcha);
        }
    }

    @Override
    public void setVerificationPhone(String phone) {
        // phone is substituted into the format string from the phone_verification_send resource.
        // Unlike the two setters below, this touches the view directly, so it must be called on
        // the UI thread.
        String verificationPhone = String.format(getResources().getString(R.string.phone_verification_send), phone);
        tvVerificationSend.setText(verificationPhone);
    }

    @Override
    public void setVerificationSendInfo(String info) {
        // Posted to the UI thread so the presenter may call this from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvGetVerification.setText(info);
            }
        });
    }

    @Override
    public void setVerificationSendEnable(boolean enable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvGetVerification.setEnabled(enable);
            }
        });
    }

    @OnClick({R.id.tv_verification_login, R.id.iv_back, R.id.tv_password_login, R.id.tv_forgetPassword, R.id.bt_next_step, R.id.tv_get_verification})
    public void onViewClicked(View view) {
        // Same gate as the login screen: the click only goes ahead when isClickAllowed() returns
        // true.
        if (!clickUtils.isClickAllowed()) {
            return;
        }
        // The verification-login and password-login links ask the presenter to switch mode instead
        // of calling isPasswordLogin here.
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_verification_login:
                //验证码登录
                mPresenter.isPasswordLogin(false);
                break;
            case R.id.tv_password_login:
                //密码登录
                mPresenter.isPasswordLogin(true);
                break;
            case R.id.tv_forgetPassword:
                //忘记密码
                mPresenter.forgetPassword();
                break;
            // Only an empty string is rejected, so text made of spaces still reaches login. Empty
            // input shows a tip and stops there.
            case R.id.bt_next_step:
                //开始登录
                if (!etInput.getText().toString().isEmpty()) {
                    mPresenter.login(etInput.getText().toString());
                } else {
                    showTips("\u8f93\u5165\u4e0d\u53ef\u4ee5\u4e3a\u7a7a");
                }
                break;
            case R.id.tv_get_verification:
                //验证码发送
                mPresenter.getVerification();
                break;
        }
    }


    @OnCheckedChanged({R.id.cb_see_password})
    public void setSeePassword(boolean state) {
        // Checked shows the characters using a visible-password variation, and unchecked masks
        // them. Changing the input type can move the cursor, so the selection is put back at the
        // end of the text.
        if (state) {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        etInput.setSelection(etInput.getText().length());
    }

    /**
     * 键盘点击回车事件
     */
    private void setInputNextState() {
        // Any editor action closes the keyboard and clicks next step in code. That runs the same
        // empty check and click gate as a tap.
        etInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            InputMethodUtils.closeInputKeyboard(mContext);
            btNextStep.performClick();
            return true;
        });
    }
}
