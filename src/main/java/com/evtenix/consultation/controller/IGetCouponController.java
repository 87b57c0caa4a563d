/*
 * Contract for a coupon collection screen. The presenter loads the coupon list, claims a coupon
 * and handles a tap on one, and both of its item calls take the whole CouponListEntity rather than
 * an id. The view receives that list and a banner list of AdvertisingEntity rows.
 */
package com.evtenix.consultation.controller;

import com.evtenix.consultation.bean.response.AdvertisingEntity;
import com.evtenix.consultation.bean.response.CouponListEntity;

import java.util.List;

public interface IGetCouponController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setListData(List<CouponListEntity> couponListEntityList, boolean refresh);
        void setBannerImage(List<AdvertisingEntity.RowsBean> bannerList);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void getCoupon(CouponListEntity couponListEntity);
        /**
         * A boolean selects the loading mode, and the view's setListData receives the same refresh
         * flag.
         */
        void getCouponListData(boolean refresh);
        void onItemClick(CouponListEntity couponListEntity);
    }
}
