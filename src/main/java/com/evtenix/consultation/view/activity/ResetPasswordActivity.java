/*
 * Reuses the login form layout as a single password-entry screen. initData hides the mode-switch,
 * code and license views, shows the see-password box, retitles the screen and button, and applies
 * the masked or visible input type. The keyboard action and the next-step button both lead to
 * onViewClicked. When the click guard allows it, that method passes the field text to the
 * presenter's resetPasswordAndLogin, and the back image finishes the activity.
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
import com.evtenix.consultation.controller.IResetPasswordController;
import com.evtenix.consultation.presenter.ResetPasswordPresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.InputMethodUtils;

public class ResetPasswordActivity extends BaseActivity<IResetPasswordController.IPresenter> implements IResetPasswordController.IView {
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
     * Created in initData and checked by every bound click, including the one the keyboard action
     * triggers.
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
        // The listener is installed before the views are set up; it reads etInput and btNextStep
        // only when an action arrives.
        setInputNextState();
        cbLicenseAgreement.setVisibility(View.GONE);
        tvLicenseAgreement.setVisibility(View.GONE);
        tvPasswordLogin.setVisibility(View.GONE);
        tvGetVerification.setVisibility(View.GONE);
        tvVerificationSend.setVisibility(View.GONE);
        tvForgetPassword.setVisibility(View.GONE);
        tvVerificationLogin.setVisibility(View.GONE);
        tvPasswordLogin.setVisibility(View.GONE);
        seePassword.setVisibility(View.VISIBLE);
        tvTitle.setText("重置密码");
        btNextStep.setText("重置");
        tvInputTitle.setText(R.string.password);
        etInput.setHint(R.string.PleaseEnterPassword);
        ivInputIcon.setImageResource(R.mipmap.ic_login_password);
        // Makes the initial input type match the checkbox's current state, since the checked
        // listener fires only when the state changes.
        setSeePassword(seePassword.isChecked());
    }

    @Override
    protected IResetPasswordController.IPresenter initPresenter() {
        return new ResetPasswordPresenter(this, mContext);
    }

    private void setInputNextState() {
        // Every editor action is handled alike and consumed. performClick passes the same debounce
        // and isClickAllowed check as a tap.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            //关闭键盘
            InputMethodUtils.closeInputKeyboard(mContext);
            //模拟点击下一步
            btNextStep.performClick();
            return true;
        });
    }

    /**
     * Only back and next step are bound here, so the other mode views of the layout have no click
     * handling on this screen.
     */
    @OnClick({R.id.iv_back, R.id.bt_next_step})
    public void onViewClicked(View view) {
        // When isClickAllowed() returns false, the click is dropped.
        if (clickUtils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.bt_next_step:
                    // The field text is sent without an emptiness check, so an empty field reaches
                    // the presenter as an empty string.
                    mPresenter.resetPasswordAndLogin("", etInput.getText().toString());
                    break;
            }
        }
    }

    @Override
    protected int setContentLayout() {
        // Uses the same layout as RegisteredVerificationActivity; the view setup in initData turns
        // it into a reset form.
        return R.layout.activity_login_verification;
    }

    @OnCheckedChanged(R.id.cb_see_password)
    public void setSeePassword(boolean isChecked) {
        if (isChecked) {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        CharSequence text = etInput.getText();
        Selection.setSelection((Spannable) text, text.length());
    }
}
