/*
 * Shows the currently bound phone number and lets the user move on to BindPhoneActivity to change
 * it. initData reads the user id and phone from the launching intent's extras and closes the
 * screen when no user id is present. Otherwise it puts the phone, passed through
 * StringUtils.encryptMsg, under the title. The next-step button forwards the same two extras to
 * BindPhoneActivity.
 */
package com.evtenix.consultation.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IOtherLoginBindPhoneController;
import com.evtenix.consultation.utils.StringUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class ChangeBindPhoneActivity extends BaseActivity<IOtherLoginBindPhoneController.IPresenter>
        implements IOtherLoginBindPhoneController.IView {

    private String userID;
    private String phone;
    @BindView(R.id.tv_bindPhone_title)
    TextView tvBindPhoneTitle;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Missing keys default to an empty string; with no extras at all both fields stay null,
        // and stringIsEmpty treats the two cases alike.
        if (intent.getExtras() != null) {
            userID = intent.getExtras().getString("USER_ID", "");
            phone = intent.getExtras().getString("LOGIN_PHONE", "");
        }
        if (stringIsEmpty(userID)) {
            ToastUtil.toastShortMessage("无法获得用户ID");
            finish();
            // finish does not stop this method, so the return keeps the title from being set on a
            // closing screen.
            return;
        }
        // The phone is optional: without it the layout's own title text stays.
        if (!stringIsEmpty(phone)) {
            tvBindPhoneTitle.setText("绑定的手机号码\n" + StringUtils.encryptMsg(phone));
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    protected IOtherLoginBindPhoneController.IPresenter initPresenter() {
        return null;
    }

    @Override
    public String getUserID() {
        return null;
    }

    @Override
    public String getInputInfo() {
        return null;
    }

    @Override
    public boolean isAgreeAgreement() {
        return false;
    }

    @Override
    public void setVerificationPhone(String phone) {

    }

    @Override
    public void setVerificationSendEnable(boolean isEnable) {

    }

    @Override
    public void setVerificationSendInfo(String info) {

    }

    @Override
    public void isVerification(boolean isVerification) {

    }

    @OnClick({R.id.bt_next_step,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next_step:
                Intent bindPhoneIntent = new Intent(mContext, BindPhoneActivity.class);
                bindPhoneIntent.putExtra("USER_ID",userID);
                bindPhoneIntent.putExtra("LOGIN_PHONE",phone);
                startActivity(bindPhoneIntent);
            // With no break, the next-step case runs on into this one, so the screen finishes
            // right after starting BindPhoneActivity.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Only null and the empty string count as empty; a string of spaces does not.
     */
    public boolean stringIsEmpty(String str) {
        return str == null || "".equals(str);
    }


}
