/*
 * Presenter for the message details screen that holds only the view and context passed to
 * BasePresenter.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;

import com.evtenix.consultation.controller.IMessageDetailsController;

public class MessageDetailsPresenter extends BasePresenter<IMessageDetailsController.IView> implements IMessageDetailsController.IPresenter {

    public MessageDetailsPresenter(IMessageDetailsController.IView iView, Context context) {
        super(iView, context);
    }

}
