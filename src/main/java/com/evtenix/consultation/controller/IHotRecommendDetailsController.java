package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.ConsultantEntity;

import java.util.List;

public interface IHotRecommendDetailsController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setTitle(String title);
        /**
         * The content and a url are passed together.
         */
        void setWebContent(String result, String url);
        /**
         * The htmlList parameter holds ConsultantEntity items.
         */
        void setListData(List<ConsultantEntity> htmlList);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void initData();
        void onItemClick(ConsultantEntity consultantEntity);
        /**
         * Comment, reply and fan each receive the consultant they act on, not an id.
         */
        void onComment(ConsultantEntity consultantEntity);
        void onReply(ConsultantEntity consultantEntity);
        void onFan(ConsultantEntity consultantEntity);
    }
}
