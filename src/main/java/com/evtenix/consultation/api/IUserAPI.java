/*
 * Holds the profile requests as Retrofit endpoints: user info, the follow list, common questions,
 * regions, sex options, about-us text, profile update, logout, image upload and the customer
 * service configuration. GET methods send the parameter map in the query string, and POST methods
 * send it as the serialized body. Every result is a BaseResult whose data type varies by method,
 * from a typed entity to a List, a String array or a String.
 */
package com.evtenix.consultation.api;

import com.evtenix.consultation.bean.response.AboutUsEntity;
import com.evtenix.consultation.bean.response.AttentionEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.QuestionEntity;
import com.evtenix.consultation.bean.response.RegionEntity;
import com.evtenix.consultation.bean.response.UserInfoEntity;
import com.evtenix.consultation.bean.response.CustomerServiceConfigEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Because data is declared per method, getRegion asks the converter for a List of RegionEntity,
 * and getSex and upLoadImage ask for a String array. If the server returns a different shape,
 * conversion fails and the Observable emits an error instead of data.
 */
public interface IUserAPI {

    /**
     * 获取用户信息
     */
    @GET("/v1/customer/info")
    Observable<BaseResult<UserInfoEntity>> getUserInfo(@HeaderMap Map<String, Object> headers,
                                                       @QueryMap Map<String, Object> body);

    /**
     * 获取关注列表
     */
    @GET("/v1/customer/myFollow")
    Observable<BaseResult<AttentionEntity>> getFollowList(@HeaderMap Map<String, Object> headers,
                                                          @QueryMap Map<String, Object> body);

    /**
     * 获取常见问题列表
     */
    @GET("/v1/question/list")
    Observable<BaseResult<QuestionEntity>> getQuestion(@HeaderMap Map<String, Object> headers,
                                                       @QueryMap Map<String, Object> body);

    /**
     * 获取地区信息
     */
    @GET("/v1/util/region")
    Observable<BaseResult<List<RegionEntity>>> getRegion(@HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> body);

    /**
     * 获取性别
     */
    @GET("/v1/util/sex")
    Observable<BaseResult<String[]>> getSex(@HeaderMap Map<String, Object> headers,
                                            @QueryMap Map<String, Object> body);

    /**
     * 获取关于我们
     */
    @GET("/v1/util/aboutUs")
    Observable<BaseResult<AboutUsEntity>> getAboutUS(@HeaderMap Map<String, Object> headers,
                                                     @QueryMap Map<String, Object> body);

    /**
     * 修改用户信息
     */
    @POST("/v1/customer/update")
    Observable<BaseResult<String>> updateUserInfo(@HeaderMap Map<String, Object> headers,
                                                  @Body Map<String, Object> body);

    /**
     * 退出登录
     */
    @POST("/v1/customer/logout")
    Observable<BaseResult<String>> logOut(@HeaderMap Map<String, Object> headers,
                                          @Body Map<String, Object> body);

    /**
     * 图片上传
     */
    @POST("/v1/util/uploadImg")
    Observable<BaseResult<String[]>> upLoadImage(@HeaderMap Map<String, Object> headers,
                                                 @Body Map<String, Object> body);

    /**
     * Requests the same myFollow path as getFollowList but declares data as String. The follow
     * list therefore comes back in whatever form the converter yields for a String, not as an
     * AttentionEntity.
     */
    @GET("/v1/customer/myFollow")
    Observable<BaseResult<String>> getFollowListAsString(@HeaderMap Map<String, Object> headers,
                                                         @QueryMap Map<String, Object> body);

    /**
     * 获取客服配置
     */
    @GET("/v1/util/getCustomerServiceConfig")
    Observable<BaseResult<CustomerServiceConfigEntity>> getCustomerServiceConfig(@HeaderMap Map<String, Object> headers,
                                                                                 @QueryMap Map<String, Object> body);


}
