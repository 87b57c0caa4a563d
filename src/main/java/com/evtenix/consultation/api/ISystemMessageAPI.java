/*
 * Declares the three system-message requests as Retrofit methods: the list and a single message's
 * detail by GET with query parameters, and marking messages read by POST with a body.
 */
package com.evtenix.consultation.api;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.SystemMessageDetailsEntity;
import com.evtenix.consultation.bean.response.SystemMessageListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Each call returns an RxJava Observable of BaseResult that sends its request on subscription.
 * markSystemMessageRead leaves its data untyped as Object. Retrofit fails the call if the header
 * or parameter map passed in is null.
 */
public interface ISystemMessageAPI {
    /**
     * 系统消息列表
     */
    @GET("/v1/system_msg/list")
    Observable<BaseResult<SystemMessageListEntity>> getSystemMessageList(@HeaderMap Map<String, Object> headers,
                                                                         @QueryMap Map<String, Object> body);

    /**
     * Fetches the detail of one system message from the system_msg view path.
     */
    @GET("/v1/system_msg/view")
    Observable<BaseResult<SystemMessageDetailsEntity>> getSystemMessageDetails(@HeaderMap Map<String, Object> headers,
                                                                               @QueryMap Map<String, Object> body);

    /**
     * 已读
     */
    @POST("/v1/system_msg/read")
    Observable<BaseResult<Object>> markSystemMessageRead(@HeaderMap Map<String, Object> headers,
                                                         @Body Map<String, Object> body);

}
