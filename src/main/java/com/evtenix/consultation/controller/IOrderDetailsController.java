/*
 * Order details contract. The presenter takes order creation parameters or an order id, handles
 * the positive and negative buttons, pays, applies a coupon and starts communication. It drives a
 * view whose styling calls are split by resource kind.
 */
package com.evtenix.consultation.controller;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.evtenix.consultation.bean.localBean.OrderCreateParamEntity;

public interface IOrderDetailsController extends IBaseActivityController{

    interface IView extends IBaseActivityController.IView {
        void setPageStyle(boolean mode);
        void setLayoutPay(boolean isShow);
        void setSchedule(boolean isShow);
        void setCommunicationText(boolean isShow);
        void changePositiveTextColorStyle(@ColorInt int color);
        /**
         * This overload also passes a clickable flag; the one-argument overload below takes none.
         */
        void changePositiveText(String text, boolean isClickable);
        void changePositiveText(String text);
        void changePositiveBackgroundStyle(@DrawableRes int background);
        void changeNegativeTextColorStyle(@ColorInt int color);
        void changeNegativeText(String text);
        void changeNegativeBackgroundStyle(@DrawableRes int background);
        void setTitleDrawableAndText(@DrawableRes int resId, String text, String subText);
        void setConsultantInfo(String photo, String name, double consultationPrice, boolean canCommunicate);
        void setOrderInfo(String projectName, String duration, String orderStatus, @ColorRes int color);
        /**
         * Total, coupon and payable amounts are passed as three separate doubles, along with the
         * coupon's name.
         */
        void setOrderPayInfo(double totalPrice, double couponPrice, double payPrice, String couponName);
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void setOrderCreateParam(OrderCreateParamEntity orderCreateParamEntity);
        void getOrderDetails(String orderId);
        void positiveListener();
        void negativeListener();
        void orderPaying(OrderCreateParamEntity orderCreateParamEntity);
        void useCoupon();
        void startCommunication();
    }
}
