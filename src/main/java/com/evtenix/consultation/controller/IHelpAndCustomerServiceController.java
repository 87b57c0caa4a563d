/*
 * The view receives phone and WeChat contact strings and adds question-and-answer child views,
 * which must not be null; the presenter adds nothing.
 */
package com.evtenix.consultation.controller;

import android.view.View;

import androidx.annotation.NonNull;

public interface IHelpAndCustomerServiceController extends IBaseActivityController{

    interface IView extends IBaseActivityController.IView {
        void setPhoneAndWechat(String phone, String wechat);

        void addChildQA(@NonNull View view);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
    }
}
