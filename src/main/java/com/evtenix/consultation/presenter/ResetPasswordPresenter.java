/*
 * Resets the password for the phone number passed under "LOGIN_PHONE". It checks the new
 * password's length locally, then sends the mobile number, an optional old password and the new
 * password through LoginMangeLoader.resetPassword. The screen closes with a toast on success and
 * stays open with a tip on failure. The constructor shows a toast and calls finish when no number
 * arrives.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.controller.IBaseActivityController;
import com.evtenix.consultation.controller.IResetPasswordController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.LoginMangeLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Map;
import java.util.TreeMap;

public class ResetPasswordPresenter extends BasePresenter<IResetPasswordController.IView> implements IResetPasswordController.IPresenter {
    private final LoginMangeLoader loginMangeLoader;
    private String phoneNumber;

    public ResetPasswordPresenter(IResetPasswordController.IView mView, Context mContext) {
        super(mView, mContext);
        Intent intent = getIntent();
        loginMangeLoader = new LoginMangeLoader();

        if (intent.getExtras() != null) {
            phoneNumber = intent.getExtras().getString("LOGIN_PHONE", "");
        }
        // Covers both a missing extras bundle (null) and the "" default when the key is absent.
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            ToastUtil.toastShortMessage("手机号不可以为空");
            finish();
        }
    }

    /**
     * 验证密码规则并显示错误
     *
     * @param password 新密码
     * @return 是否符合规则
     */
    private boolean checkRule(String password) {
        if (password == null || password.isEmpty()) {
            mView.showTips("密码不能为空");
            return false;
        }
        // The allowed range is 6 to 16 characters inclusive, so "abc123" passes and a 17-character
        // password shows the tip.
        if (password.length() < 6 || password.length() > 16) {
            mView.showTips("密码不符合规则");
            return false;
        }
        return true;
    }

    // ************************************************************* 接口

    @Override
    public void resetPasswordAndLogin(String oldPassword, String newPassword) {
        // A rejected password has already shown its tip, and no request is sent.
        if (!checkRule(newPassword)) return;

        Map<String, Object> para = new TreeMap<>();
        para.put("mobile", phoneNumber);

        // old_password is added only when it is non-empty, so the same call works with or without
        // an old password.
        if (oldPassword != null && !oldPassword.isEmpty()) {
            para.put("old_password", oldPassword);
        }

        para.put("password", newPassword);


        loginMangeLoader.resetPassword(para, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                // Failure keeps the screen open, shows the server message and logs it.
                mView.showTips("重置失败：" + errorMsg);
                CodeLog.e("重置密码失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> profile) {
                ToastUtil.toastShortMessage("更新成功");
                finish();
            }
        });

    }
}
