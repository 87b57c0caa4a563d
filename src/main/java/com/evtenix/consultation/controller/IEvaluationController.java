/*
 * Both nested interfaces are empty, adding nothing over the base activity contract.
 */
package com.evtenix.consultation.controller;

public interface IEvaluationController extends IBaseActivityController{

    interface IView extends IBaseActivityController.IView {
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
    }
}
