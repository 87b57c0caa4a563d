/*
 * Handles the password step of registration. The phone number comes from the LOGIN_PHONE extra of
 * the hosting intent. It must be 11 characters long and the password 6 to 16 characters. If both
 * pass, the two are sent to register, and a successful registration opens
 * LoginVerificationActivity with the same number and closes this screen. Validation failures only
 * show a tip and send no request.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.RegisterEntity;
import com.evtenix.consultation.controller.IRegisterSetPasswordController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.LoginMangeLoader;
import com.evtenix.consultation.view.activity.LoginVerificationActivity;

import java.util.Map;
import java.util.TreeMap;

/**
 * 标题：注册Activity设置密码Fragment的Presenter
 */
public class RegisterSetPasswordPresenter extends BasePresenter<IRegisterSetPasswordController.IView> implements IRegisterSetPasswordController.IPresenter {

    private final LoginMangeLoader loginMangeLoader = new LoginMangeLoader();

    public RegisterSetPasswordPresenter(IRegisterSetPasswordController.IView view, Context context) {
        super(view, context);
    }

    /** 手机号码 */
    private String phoneNumber;

    /**
     * Returns true only for a password of 6 to 16 characters. For example, "12345" has 5
     * characters and gets the rule tip, a 16-character password passes and a 17-character one
     * fails.
     */
    private boolean checkRule(String password) {
        if (password == null || password.isEmpty()) {
            mView.showTips("密码不能为空");
        } else if (password.length() < 6 || password.length() > 16) {
            mView.showTips("密码不符合规则");
        } else {
            return true;
        }
        return false;
    }


    @Override
    public void register(String password) {
        Intent intent = mView.getIntent();
        // Without extras, phoneNumber keeps the value from an earlier call, or null on the first
        // one. A missing LOGIN_PHONE extra gives "", which fails the emptiness check below.
        if (intent.getExtras() != null) {
            phoneNumber = intent.getExtras().getString("LOGIN_PHONE", "");
        }

        if (phoneNumber == null || phoneNumber.isEmpty()) {
            mView.showTips("手机号不符合规则");
            return;
        } else if (phoneNumber.length() != 11) {
            mView.showTips("提示请输入11位手机号");
            return;
        }
        if (checkRule(password)) {
            Map<String, Object> map = new TreeMap<>();
            map.put("mobile", phoneNumber);
            map.put("password", password);
            loginMangeLoader.register(map, new BaseResultObserver<BaseResult<RegisterEntity>>(mContext) {
                @Override
                public void onErrorListener(String errorMsg) {
                    mView.showTips("请求失败：" + errorMsg);
                }

                @Override
                public void onSucceedListener(BaseResult<RegisterEntity> data) {
                    Intent intent = new Intent(mContext, LoginVerificationActivity.class);
                    intent.putExtra("LOGIN_PHONE", phoneNumber);
                    startActivity(intent);
                    // Closes this screen after the verification screen is started.
                    finish();
                }
            });
        }
    }
}
