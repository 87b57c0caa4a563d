/*
 * Runs a login screen that starts in verification-code mode and can switch to password mode by
 * changing which views are shown on one layout. initData hides the license row, puts the form in
 * code mode with an empty field, and connects the keyboard action to the next-step button. Taps
 * pass through the click guard in onViewClicked and become presenter calls: the get-code view
 * calls getVerification, and next step passes the field text to login. The presenter reports back
 * through setVerificationPhone, setVerificationSendEnable and setVerificationSendInfo, which
 * update the sent-code text and the get-code view.
 */
package com.evtenix.consultation.view.activity;

import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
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
import com.evtenix.consultation.controller.IRegisteredVerificationController;
import com.evtenix.consultation.presenter.RegisteredVerificationPresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.InputMethodUtils;

public class RegisteredVerificationActivity extends BaseActivity<IRegisteredVerificationController.IPresenter> implements IRegisteredVerificationController.IView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_input_icon)
    ImageView ivInputIcon;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_verification_send)
    TextView tvVerificationSend;
    @BindView(R.id.cb_see_password)
    CheckBox seePassword;
    @BindView(R.id.cb_license_agreement)
    CheckBox cbLicenseAgreement;
    @BindView(R.id.tv_license_agreement)
    TextView tvLicenseAgreement;
    @BindView(R.id.bt_next_step)
    Button btNextStep;
    @BindView(R.id.tv_forgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.tv_verification_login)
    TextView tvVerificationLogin;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    /**
     * Set in initData and checked by every bound click, including the one the keyboard action
     * sends through performClick.
     */
    private ClickUtils clickUtils;

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        // ClickUtils gets 300. The handler below acts only when its isClickAllowed() returns true.
        clickUtils = new ClickUtils(300);
        // The license checkbox and text are hidden on this screen but stay bound, so the layout
        // must still contain them.
        cbLicenseAgreement.setVisibility(View.GONE);
        tvLicenseAgreement.setVisibility(View.GONE);
        // Starting in code mode also clears the field and shows the get-code view and the
        // sent-code text.
        isPasswordLogin(false);
        // The listener does not depend on the mode, so it stays in place across later mode
        // switches.
        setInputNextState();
    }

    @Override
    protected IRegisteredVerificationController.IPresenter initPresenter() {
        return new RegisteredVerificationPresenter(this, mContext);
    }

    /**
     * Switches the form between password mode (true) and code mode (false) by changing visibility,
     * input title, hint and icon. The field is emptied first, so text typed in one mode never
     * carries into the other. Only the password branch reapplies the input type, taken from the
     * current state of the see-password box.
     */
    public void isPasswordLogin(boolean isPassword) {
        etInput.setText("");
        if (isPassword) {
            //密码登录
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
            // Applies the masked or visible input type to match the checkbox now, because the
            // checked listener fires only when the state changes.
            setSeePassword(seePassword.isChecked());
        } else {
            //验证码登录
            tvGetVerification.setVisibility(View.VISIBLE);
            tvVerificationSend.setVisibility(View.VISIBLE);
            tvForgetPassword.setVisibility(View.GONE);
            tvPasswordLogin.setVisibility(View.GONE);
            tvVerificationLogin.setVisibility(View.GONE);
            etInput.setHint(R.string.PleaseEnterVerification);
            seePassword.setVisibility(View.GONE);
            tvInputTitle.setText(R.string.verification);
            ivInputIcon.setImageResource(R.mipmap.ic_login_captcha);
        }
    }

    private void setInputNextState() {
        // Every editor action is handled the same way, including one with a null event. Returning
        // true consumes it, so the IME does not act on it too. performClick goes through the bound
        // click listener, so it passes the same debounce and isClickAllowed check as a tap.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            //关闭键盘
            InputMethodUtils.closeInputKeyboard(mContext);
            //模拟点击下一步
            btNextStep.performClick();
            return true;
        });
    }

    @OnClick({R.id.iv_back, R.id.bt_next_step, R.id.tv_forgetPassword, R.id.tv_password_login, R.id.tv_verification_login, R.id.tv_get_verification})
    public void onViewClicked(View view) {
        // When isClickAllowed() returns false, the click is dropped.
        if (clickUtils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_get_verification:
                    mPresenter.getVerification();
                    break;
                case R.id.bt_next_step:
                    // Only an exactly empty field is refused; whitespace such as " " still goes to
                    // login.
                    if (!etInput.getText().toString().isEmpty()) {
                        mPresenter.login(etInput.getText().toString());
                    } else {
                        showTips("输入不可以为空");
                    }
                    break;
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_login_verification;
    }

    @OnCheckedChanged(R.id.cb_see_password)
    public void setSeePassword(boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it.
        if (isChecked) {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is set back to the end of the text,
        // for example index 6 for 6 characters. EditText text is an Editable, which is a
        // Spannable, so the cast holds.
        CharSequence text = etInput.getText();
        Selection.setSelection((Spannable) text, text.length());
    }

    @Override
    public void setVerificationPhone(String phone) {
        // The resource string is used as a format pattern, with phone passed as its argument.
        String sendTips = String.format(getResources().getString(R.string.phone_verification_send), phone);
        tvVerificationSend.setText(sendTips);
    }

    @Override
    public void setVerificationSendEnable(boolean isEnable) {
        // runOnUiThread runs the update at once when called on the main thread and posts it
        // otherwise, so the presenter may call this method and the next one from any thread.
        runOnUiThread(() -> tvGetVerification.setEnabled(isEnable));
    }

    @Override
    public void setVerificationSendInfo(String info) {
        runOnUiThread(() -> tvGetVerification.setText(info));
    }
}
