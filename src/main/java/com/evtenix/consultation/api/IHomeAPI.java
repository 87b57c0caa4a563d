/*
 * Describes the home-screen requests as a Retrofit interface: the home index, banners, the plain
 * and simple counselor lists, and the hot recommendation and hot topic lists with their
 * counselors. Each method sends a caller-built header map with either a POST body or GET query
 * parameters. It yields an RxJava Observable of a BaseResult around the typed payload.
 */
package com.evtenix.consultation.api;

import com.evtenix.consultation.bean.response.AdvertisingEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantListEntity;
import com.evtenix.consultation.bean.response.HomePageEntity;
import com.evtenix.consultation.bean.response.HotPostEntity;
import com.evtenix.consultation.bean.response.HotRecommendConsultantList;
import com.evtenix.consultation.bean.response.HotRecommendDetailsEntity;
import com.evtenix.consultation.bean.response.HotRecommendResponseEntity;
import com.evtenix.consultation.bean.response.SimpleConsultantListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IHomeAPI {
    /**
     * This path has no leading slash, so Retrofit resolves it against the full base URL and keeps
     * any path segment the base URL has. The other paths start with a slash and replace the base
     * URL's path. With a base of host/api/, this call goes to host/api/v1/home/index, while the
     * banner call goes to host/v1/banner/list.
     */
    @POST("v1/home/index")
    Observable<BaseResult<HomePageEntity>> homePage(@HeaderMap Map<String, Object> headers,
                                                    @Body Map<String, Object> body);

    @GET("/v1/banner/list")
    Observable<BaseResult<AdvertisingEntity>> getBannerData(@HeaderMap Map<String, Object> headers,
                                                            @QueryMap Map<String, Object> body);

    @GET("/v1/counselor/simpleList")
    Observable<BaseResult<SimpleConsultantListEntity>> getSimpleConsultantList(@HeaderMap Map<String, Object> headers,
                                                                               @QueryMap Map<String, Object> body);

    /**
     * The full counselor list is a POST with a body, while simpleList above is a GET with query
     * parameters. The parameters for the two lists therefore travel in different parts of the
     * request.
     */
    @POST("/v1/counselor/list")
    Observable<BaseResult<ConsultantListEntity>> getConsultantList(@HeaderMap Map<String, Object> headers,
                                                                   @Body Map<String, Object> body);

    /**
     * 热点推荐 热点列表
     */
    @GET("/v1/recommend/list")
    Observable<BaseResult<HotRecommendResponseEntity>> getHotRecommendList(@HeaderMap Map<String, Object> headers,
                                                                           @QueryMap Map<String, Object> body);

    /**
     * 热点推荐 热点详情
     */
    @GET("/v1/recommend/view")
    Observable<BaseResult<HotRecommendDetailsEntity>> getHotRecommend(@HeaderMap Map<String, Object> headers,
                                                                      @QueryMap Map<String, Object> body);

    /**
     * 热点推荐 热点中咨询师列表
     */
    @GET("/v1/recommend/counselor/list")
    Observable<BaseResult<HotRecommendConsultantList>> getHotRecommendConsultantList(@HeaderMap Map<String, Object> headers,
                                                                                     @QueryMap Map<String, Object> body);

    /**
     * 热点列表
     */
    @POST("/v1/hot_topic/list")
    Observable<BaseResult<HotPostEntity>> getHotPostList(@HeaderMap Map<String, Object> headers,
                                                         @Body Map<String, Object> body);


    /**
     * 热点中的热推荐咨询师
     */
    @GET("/v1/hot_topic/counselor/list")
    Observable<BaseResult<String>> getHotConsultantList(@HeaderMap Map<String, Object> headers,
                                                        @QueryMap Map<String, Object> body);

}
