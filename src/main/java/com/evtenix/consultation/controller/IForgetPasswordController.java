/*
 * The presenter requests a verification code and moves to the next step with the entered code; the
 * view shows the phone number plus the send control's enabled state and label.
 */
package com.evtenix.consultation.controller;

public interface IForgetPasswordController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setVerificationPhone(String phone);
        void setVerificationSendEnable(boolean enable);
        void setVerificationSendInfo(String info);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void getVerification();
        void nextStep(String verificationCode);
    }
}
