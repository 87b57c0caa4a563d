/*
 * Base activity contract plus one view setter for the content text; the presenter adds nothing.
 */
package com.evtenix.consultation.controller;

public interface IAboutUsController extends IBaseActivityController{

    interface IView extends IBaseActivityController.IView{
        void setContentInfo(String info);
    }

    interface IPresenter extends IBaseActivityController.IPresenter{
    }
}
