package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.CouponListEntity;

import java.util.List;

//优惠券
public interface IMeCouponController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        /**
         * The count is the total number of coupons in the list being shown, usable or expired.
         */
        void setCouponCount(int count);

        void setListData(List<CouponListEntity> couponListEntityList, boolean isRefresh);
        /**
         * The presenter reads the consultant id and failure flag from the view instead of taking
         * them as parameters.
         */
        String getIdConsultant();
        boolean getFailure();
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void getCouponData(boolean isRefresh);

        void onItemClick(CouponListEntity couponListEntity);
        void useCoupon(CouponListEntity couponListEntity);
        void startSearchActivity(CouponListEntity couponListEntity);
    }
}
