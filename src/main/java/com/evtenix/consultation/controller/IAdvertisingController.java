/*
 * Adds one view call that sets a round progress indicator's rate and text together; the presenter
 * adds nothing.
 */
package com.evtenix.consultation.controller;

public interface IAdvertisingController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setRoundProgressRateAndText(int rate, String text);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
    }
}
