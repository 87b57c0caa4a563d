/*
 * Contract for a consultant details screen. The presenter loads data, changes the follow state,
 * selects a project, buys a service, opens all evaluations and fetches a consultant by id. The
 * view receives a full ConsultantEntity, follow and payable flags, web content keyed by consultant
 * id, and a review list.
 */
package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.UserEvaluationEntity;

import java.util.List;

public interface IConsultantDetailsController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setFollow(boolean follow);
        void setCanPay(boolean canPay);
        void initAllData(ConsultantEntity consultantEntity);
        void setWebContent(String consultantId);
        void refreshData(List<UserEvaluationEntity> userEvaluationEntityList);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void initData();
        void follow(boolean isFollow);
        void setSelectProject(String projectName);
        void buyService(ConsultantEntity consultantEntity);
        void seeAllEvaluation();
        void getConsultantData(String consultantId);
    }
}
