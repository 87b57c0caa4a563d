/*
 * Sets a password for registration on the shared login layout, reduced to a single password field.
 * initData hides the verification, forgot-password and alternate-login controls, shows the
 * show-password toggle and the license agreement, and retitles the screen and button. A next-step
 * click, or the keyboard action that triggers one, passes the raw password text to the presenter's
 * register only when the agreement box is ticked. The show-password checkbox switches the field
 * between masked and visible text while keeping the caret at the end.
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
import com.evtenix.consultation.controller.IRegisterSetPasswordController;
import com.evtenix.consultation.presenter.RegisterSetPasswordPresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.InputMethodUtils;

public class RegisterSetPasswordActivity extends BaseActivity<IRegisterSetPasswordController.IPresenter>
        implements IRegisterSetPasswordController.IView {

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
    private ClickUtils clickUtils;

    private void setInputNextState() {
        // Every keyboard action closes the keyboard and clicks the register button, so it goes
        // through the same click gate and agreement check; returning true consumes the action.
        etInput.setOnEditorActionListener((TextView view, int actionId, KeyEvent event) -> {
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
        // Created before any click can reach onViewClicked, which uses it to gate each click.
        clickUtils = new ClickUtils(300);
        setInputNextState();
        tvPasswordLogin.setVisibility(View.GONE);
        tvGetVerification.setVisibility(View.GONE);
        tvVerificationSend.setVisibility(View.GONE);
        tvForgetPassword.setVisibility(View.GONE);
        tvVerificationLogin.setVisibility(View.GONE);
        tvPasswordLogin.setVisibility(View.GONE);
        seePassword.setVisibility(View.VISIBLE);
        cbLicenseAgreement.setVisibility(View.VISIBLE);
        tvLicenseAgreement.setVisibility(View.VISIBLE);
        tvTitle.setText("设置密码");
        btNextStep.setText("注册");
        tvInputTitle.setText(R.string.password);
        etInput.setHint(R.string.PleaseEnterPassword);
        ivInputIcon.setImageResource(R.mipmap.ic_login_password);
        // The checked-change callback runs only on later changes, so the initial masking is
        // applied here from the checkbox's current state.
        setSeePassword(seePassword.isChecked());
    }

    @Override
    protected IRegisterSetPasswordController.IPresenter initPresenter() {
        return new RegisterSetPasswordPresenter(this, mContext);
    }

    @OnClick({R.id.iv_back, R.id.bt_next_step, R.id.tv_license_agreement})
    public void onViewClicked(View view) {
        // As elsewhere, clicks proceed only when isClickAllowed() returns true.
        if (clickUtils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    // Back closes the screen directly rather than going through the presenter.
                    finish();
                    break;
                case R.id.bt_next_step:
                    // The agreement box is the only precondition checked here; the text, even when
                    // empty, goes to register as typed.
                    if (cbLicenseAgreement.isChecked()) {
                        mPresenter.register(etInput.getText().toString());
                    } else {
                        showTips("需同意用户协议");
                    }
                    break;
                case R.id.tv_license_agreement:
                    startActivity(ServerAgreementActivity.class);
                    break;
            }
        }
    }

    @Override
    protected int setContentLayout() {
        // Reuses the login verification layout, which is why initData has to hide the controls
        // this screen does not use.
        return R.layout.activity_login_verification;
    }

    @OnCheckedChanged(R.id.cb_see_password)
    public void setSeePassword(boolean checked) {
        // Both variants keep the text class; only the variation flag switches between visible and
        // masked password.
        etInput.setInputType(checked ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Moves the caret to the end of the text after the input type changes, so the user keeps
        // typing after the existing characters.
        etInput.setSelection(etInput.getText().length());
    }
}
