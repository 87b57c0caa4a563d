package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.HomePageEntity;
import com.evtenix.consultation.bean.response.HotRecommendEntity;

import java.util.List;

//主页控制器
public interface IHomeFragmentController extends IBaseFragmentController {

    interface IView extends IBaseFragmentController.IView {
        /**
         * A single boolean shows or hides the login entry: true while the user is logged out.
         */
        void setHomeLoginVisibility(boolean showLogin);

        void setShowDot(boolean isShow);

        void setBannerImage(List<HomePageEntity.SliderBannerBean> bannerList);

        /**
         * The four category setters share one signature. classificationClick takes back the same
         * title and classificationUid pair.
         */
        void setLuck(String title, String imageUrl, String classificationUid);

        void setMarriage(String title, String imageUrl, String classificationUid);

        void setFeeling(String title, String imageUrl, String classificationUid);

        void setCause(String title, String imageUrl, String classificationUid);

        /**
         * This list holds HotRecommendEntity items, handled by onItemClick. The hot list below
         * holds consultants, handled by onHotItemClick.
         */
        void setListData(List<HotRecommendEntity> hotRecommendEntityList);

        void setHotRecommendListData(List<ConsultantEntity> consultantEntityList);

    }

    interface IPresenter extends IBaseFragmentController.IPresenter {
        void initPageData();

        void classificationClick(String title, String classificationUid);

        void onItemClick(HotRecommendEntity hotRecommendEntity);

        void onHotItemClick(ConsultantEntity consultantEntity);

        /**
         * This is separate from initPageData, so the hot list can be loaded on its own.
         */
        void loadHotData();
    }
}
