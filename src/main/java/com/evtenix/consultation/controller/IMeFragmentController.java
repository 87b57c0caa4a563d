package com.evtenix.consultation.controller;

public interface IMeFragmentController extends IBaseFragmentController {

    interface IView extends IBaseFragmentController.IView {
        /**
         * All three profile values arrive in one call, so the view updates them together.
         */
        void setUserInfo(String imageUrl, String phone, String userName);
    }

    interface IPresenter extends IBaseFragmentController.IPresenter {
        /**
         * The position is a plain int index.
         */
        void openOrderList(int position);
    }
}
