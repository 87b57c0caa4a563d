package com.evtenix.consultation.controller;

//第三方登入绑定手机号
public interface IOtherLoginBindPhoneController extends IBaseActivityController{

    interface IView extends IBaseActivityController.IView {
        void isVerification(boolean isVerification);
        void setVerificationSendEnable(boolean enable);
        void setVerificationSendInfo(String info);
        void setVerificationPhone(String phone);
        /**
         * The presenter pulls the user id and input from here, which is why nextStep takes no
         * parameters. No presenter reads isAgreeAgreement.
         */
        String getUserID();
        String getInputInfo();
        boolean isAgreeAgreement();
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void getVerification();
        void nextStep();
        void readLicenseAgreement();
        /**
         * The presenter declares its own finish, separate from the view's finish.
         */
        void finish();
    }
}
