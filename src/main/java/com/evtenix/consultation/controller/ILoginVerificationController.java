/*
 * Login step by verification code or by password. The presenter requests a code, logs in with the
 * entered string, opens password recovery and switches the mode. The view shows the phone number,
 * the send control's state and label, and the current mode.
 */
package com.evtenix.consultation.controller;

public interface ILoginVerificationController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setVerificationPhone(String phone);
        void setVerificationSendEnable(boolean enable);
        void setVerificationSendInfo(String info);
        //是否密码登录
        void isPasswordLogin(boolean isPasswordLogin);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void getVerification();
        void login(String code);
        void forgetPassword();
        //是否密码登录
        void isPasswordLogin(boolean isPasswordLogin);
    }
}
