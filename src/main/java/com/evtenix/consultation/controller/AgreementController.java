/*
 * Adds nothing to the base activity contract: both nested interfaces are empty.
 */
package com.evtenix.consultation.controller;

public interface AgreementController extends IBaseActivityController{

    interface IView extends IBaseActivityController.IView{
    }

    interface IPresenter extends IBaseActivityController.IPresenter{
    }
}
