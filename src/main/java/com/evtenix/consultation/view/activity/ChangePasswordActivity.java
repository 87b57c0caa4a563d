/*
 * Runs a password reset screen on a layout that also holds login and verification views. initData
 * hides those extra views, sets the title, button text, hint and icon, and applies the starting
 * state of both show-password checkboxes. Pressing the next button, or any editor action on the
 * new-password field, goes through onViewClicked, which first checks a ClickUtils gate and then
 * hands the old and new password text to the presenter. The presenter is built in initPresenter
 * from this view and mContext, and each password field is masked or shown by its own checkbox
 * handler.
 */
package com.evtenix.consultation.view.activity;

import android.text.InputType;
import android.view.KeyEvent;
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
import com.evtenix.consultation.controller.IResetPasswordController;
import com.evtenix.consultation.presenter.ResetPasswordPresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.InputMethodUtils;

public class ChangePasswordActivity extends BaseActivity<IResetPasswordController.IPresenter> implements IResetPasswordController.IView {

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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.tv_old_input_title)
    TextView tvOldInputTitle;
    @BindView(R.id.iv_old_input_icon)
    ImageView ivOldInputIcon;
    @BindView(R.id.et_old_input)
    EditText etOldInput;
    @BindView(R.id.cb_see_old_password)
    CheckBox cbSeeOldPassword;
    /**
     * Created in initData; onViewClicked calls isClickAllowed on it, so it must exist before any
     * click arrives.
     */
    private ClickUtils clickUtils;

    /**
     * Any editor action on the new-password field, whatever its actionId, closes the keyboard and
     * simulates a press of the next button. The submit then passes through the same click gate and
     * presenter call as a tap, and returning true marks the action as consumed.
     */
    private void setInputNextState() {
        etInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent keyEvent) -> {
            InputMethodUtils.closeInputKeyboard(mContext);
            btNextStep.performClick();
            return true;
        });
    }

    @Override
    @NonNull
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        // Built with 300 before the editor listener is attached, so a keyboard-triggered click
        // never finds it unset.
        clickUtils = new ClickUtils(300);
        setInputNextState();
        // Hides the license, verification, forgot-password and login-switch views, none of which
        // this reset flow uses.
        cbLicenseAgreement.setVisibility(View.GONE);
        tvLicenseAgreement.setVisibility(View.GONE);
        tvPasswordLogin.setVisibility(View.GONE);
        tvGetVerification.setVisibility(View.GONE);
        tvVerificationSend.setVisibility(View.GONE);
        tvForgetPassword.setVisibility(View.GONE);
        tvVerificationLogin.setVisibility(View.GONE);
        tvPasswordLogin.setVisibility(View.GONE);
        // Only the new-password eye toggle is forced visible here; cbSeeOldPassword keeps the
        // visibility the layout gives it.
        seePassword.setVisibility(View.VISIBLE);
        tvTitle.setText("重置密码");
        btNextStep.setText("重置");
        tvInputTitle.setText(R.string.password);
        etInput.setHint(R.string.PleaseEnterPassword);
        ivInputIcon.setImageResource(R.mipmap.ic_login_password);
        // The checked-change handlers run only when a box changes, so both fields are synced to
        // the boxes' starting state here; an unchecked box at start leaves its field masked.
        setSeePassword(seePassword.isChecked());
        setSeeOldPassword(cbSeeOldPassword.isChecked());
    }

    @Override
    protected IResetPasswordController.IPresenter initPresenter() {
        return new ResetPasswordPresenter(this, mContext);
    }

    /**
     * Bound to both the back icon and the next button. Back only finishes, while next submits to
     * the presenter.
     */
    @OnClick({R.id.iv_back, R.id.bt_next_step})
    public void onViewClicked(View view) {
        // A click is handled only when isClickAllowed() returns true; otherwise it is dropped.
        if (!clickUtils.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next_step:
                // Sends the old-password text first and the new-password text second. No trimming
                // or emptiness check happens here, so two empty fields reach the presenter as
                // empty strings.
                mPresenter.resetPasswordAndLogin(etOldInput.getText().toString(), etInput.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_reset_password;
    }

    // Checked shows the password as plain text, unchecked masks it
    @OnCheckedChanged({R.id.cb_see_password})
    public void setSeePassword(boolean isCheck) {
        etInput.setInputType(isCheck ?
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Replacing the input type can move the cursor, so it is put back after the last
        // character; with 8 characters typed, the selection becomes 8.
        etInput.setSelection(etInput.getText().length());
    }

    /**
     * Same toggle as setSeePassword, applied to the old-password field and driven by
     * cb_see_old_password.
     */
    @OnCheckedChanged({R.id.cb_see_old_password})
    public void setSeeOldPassword(boolean isCheck) {
        etOldInput.setInputType(isCheck ?
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etOldInput.setSelection(etOldInput.getText().length());
    }
}
