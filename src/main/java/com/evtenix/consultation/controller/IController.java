/*
 * Root view and presenter types; only the view requires a method, finish.
 */
package com.evtenix.consultation.controller;

public interface IController {

    interface IView{
        void finish();
    }

    interface IPresenter{
    }
}
