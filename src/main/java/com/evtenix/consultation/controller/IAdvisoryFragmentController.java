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
         * The three rank setters share one signature: a title, a consultant list and a rankId.
         */
        void setPraiseRankData(String title, List<ConsultantEntity> praiseRankList, String rankId);

        void setOrderRankData(String title, List<ConsultantEntity> orderRankList, String rankId);

        void setPotentialRankData(String title, List<ConsultantEntity> potentialRankList, String rankId);

        /**
         * This takes the same arguments as the rank setters plus the number of badged places.
         */
        void addView(String title, List<ConsultantEntity> consultantEntityList, String rankId, int rankNumber);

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
         * The project name is passed along with the consultant. seeMoreConsultant takes only an
         * id.
         */
        void seeConsultant(ConsultantEntity consultantEntity, String projectName);
    }

}
