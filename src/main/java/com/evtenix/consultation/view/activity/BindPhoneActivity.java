/*
 * Runs a two-step phone binding screen that needs a user ID from the launching intent. One input
 * field first takes a phone number and then, after isVerification(true), a verification code;
 * isVerification switches the icon, title, hint, button text and helper views between the two
 * states. Clicks are passed to the presenter, while the view interface's getters expose the input,
 * user ID and agreement state, and its setters update the send-code text from any thread.
 */
package com.evtenix.consultation.view.activity;

import android.content.Intent;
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
import com.evtenix.consultation.controller.IOtherLoginBindPhoneController;
import com.evtenix.consultation.presenter.BindPhonePresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.InputMethodUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class BindPhoneActivity extends BaseActivity<IOtherLoginBindPhoneController.IPresenter> implements IOtherLoginBindPhoneController.IView {
    @BindView(R.id.iv_input_icon)
    ImageView ivInputIcon;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.tv_bindPhone_title)
    TextView tvBindPhoneTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_verification_send)
    TextView tvVerificationSend;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.cb_license_agreement)
    CheckBox cbLicenseAgreement;
    @BindView(R.id.tv_license_agreement)
    TextView tvLicenseAgreement;
    @BindView(R.id.bt_next_step)
    Button btNextStep;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    /**
     * userID and phone both come from the launching intent's extras under USER_ID and LOGIN_PHONE;
     * a missing key yields an empty string.
     */
    private String userID;
    private ClickUtils clickUtils;
    private String phone;


    /**
     * 获取登录/注册信息
     *
     * @return 返回输入信息
     */
    @Override
    public String getInputInfo() {
        return etInput.getText().toString();
    }


    @Override
    protected @NonNull
    View getRootLayout() {
        return layoutRoot;
    }


    @Override
    public String getUserID() {
        return userID;
    }


    @Override
    protected void initData() {
        clickUtils = new ClickUtils(300);
        Intent intent = getIntent();
        // The extras may be absent entirely, which leaves userID null; stringIsEmpty treats null
        // and empty alike, so either case closes the screen with a toast.
        if (intent.getExtras() != null) {
            userID = intent.getExtras().getString("USER_ID", "");
            phone = intent.getExtras().getString("LOGIN_PHONE", "");
        }

        if (stringIsEmpty(userID)) {
            ToastUtil.toastShortMessage("无法获得用户ID");
            finish();
            // Returning here skips the setup below, since the screen is closing.
            return;
        }
        // Starts in phone entry mode. This call must come before the prefill, because
        // isVerification empties the field and would erase a phone number set earlier.
        isVerification(false);
        if (!stringIsEmpty(phone)) {
            etInput.setText(phone);
        }
    }


    @Override
    protected IOtherLoginBindPhoneController.IPresenter initPresenter() {
        return new BindPhonePresenter(this, mContext);
    }


    @Override
    public boolean isAgreeAgreement() {
        return cbLicenseAgreement.isChecked();
    }


    /**
     * 输入框显示变化
     *
     * @param isVerification 是否是输入验证码状态
     */
    @Override
    public void isVerification(boolean isVerification) {
        // Each switch clears the field, so a phone number is not carried over into code entry.
        etInput.setText("");
        // Phone mode uses the phone keypad; code mode uses a plain text keyboard.
        setInputType(!isVerification);
        if (isVerification) {//输入验证码状态
            ivInputIcon.setImageResource(com.evtenix.consultation.R.mipmap.ic_login_captcha);
            tvInputTitle.setText(R.string.verification);
            etInput.setHint(R.string.PleaseEnterVerification);
            btNextStep.setText("绑定");
            tvBindPhoneTitle.setVisibility(View.GONE);
            tvVerificationSend.setVisibility(View.VISIBLE);
            tvGetVerification.setVisibility(View.VISIBLE);
        } else {//输入手机号状态
            ivInputIcon.setImageResource(com.evtenix.consultation.R.mipmap.ic_login_number);
            tvInputTitle.setText(R.string.phoneNumber);
            etInput.setHint(R.string.PleaseEnterPhoneNumber);
            btNextStep.setText("获取验证码");
            tvBindPhoneTitle.setVisibility(View.VISIBLE);
            tvVerificationSend.setVisibility(View.GONE);
            tvGetVerification.setVisibility(View.GONE);
        }
        // The agreement checkbox and its text stay hidden in both states, while isAgreeAgreement
        // still reports the checkbox's state.
        cbLicenseAgreement.setVisibility(View.GONE);
        tvLicenseAgreement.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_back, R.id.tv_get_verification, R.id.bt_next_step, R.id.tv_license_agreement})
    public void onViewClicked(View view) {
        // Each handled click goes through clickUtils.isClickAllowed(); when it returns false the
        // click is ignored.
        if (clickUtils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.bt_next_step:
                    // Empty input is rejected here with a Snackbar before the presenter is asked
                    // to act; input made only of spaces still passes.
                    if (etInput.getText().toString().isEmpty()) {
                        showTips("输入不可以为空");
                    } else {
                        mPresenter.nextStep();
                    }
                    break;
                case R.id.iv_back:
                    // Back is routed through the presenter rather than finishing the activity
                    // directly.
                    mPresenter.finish();
                    break;
                case R.id.tv_get_verification:
                    mPresenter.getVerification();
                    break;
                case R.id.tv_license_agreement:
                    mPresenter.readLicenseAgreement();
                    break;
            }
        }
    }


    @Override
    protected int setContentLayout() {
        return R.layout.activity_bind_phone;
    }

    public void setInputType(boolean isNumber) {
        etInput.setInputType(isNumber ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
        // Moves the cursor to the end of the current text, which is position 0 right after
        // isVerification has cleared the field.
        etInput.setSelection(etInput.getText().length());
    }

    /**
     * 设置手机验证码已发送
     *
     * @param phone 接收验证码的手机号
     */
    @Override
    public void setVerificationPhone(String phone) {
        // The phone string fills the placeholder in the phone_verification_send resource.
        String format = String.format(getResources().getString(R.string.phone_verification_send), phone);
        tvVerificationSend.setText(format);
    }


    /**
     * 设置获取验证码状态
     *
     * @param enable 是否可点击
     */
    @Override
    public void setVerificationSendEnable(boolean enable) {
        // Posted to the UI thread so it can be called from a background thread.
        runOnUiThread(() -> tvGetVerification.setEnabled(enable));
    }


    /**
     * 设置获取验证码的显示内容
     *
     * @param sendInfo 显示内容
     */
    @Override
    public void setVerificationSendInfo(String sendInfo) {
        runOnUiThread(() -> tvGetVerification.setText(sendInfo));
    }

    public boolean stringIsEmpty(String s) {
        // Only null and zero length count as empty; a string of spaces does not.
        return s == null || s.isEmpty();
    }

    /**
     * 键盘模仿下一步的相应
     */
    private void setInputNextState() {
        etInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            InputMethodUtils.closeInputKeyboard(mContext);
            btNextStep.performClick();
            return true;
        });
    }
}
