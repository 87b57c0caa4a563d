/*
 * Last step of registration: the presenter registers with the entered password; the view adds
 * nothing.
 */
package com.evtenix.consultation.controller;

public interface IRegisterSetPasswordController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void register(String password);
    }
}
