/*
 * Registration verification step: the presenter requests a code and logs in with the entered one;
 * the view shows the phone number and the send control's state and label.
 */
package com.evtenix.consultation.controller;

public interface IRegisteredVerificationController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setVerificationPhone(String phone);
        void setVerificationSendEnable(boolean enable);
        void setVerificationSendInfo(String info);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void getVerification();
        void login(String code);
    }
}
