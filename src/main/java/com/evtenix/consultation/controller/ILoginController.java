/*
 * Login entry contract: the presenter moves on with a phone number or switches to another login
 * method.
 */
package com.evtenix.consultation.controller;

public interface ILoginController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void nextStep(String phone);

        void otherLogin();
    }
}
