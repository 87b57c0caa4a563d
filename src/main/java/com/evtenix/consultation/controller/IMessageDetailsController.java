/*
 * Both nested interfaces are empty; only the base activity contract applies.
 */
package com.evtenix.consultation.controller;

public interface IMessageDetailsController extends IBaseActivityController{

    interface IView extends IBaseActivityController.IView {
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
    }
}
