/*
 * Contract for the list of followed consultants. The presenter loads data with a refresh flag,
 * opens an entry or unfollows it. The view receives the list together with that flag, or is told
 * to notify its adapter.
 */
package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.ConsultantEntity;

import java.util.List;

public interface IMeAttentionController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setListData(List<ConsultantEntity> consultantEntityList, boolean refresh);

        void notifyAdapter();
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void getRefreshData(boolean refresh);

        void onItemClick(ConsultantEntity consultantEntity);
        void unAttention(ConsultantEntity consultantEntity);
    }
}
