/*
 * Runs the bind-phone step of a third-party login on one input field that switches between phone
 * number entry and verification code entry. initData reads a user ID and an optional phone from
 * the launching intent. It closes the screen when the ID is missing; otherwise it starts in phone
 * mode. The presenter drives the flow: it reads the field through getInputInfo and getUserID,
 * flips the screen with isVerification, and updates the resend control through the setVerification
 * methods. Clicks from the view binding and from the keyboard action both end in onViewClicked,
 * which gates them through ClickUtils before calling the presenter.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IOtherLoginBindPhoneController;
import com.evtenix.consultation.presenter.OtherLoginBindPhonePresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.InputMethodUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class OtherLoginBindPhoneActivity extends BaseActivity<IOtherLoginBindPhoneController.IPresenter>
        implements IOtherLoginBindPhoneController.IView {

    @BindView(R.id.bt_next_step)
    Button btNextStep;
    @BindView(R.id.cb_license_agreement)
    CheckBox cbLicenseAgreement;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_input_icon)
    ImageView ivInputIcon;
    @BindView(R.id.tv_bindPhone_title)
    TextView tvBindPhoneTitle;
    @BindView(R.id.tv_license_agreement)
    TextView tvLicenseAgreement;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.tv_verification_send)
    TextView tvVerificationSend;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    /**
     * Shared gate for every click handled in onViewClicked, including the ones fired by the
     * keyboard action; created once in initData with 300.
     */
    private ClickUtils clickUtils;
    /**
     * Read from the USER_ID extra; it stays null when the intent carries no extras, and initData
     * treats null the same as an empty ID.
     */
    private String userID;
    private String phone;

    @Override
    public String getInputInfo() {
        return etInput.getText().toString();
    }

    @Override
    @NonNull
    protected View  getRootLayout() {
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
        if (intent.getExtras() != null) {
            userID = intent.getExtras().getString("USER_ID", "");
            phone = intent.getExtras().getString("LOGIN_PHONE", "");
        }
        // A null or empty ID shows a toast and finishes the screen, so the field's mode, prefill
        // and keyboard action are never set up.
        if (stringIsEmpty(userID)) {
            ToastUtil.toastShortMessage("无法获得用户ID");
            finish();
        } else {
            // isVerification clears the input, so the phone is filled in afterwards
            isVerification(false);
            // The phone is prefilled only when the LOGIN_PHONE extra is non-empty, so a missing
            // phone leaves the phone-number hint showing.
            if (!stringIsEmpty(phone)){
                etInput.setText(phone);
            }
            setInputNextState();
        }
    }

    @Override
    protected IOtherLoginBindPhoneController.IPresenter initPresenter() {
        return new OtherLoginBindPhonePresenter(this, mContext);
    }

    @Override
    public boolean isAgreeAgreement() {
        return cbLicenseAgreement.isChecked();
    }


    @Override
    public void isVerification(boolean isVerification) {
        // Clearing first means any typed phone number is gone once the screen switches to code
        // mode, so a caller must read getInputInfo before calling this with true.
        etInput.setText("");
        // Phone mode gets the phone keypad; code mode falls back to plain text input.
        setInputType(!isVerification);
        if (isVerification) {
            ivInputIcon.setImageResource(R.mipmap.ic_login_captcha);
            tvInputTitle.setText(R.string.verification);
            etInput.setHint(R.string.PleaseEnterVerification);
            btNextStep.setText("绑定");
            tvBindPhoneTitle.setVisibility(View.GONE);
            tvVerificationSend.setVisibility(View.VISIBLE);
            tvGetVerification.setVisibility(View.VISIBLE);
        } else {
            ivInputIcon.setImageResource(R.mipmap.ic_login_number);
            tvInputTitle.setText(R.string.phoneNumber);
            etInput.setHint(R.string.PleaseEnterPhoneNumber);
            btNextStep.setText("获取验证码");
            tvBindPhoneTitle.setVisibility(View.VISIBLE);
            tvVerificationSend.setVisibility(View.GONE);
            tvGetVerification.setVisibility(View.GONE);
        }
        // The agreement checkbox and its link stay hidden in both modes, so isAgreeAgreement
        // reports the checkbox state from the layout, which the user cannot change here.
        cbLicenseAgreement.setVisibility(View.GONE);
        tvLicenseAgreement.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.bt_next_step, R.id.tv_license_agreement, R.id.tv_get_verification})
    public void onViewClicked(View view) {
        // Clicks are acted on only when isClickAllowed() returns true.
        if (clickUtils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    mPresenter.finish();
                    break;
                case R.id.bt_next_step:
                    // Only the next-step button checks for empty input; back, agreement and resend
                    // clicks go straight to the presenter.
                    if (!etInput.getText().toString().isEmpty()) {
                        mPresenter.nextStep();
                    } else {
                        showTips("输入不可以为空");
                    }
                    break;
                case R.id.tv_license_agreement:
                    mPresenter.readLicenseAgreement();
                    break;
                case R.id.tv_get_verification:
                    mPresenter.getVerification();
                    break;
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_bind_phone;
    }

    public void setInputType(boolean isPhone) {
        etInput.setInputType(isPhone ? (InputType.TYPE_CLASS_PHONE) : (InputType.TYPE_CLASS_TEXT));
        // Puts the caret at the end of the text after the input type changes; when called from
        // isVerification the field was just cleared, so that position is 0.
        etInput.setSelection(etInput.getText().length());
    }

    @Override
    public void setVerificationPhone(String phone) {
        // Inserts the phone into the phone_verification_send string resource through its format
        // placeholder.
        String sendTips = String.format(getResources().getString(R.string.phone_verification_send), phone);
        tvVerificationSend.setText(sendTips);
    }

    public boolean stringIsEmpty(@Nullable String s) {
        return s == null || s.isEmpty();
    }

    @Override
    public void setVerificationSendEnable(boolean enabled) {
        // Posted to the UI thread, so the presenter may call this and setVerificationSendInfo from
        // a background thread.
        runOnUiThread(() -> tvGetVerification.setEnabled(enabled));

    }

    @Override
    public void setVerificationSendInfo(String info) {
        runOnUiThread(() -> tvGetVerification.setText(info));
    }

    private void setInputNextState() {
        // Any editor action, whatever its id, closes the keyboard and clicks the next-step button,
        // so it passes through the same click gate and empty-input check; returning true consumes
        // the action.
        etInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            InputMethodUtils.closeInputKeyboard(mContext);
            btNextStep.performClick();
            return true;
        });
    }
}
