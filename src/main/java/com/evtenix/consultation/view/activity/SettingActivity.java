/*
 * Settings screen that opens the service agreement, user agreement and safety pages and signs the
 * user out. Every click must first pass a ClickUtils check created in initData. The click then
 * either starts a target activity or finishes this one. initPresenter returns null, so the screen
 * works without a presenter.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.Constants;
import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.ISettingController;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.widget.SettingItemView;
import com.evtenix.consultation.view.widget.StatusBarView;
import com.tencent.imsdk.TIMManager;

/**
 * 设置页
 */

public class SettingActivity extends BaseActivity<ISettingController.IPresenter> implements ISettingController.IView {

    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    @BindView(R.id.siv_setting_protocol)
    SettingItemView sivSettingProtocol;
    @BindView(R.id.siv_setting_policy)
    SettingItemView sivSettingPolicy;
    @BindView(R.id.siv_setting_safety)
    SettingItemView sivSettingSafety;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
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
    protected ISettingController.IPresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_sign_out, R.id.iv_back, R.id.siv_setting_protocol,
            R.id.siv_setting_policy, R.id.siv_setting_safety,
            R.id.statusBarView})
    public void onViewClicked(View view) {
        if (clickUtils.isClickAllowed()) {
            // If this stays null, the screen finishes after the switch; that covers both the back
            // button and sign-out.
            Class<?> targetClass = null;
            switch (view.getId()) {
                case R.id.iv_back:
                    break;
                case R.id.siv_setting_protocol:
                    targetClass = ServerAgreementActivity.class;
                    break;
                case R.id.siv_setting_policy:
                    targetClass = UserAgreementActivity.class;
                    break;
                case R.id.siv_setting_safety:
                    targetClass = UserSafetyActivity.class;
                    break;
                // Sign-out clears the stored login flag, the saved login and the IM user name, and
                // resets the in-memory token and login flag before touching the IM SDK. Local
                // state is therefore reset even when the IM manager is missing or not initialised.
                // logout gets a null callback, so its result is not observed.
                case R.id.tv_sign_out:
                    SpUtil.getInstance().put("is_login", false);
                    Constants.token = "";
                    Constants.IS_LOGIN = false;
                    SpUtil.getInstance().put("login", "");
                    SpUtil.getInstance().put("IM_USER_NAME", "");
                    TIMManager imManager = TIMManager.getInstance();
                    if (imManager == null || !imManager.isInited()) break;
                    imManager.logout(null);
                    break;
                // The status bar view is bound for clicks but has no case, so its clicks end here
                // without navigating or finishing.
                default:
                    return;
            }
            if (targetClass != null) startActivity(targetClass);
            else finish();
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_setting;
    }
}
