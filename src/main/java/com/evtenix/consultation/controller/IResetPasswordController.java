package com.evtenix.consultation.controller;

/**
 * <p>标题：修改密码成功后重新登录Controller</p>
 */
public interface IResetPasswordController extends IBaseActivityController {
    /**
     * No view methods beyond the base contract.
     */
    interface IView extends IBaseActivityController.IView {

    }

    /**
     * Presenter receives the account and new password and logs in with them.
     */
    interface IPresenter extends IBaseActivityController.IPresenter {
        void resetPasswordAndLogin(String account, String password);
    }
}
