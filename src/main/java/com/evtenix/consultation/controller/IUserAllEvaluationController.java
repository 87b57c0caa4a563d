/*
 * Contract for the paged list of all of a user's evaluations, where the presenter's refresh flag
 * is handed back to the view with each batch it loads.
 */
package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.UserEvaluationEntity;

import java.util.List;

/**
 * <p>标题：用户全部评价</p>
 */
public interface IUserAllEvaluationController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void refresh(List<UserEvaluationEntity> data,boolean isRefresh);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void refresh(boolean isRefresh);
    }
}
