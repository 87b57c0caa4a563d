/*
 * Collects the order and coupon requests as a Retrofit interface. These cover creating an order
 * and pricing it with a coupon; claiming, listing and checking coupons; and listing orders with
 * their details and status. They also cover starting and ending a consultation, cancelling,
 * commenting, the current and last chat order, the latest-order broadcast, paying, and querying a
 * payment. Each method pairs a caller header map with a POST body or GET query map and returns an
 * RxJava Observable of a BaseResult around the typed data. The request is sent once per
 * subscription.
 */
package com.evtenix.consultation.api;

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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IOrderAPI {

    /**
     * 创建订单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v1/order/create")
    Observable<BaseResult<OrderCreateEntity>> getOrderCreate(@HeaderMap Map<String, Object> headers,
                                                      @Body Map<String, Object> body);

    /**
     * 订单依附券计算金额
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("v1/order/checkUseCoupon")
    Observable<BaseResult<OrderPriceEntity>> checkUseCoupon(@HeaderMap Map<String, Object> headers,
                                                            @Body Map<String, Object> body);

    /**
     * 优惠券领取
     */
    @POST("/v1/coupon/customerReceive")
    Observable<BaseResult<Object>> getCoupon(@HeaderMap Map<String, Object> headers,
                                             @Body Map<String, Object> body);

    /**
     * 可领券
     */
    @GET("/v1/activity/receiveCouponHallList")
    Observable<BaseResult<GetCouponHallEntity>> getCouponHall(@HeaderMap Map<String, Object> headers,
                                                              @QueryMap Map<String, Object> body);

    /**
     * 订单列表
     */
    @GET("/v1/order/CustomerOrderList")
    Observable<BaseResult<OrderListResponseEntity>> getOrderList(@HeaderMap Map<String, Object> headers,
                                                                 @QueryMap Map<String, Object> body);

    /**
     * 订单详情
     */
    @GET("/v1/order/customerOrderDetail")
    Observable<BaseResult<OrderListDetailEntity>> getOrderDetailList(@HeaderMap Map<String, Object> headers,
                                                                     @QueryMap Map<String, Object> body);

    /**
     * 订单状态
     */
    @POST("/v1/order/status")
    Observable<BaseResult<OrderStatusEntity>> getOrderStatusList(@HeaderMap Map<String, Object> headers,
                                                                 @Body Map<String, Object> body);

    /**
     * 创建评价
     */
    @POST("/v1/order/commentCreate")
    Observable<BaseResult<Object>> commentCreate(@HeaderMap Map<String, Object> headers,
                                                 @Body Map<String, Object> body);

    /**
     * 开始咨询
     */
    @POST("/v1/order/consultStart")
    Observable<BaseResult<Object>> consultStart(@HeaderMap Map<String, Object> headers,
                                                @Body Map<String, Object> body);


    /**
     * 结束咨询
     */
    @POST("/v1/order/consultEnd")
    Observable<BaseResult<Object>> consultEnd(@HeaderMap Map<String, Object> headers,
                                              @Body Map<String, Object> body);

    /**
     * 取消订单
     */
    @POST("/v1/order/cancel")
    Observable<BaseResult<Object>> cancel(@HeaderMap Map<String, Object> headers,
                                          @Body Map<String, Object> body);

    /**
     * 获取当前聊天订单
     */
    @GET("/v1/order/currentChatOrder")
    Observable<BaseResult<CurrentChatOrderEntity>> currentChatOrder(@HeaderMap Map<String, Object> headers,
                                                                    @QueryMap Map<String, Object> body);

    /**
     * 最新订单播报
     */
    @GET("/v1/order/latestOrder")
    Observable<BaseResult<OrderBroadcastEntity>> latestOrder(@HeaderMap Map<String, Object> headers,
                                                             @QueryMap Map<String, Object> body);

    /**
     * Reads the lastOrder path but parses its data into CurrentChatOrderEntity, the same type
     * currentChatOrder uses, so a change to that type affects both calls. Unlike the two order
     * calls marked with JSON headers above, this one sends only the caller's header map.
     */
    @GET("/v1/order/lastOrder")
    Observable<BaseResult<CurrentChatOrderEntity>> currentLastOrder(@HeaderMap Map<String, Object> headers,
                                                                    @QueryMap Map<String, Object> body);
    /**
     * 校验优惠券
     */
    @POST("/v1/order/checkCoupon")
    Observable<BaseResult<CouponAvailableEntity>> checkCoupon(@HeaderMap Map<String, Object> headers,
                                                              @Body Map<String, Object> body);

    /**
     * 评论
     */
    @POST("/v1/order/commentCreate")
    Observable<BaseResult<String>> getOrderComment(@HeaderMap Map<String, Object> headers,
                                                   @Body Map<String, Object> body);

    /**
     * 查看优惠券
     */
    @GET("/v1/customer/coupon/list")
    Observable<BaseResult<UserCouponEntity>> getUserCoupon(@HeaderMap Map<String, Object> headers,
                                                           @QueryMap Map<String, Object> body);

    /**
     * 订单支付
     */
    @POST("/v1/order/orderPay")
    Observable<BaseResult<WxPayEntity>> orderPay(@HeaderMap Map<String, Object> headers,
                                                 @Body Map<String, Object> body);

    /**
     * 支付查询
     */
    @GET("/v1/order/searchOrderPay")
    Observable<BaseResult<PayResponseEntity>> searchOrderPay(@HeaderMap Map<String, Object> headers,
                                                             @QueryMap Map<String, Object> body);
}
