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
     * Presenter receives the old password (empty when there is none) and the new password, and
     * resets the password with them.
     */
    interface IPresenter extends IBaseActivityController.IPresenter {
        void resetPasswordAndLogin(String oldPassword, String newPassword);
    }
}
