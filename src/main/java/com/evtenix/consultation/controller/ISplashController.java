/*
 * Splash screen contract whose presenter adds a single next() step to the base activity presenter.
 */
package com.evtenix.consultation.controller;

/**
 * <p>标题：启动页Controller</p>
 */
public interface ISplashController extends IBaseActivityController {
    interface IView extends IBaseActivityController.IView {
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void next();
    }
}
