package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.AdvertisingEntity;
import com.evtenix.consultation.bean.response.AdvisorySortEntity;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.UserEvaluationEntity;

import java.util.List;

//咨询首页控制器
public interface IAdvisoryFragmentController extends IBaseFragmentController {

    /**
     * This view is fragment-based, so its tip method is showTip, not the activity view's showTips.
     */
    interface IView extends IBaseFragmentController.IView {
        void setNoticeInfo(String content, String userName, String orderProject, String orderTime);

        void setBanner(List<AdvertisingEntity.RowsBean> bannerList);

        void setCommentListData(List<UserEvaluationEntity> userEvaluationEntityList);

        void setServerProjectListData(List<AdvisorySortEntity> advisorySortEntityList);

        /**
         * The three rank setters share one signature: a title, a consultant list and an orderId.
         */
        void setPraiseRankData(String title, List<ConsultantEntity> praiseRankList, String orderId);

        void setOrderRankData(String title, List<ConsultantEntity> orderRankList, String orderId);

        void setPotentialRankData(String title, List<ConsultantEntity> potentialRankList, String orderId);

        /**
         * This takes the same arguments as the rank setters plus a padding value.
         */
        void addView(String title, List<ConsultantEntity> consultantEntityList, String orderId, int padding);

        /**
         * This clears every rank block, including those added through addView.
         */
        void cleanAllRank();
    }

    interface IPresenter extends IBaseFragmentController.IPresenter {
        void initData();

        void onSortItemClick(AdvisorySortEntity advisorySortEntity);

        void seeMoreConsultant(String id);

        /**
         * The title is passed along with the consultant. seeMoreConsultant takes only an id.
         */
        void seeConsultant(ConsultantEntity consultantEntity, String title);
    }

}
