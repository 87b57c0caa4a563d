/*
 * Declares empty view and presenter interfaces over the base activity contract.
 */
package com.evtenix.consultation.controller;

//拨打电话控制器
public interface ICallController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView{
    }

    interface IPresenter extends IBaseActivityController.IPresenter{
    }
}
