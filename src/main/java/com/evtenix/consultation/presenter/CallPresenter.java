/*
 * A presenter for the call screen with no logic of its own; it only passes the view and context to
 * BasePresenter.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;

import com.evtenix.consultation.controller.ICallController;

public class CallPresenter extends BasePresenter<ICallController.IView> implements ICallController.IPresenter {
    public CallPresenter(ICallController.IView view, Context context) {
        super(view, context);
    }
}
