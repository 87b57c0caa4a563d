/*
 * Groups the account requests as Retrofit endpoints: checking whether a number is registered,
 * sending and verifying SMS codes, registration, and password, SMS and WeChat login. It also
 * covers login status, the agreement text, password reset and binding a mobile number to a WeChat
 * user. Apart from getAgreement, which is a GET with query parameters, each method is a POST whose
 * map is serialized into the request body. Methods declared as BaseResult<Object> leave data
 * untyped, so the converter accepts it in any shape.
 */
package com.evtenix.consultation.api;

import com.evtenix.consultation.bean.response.AgreementEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.IsLoginEntity;
import com.evtenix.consultation.bean.response.IsRegisterEntity;
import com.evtenix.consultation.bean.response.LoginEntity;
import com.evtenix.consultation.bean.response.RegisterEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * login and smsLogin return LoginEntity, while statusLogin, wechatLogin and bindWechatUserMobile
 * return IsLoginEntity, so a change to either type affects every method that declares it. Each
 * request goes out only when its Observable is subscribed, and subscribing again repeats it. This
 * matters for calls with side effects, such as register or sendSms.
 */
public interface ILoginAPI {

    /**
     * 手机号是否注册
     */
    @POST("/v1/customer/isRegistered")
    Observable<BaseResult<IsRegisterEntity>> isRegister(@HeaderMap Map<String, Object> headers,
                                                        @Body Map<String, Object> body);

    /**
     * 检查验证码是否正确
     */
    @POST("/v1/util/verifySMSCode")
    Observable<BaseResult<Object>> checkCaptcha(@HeaderMap Map<String, Object> headers,
                                                @Body Map<String, Object> body);

    /**
     * 获取验证码
     */
    @POST("/v1/util/sendSms")
    Observable<BaseResult<Object>> getCaptcha(@HeaderMap Map<String, Object> headers,
                                              @Body Map<String, Object> body);

    /**
     * 注册
     */
    @POST("/v1/customer/register")
    Observable<BaseResult<RegisterEntity>> register(@HeaderMap Map<String, Object> headers,
                                                    @Body Map<String, Object> body);

    /**
     * 密码登录
     */
    @POST("/v1/customer/login")
    Observable<BaseResult<LoginEntity>> login(@HeaderMap Map<String, Object> headers,
                                              @Body Map<String, Object> body);

    /**
     * 验证码登录
     */
    @POST("/v1/customer/smsLogin")
    Observable<BaseResult<LoginEntity>> smsLogin(@HeaderMap Map<String, Object> headers,
                                                 @Body Map<String, Object> body);

    /**
     * 用户登录状态
     */
    @POST("/v1/customer/statusLogin")
    Observable<BaseResult<IsLoginEntity>> statusLogin(@HeaderMap Map<String, Object> headers,
                                                      @Body Map<String, Object> body);

    /**
     * 微信登录
     */
    @POST("/v1/customer/wechatLogin")
    Observable<BaseResult<IsLoginEntity>> wechatLogin(@HeaderMap Map<String, Object> headers,
                                                      @Body Map<String, Object> body);

    /**
     * 获取协议
     */
    @GET("/v1/util/agreement")
    Observable<BaseResult<AgreementEntity>> getAgreement(@HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> body);

    /**
     * 忘记密码
     */
    @POST("/v1/customer/resetPassword")
    Observable<BaseResult<Object>> resetPassword(@HeaderMap Map<String, Object> headers,
                                                 @Body Map<String, Object> body);


    /**
     * 微信用户 绑定手机号
     */
    @POST("/v1/customer/bindWechatUserMobile")
    Observable<BaseResult<IsLoginEntity>> bindWechatUserMobile(@HeaderMap Map<String, Object> headers,
                                                               @Body Map<String, Object> body);
}
