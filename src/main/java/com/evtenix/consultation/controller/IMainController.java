/*
 * Adds only a presenter method, print, which takes text; the view is inherited unchanged.
 */
package com.evtenix.consultation.controller;

public interface IMainController  extends IBaseActivityController{
    //MVP中的P层接口，控制View和Model的交互
    interface IPresenter extends IBaseActivityController.IPresenter {

        void print(String text);
    }

}
