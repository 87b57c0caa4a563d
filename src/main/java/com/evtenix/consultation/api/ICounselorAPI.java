/*
 * Declares the counselor requests as a Retrofit interface: detail and simple views, sort types,
 * search conditions, labels, comments, rank lists, service projects, and following or unfollowing
 * a counselor. Each method turns a caller-built header map, plus either a POST body or GET query
 * parameters, into one HTTP request. It returns an RxJava Observable of BaseResult around the
 * typed data. Nothing is sent until the Observable is subscribed, and each new subscription sends
 * the request again.
 */
package com.evtenix.consultation.api;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantAttentionEntity;
import com.evtenix.consultation.bean.response.ConsultantDetailsEntity;
import com.evtenix.consultation.bean.response.ConsultantDetailsSimpleEntity;
import com.evtenix.consultation.bean.response.ConsultantFilterEntity;
import com.evtenix.consultation.bean.response.ConsultantLabelEntity;
import com.evtenix.consultation.bean.response.ConsultantSortEntity;
import com.evtenix.consultation.bean.response.ConsultantUnAttentionEntity;
import com.evtenix.consultation.bean.response.OrderCommentEntity;
import com.evtenix.consultation.bean.response.RankListEntity;
import com.evtenix.consultation.bean.response.ServerProjectEntity;
import com.evtenix.consultation.bean.response.SimpleOrderCommentEntity;
import com.evtenix.consultation.bean.response.SimpleRankListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every method takes its headers as a Map, so the caller decides per call which headers go out.
 * Retrofit rejects a null map, or a null value in it, with an IllegalArgumentException before any
 * request is made. Values are Objects and become header strings through the string converter,
 * which by default uses toString.
 */
public interface ICounselorAPI {
    /**
     * Counselor details are fetched by POST, so the map's entries travel in the serialized request
     * body. The simpleView call below sends its map as query parameters instead.
     */
    @POST("/v1/counselor/view")
    Observable<BaseResult<ConsultantDetailsEntity>> getConsultantDetailsList(@HeaderMap Map<String, Object> headers,
                                                                             @Body Map<String, Object> body);

    @GET("/v1/counselor/sort_type")
    Observable<BaseResult<ConsultantSortEntity>> getConsultantSortList(@HeaderMap Map<String, Object> headers,
                                                                       @QueryMap Map<String, Object> body);

    @GET("/v1/counselor/myComment")
    Observable<BaseResult<SimpleOrderCommentEntity>> getSimpleOrderCommentList(@HeaderMap Map<String, Object> headers,
                                                                               @QueryMap Map<String, Object> body);

    /**
     * The myComment path above and this comment/list path return different entity types,
     * SimpleOrderCommentEntity and OrderCommentEntity, so the caller picks the method by the shape
     * it needs.
     */
    @GET("/v1/counselor/comment/list")
    Observable<BaseResult<OrderCommentEntity>> getOrderCommentList(@HeaderMap Map<String, Object> headers,
                                                                   @QueryMap Map<String, Object> body);

    @GET("/v1/counselor/searchCond")
    Observable<BaseResult<ConsultantFilterEntity>> getSearchCond(@HeaderMap Map<String, Object> headers,
                                                                 @QueryMap Map<String, Object> body);

    @GET("/v1/counselor/simpleView")
    Observable<BaseResult<ConsultantDetailsSimpleEntity>> getConsultantDetailsSimpleList(@HeaderMap Map<String, Object> headers,
                                                                                         @QueryMap Map<String, Object> body);

    /**
     * 获取咨询师标签列表
     */
    @POST("/v1/counselor/label/list")
    Observable<BaseResult<ConsultantLabelEntity>> getConsultantLabelList(@HeaderMap Map<String, Object> headers,
                                                                         @Body Map<String, Object> body);

    /**
     * 排行列表
     */
    @POST("/v1/rank/list")
    Observable<BaseResult<RankListEntity>> getRankList(@HeaderMap Map<String, Object> headers,
                                                       @Body Map<String, Object> body);

    /**
     * 排行列表 简单版
     */
    @POST("/v1/rank/simpleList")
    Observable<BaseResult<SimpleRankListEntity>> getSimpleRankList(@HeaderMap Map<String, Object> headers,
                                                                   @Body Map<String, Object> body);

    /**
     * get  服务项目列表
     */
    @GET("/v1/project/list")
    Observable<BaseResult<ServerProjectEntity>> getServiceProjectList(@HeaderMap Map<String, Object> headers,
                                                                      @QueryMap Map<String, Object> body);

    /**
     * 关注
     */
    @POST("/v1/customer/follow")
    Observable<BaseResult<ConsultantAttentionEntity>> getConsultantAttention(@HeaderMap Map<String, Object> headers,
                                                                             @Body Map<String, Object> body);

    /**
     * 取消关注
     */
    @POST("/v1/customer/cancelFollow")
    Observable<BaseResult<ConsultantUnAttentionEntity>> getConsultantUnAttention(@HeaderMap Map<String, Object> headers,
                                                                                 @Body Map<String, Object> body);

}
