/*
 * Contract for a hot-recommendation detail page. The view gets a title, web content and a
 * consultant list. The presenter loads the data and reacts to four per-consultant actions (item,
 * comment, reply and fan), each taking the whole ConsultantEntity.
 */
package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.ConsultantEntity;

import java.util.List;

public interface IHotRecommendDetailsController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setTitle(String title);
        /**
         * The title and the HTML body are passed together.
         */
        void setWebContent(String title, String html);
        void setListData(List<ConsultantEntity> consultantEntityList);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void initData();
        void onItemClick(ConsultantEntity consultantEntity);
        void onComment(ConsultantEntity consultantEntity);
        void onReply(ConsultantEntity consultantEntity);
        void onFan(ConsultantEntity consultantEntity);
    }
}
