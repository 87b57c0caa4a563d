package com.evtenix.consultation.controller;

public interface IMeFragmentController extends IBaseFragmentController {

    interface IView extends IBaseFragmentController.IView {
        /**
         * All three profile values arrive in one call, so the view updates them together.
         */
        void setUserInfo(String imageUrl, String userId, String userName);
    }

    interface IPresenter extends IBaseFragmentController.IPresenter {
        /**
         * The value is the tab title's string resource, not an index.
         */
        void openOrderList(int tabTitleRes);
    }
}
