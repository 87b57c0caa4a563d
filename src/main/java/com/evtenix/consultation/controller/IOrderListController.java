/*
 * Adds one view call that selects a tab by position; the presenter adds nothing.
 */
package com.evtenix.consultation.controller;

public interface IOrderListController extends IBaseActivityController{

    interface IView extends IBaseActivityController.IView {
        void selectTabs(int position);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
    }
}
