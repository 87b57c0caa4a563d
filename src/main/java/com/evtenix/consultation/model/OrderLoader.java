/*
 * Sends order, consultation, coupon and payment requests to the backend through IOrderAPI, each
 * one asynchronous. Every method gets an IOrderAPI proxy from ApiWrapper and sends the header
 * token with the map converted by getParameter. It runs the request on the io scheduler and
 * delivers the BaseResult to the caller's Observer on the Android main thread. The class holds no
 * fields, so the calls do not depend on one another. This code enforces no order between them,
 * such as starting a consultation before ending it.
 */
package com.evtenix.consultation.model;

import com.evtenix.consultation.api.IOrderAPI;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.CouponAvailableEntity;
import com.evtenix.consultation.bean.response.CurrentChatOrderEntity;
import com.evtenix.consultation.bean.response.GetCouponHallEntity;
import com.evtenix.consultation.bean.response.OrderBroadcastEntity;
import com.evtenix.consultation.bean.response.OrderCreateEntity;
import com.evtenix.consultation.bean.response.OrderListDetailEntity;
import com.evtenix.consultation.bean.response.OrderListResponseEntity;
import com.evtenix.consultation.bean.response.OrderPriceEntity;
import com.evtenix.consultation.bean.response.OrderStatusEntity;
import com.evtenix.consultation.bean.response.PayResponseEntity;
import com.evtenix.consultation.bean.response.UserCouponEntity;
import com.evtenix.consultation.bean.response.WxPayEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Each public method is final and void, so the caller's Observer is the only channel for results.
 * The Disposable that Observer gets in onSubscribe is the only handle for cancelling a request in
 * flight.
 */
public class OrderLoader extends BaseLoader {

    /**
     * Delivers OrderCreateEntity, and the map passes through getParameter with nothing added here,
     * so all order fields must already be in it.
     */
    public final void getOrderCreate(Map<String, Object> map, Observer<BaseResult<OrderCreateEntity>> entityObserver) {
        // An IOrderAPI proxy is requested again on each call, and every method below repeats this
        // lookup with the same base URL.
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        // The request runs on the io scheduler and the Observer callbacks on the main thread. Once
        // the Observer disposes its Disposable, RxJava stops delivering onNext and onError to it.
        api.getOrderCreate(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }


    /**
     * The result is OrderListResponseEntity, which differs from the OrderListDetailEntity of
     * getOrderDetailList, so the two list calls need different Observers.
     */
    public final void getOrderList(Map<String, Object> map, Observer<BaseResult<OrderListResponseEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.getOrderList(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Despite the check-style name, this delivers an OrderPriceEntity, unlike checkCoupon, which
     * yields a CouponAvailableEntity.
     */
    public final void checkUseCoupon(Map<String, Object> map, Observer<BaseResult<OrderPriceEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.checkUseCoupon(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Delivers OrderListDetailEntity, with the map sent through getParameter like every other
     * request here.
     */
    public final void getOrderDetailList(Map<String, Object> map, Observer<BaseResult<OrderListDetailEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.getOrderDetailList(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Delivers an OrderStatusEntity, with failures surfacing only through the Observer's onError
     * on the main thread.
     */
    public final void getOrderStatusList(Map<String, Object> map, Observer<BaseResult<OrderStatusEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.getOrderStatusList(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * The only call in this class typed BaseResult of String, so the Observer receives the payload
     * as text.
     */
    public final void getOrderComment(Map<String, Object> map, Observer<BaseResult<String>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.getOrderComment(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * commentCreate, consultStart, consultEnd, cancel and getCoupon all use BaseResult of Object,
     * so no entity class is bound to their payload.
     */
    public final void commentCreate(Map<String, Object> map, Observer<BaseResult<Object>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.commentCreate(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Nothing in this class records whether a consultation has started, so pairing consultStart
     * with consultEnd is up to the caller.
     */
    public final void consultStart(Map<String, Object> map, Observer<BaseResult<Object>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.consultStart(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }


    /**
     * Independent of consultStart at this level; it sends the request whatever has been called
     * before.
     */
    public final void consultEnd(Map<String, Object> map, Observer<BaseResult<Object>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.consultEnd(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * currentLastOrder and currentChatOrder both deliver CurrentChatOrderEntity, so one Observer
     * class serves both.
     */
    public final void currentLastOrder(Map<String, Object> map, Observer<BaseResult<CurrentChatOrderEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.currentLastOrder(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }


    /**
     * Uses the same result type as currentLastOrder but calls its own IOrderAPI method.
     */
    public final void currentChatOrder(Map<String, Object> map, Observer<BaseResult<CurrentChatOrderEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.currentChatOrder(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * The payment request delivers WxPayEntity, while searchOrderPay below delivers a separate
     * PayResponseEntity, so the two need different Observers.
     */
    public final void orderPay(Map<String, Object> map, Observer<BaseResult<WxPayEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.orderPay(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Carries an untyped Object payload, and errors arrive through onError with no retry in this
     * method.
     */
    public final void cancel(Map<String, Object> map, Observer<BaseResult<Object>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.cancel(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Delivers an OrderBroadcastEntity on the main thread, like every call in this class.
     */
    public final void latestOrder(Map<String, Object> map, Observer<BaseResult<OrderBroadcastEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.latestOrder(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Delivers GetCouponHallEntity, a different type from the UserCouponEntity of getUserCoupon.
     */
    public final void getCouponHall(Map<String, Object> map, Observer<BaseResult<GetCouponHallEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.getCouponHall(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Delivers UserCouponEntity, with the header token attached as for every request.
     */
    public final void getUserCoupon(Map<String, Object> map, Observer<BaseResult<UserCouponEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.getUserCoupon(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }
    /**
     * Delivers a CouponAvailableEntity, unlike checkUseCoupon, which returns pricing.
     */
    public final void checkCoupon(Map<String, Object> map, Observer<BaseResult<CouponAvailableEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.checkCoupon(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Carries an untyped Object payload, as with the other action calls here.
     */
    public final void getCoupon(Map<String, Object> map, Observer<BaseResult<Object>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.getCoupon(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }
    /**
     * Delivers PayResponseEntity, a different type from the WxPayEntity returned by orderPay.
     */
    public final void searchOrderPay(Map<String, Object> map, Observer<BaseResult<PayResponseEntity>> entityObserver) {
        IOrderAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IOrderAPI.class);
        api.searchOrderPay(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }




}
