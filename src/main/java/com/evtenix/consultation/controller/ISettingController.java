/*
 * Declares the settings page view and presenter, which add nothing to the base activity
 * controller's members.
 */
package com.evtenix.consultation.controller;

/**
 * <p>标题：设置页面 Controller</p>
 */
public interface ISettingController extends IBaseActivityController {
    interface IView extends IBaseActivityController.IView {

    }

    interface IPresenter extends IBaseActivityController.IPresenter {

    }
}
