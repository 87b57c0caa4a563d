/*
 * Routes the two rows to the phone-change or password-change screen. Each gets the customer id and
 * mobile number from the login JSON stored under "login" in preferences. Clicks that the
 * ClickUtils built in initData refuses are ignored. The back arrow, and any id not matched,
 * finishes the activity.
 */
package com.evtenix.consultation.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.LoginEntity;
import com.evtenix.consultation.controller.IUserSafetyController;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.SpUtil;

/**
 * 账号与安全：opens the change of the bound phone and of the password for the stored login.
 */
public class UserSafetyActivity extends BaseActivity<IUserSafetyController.IPresenter> implements IUserSafetyController.IView {
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    private ClickUtils clickUtils;

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        clickUtils = new ClickUtils(300);
    }

    @Override
    protected IUserSafetyController.IPresenter initPresenter() {
        return null;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_user_safety;
    }

    @OnClick({R.id.iv_back, R.id.siv_change_phone, R.id.siv_change_password})
    public void onViewClicked(View view) {
        // clickUtils is created in initData, so no click may reach here before initData has run.
        if (!clickUtils.isClickAllowed()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.siv_change_phone:
                intent = new Intent(mContext, ChangeBindPhoneActivity.class);
                break;
            case R.id.siv_change_password:
                intent = new Intent(mContext, ChangePasswordActivity.class);
                break;
            // The back arrow lands here; it finishes and returns before the stored login is read.
            default:
                finish();
                return;
        }
        // The stored login is parsed again on every tap, so the extras follow the most recently
        // saved account.
        LoginEntity login = JSON.parseObject(SpUtil.getInstance().getString("login", ""), LoginEntity.class);
        intent.putExtra("USER_ID", login.getCustomer_id());
        intent.putExtra("LOGIN_PHONE", login.getMobile());
        startActivity(intent);
    }
}
