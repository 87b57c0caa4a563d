/*
 * User information page contract whose view and presenter only inherit the base activity
 * controller's members.
 */
package com.evtenix.consultation.controller;

/**
 * <p>标题：用户信息 Controller</p>
 */
public interface IUserInfoController extends IBaseActivityController {
    interface IView extends IBaseActivityController.IView {
    }

    interface IPresenter extends IBaseActivityController.IPresenter {

    }
}
