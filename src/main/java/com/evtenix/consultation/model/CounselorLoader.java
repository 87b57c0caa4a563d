/*
 * Loads counselor-related data from the backend. Every method runs the same pipeline: it gets an
 * ApiWrapper bound to the backend URL and creates an ICounselorAPI proxy. It then calls the
 * endpoint with BaseLoader's token headers and the map returned by getParameter, does the network
 * work on an io thread, and delivers the result to the caller's observer on the Android main
 * thread. Nothing is returned, so a request can only be cancelled through the Disposable the
 * observer receives in onSubscribe.
 */
package com.evtenix.consultation.model;

import com.evtenix.consultation.api.ICounselorAPI;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantAttentionEntity;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * <p>标题：咨询师Model</p>
 */
public class CounselorLoader extends BaseLoader {

    /**
     * 咨询师详情（简版）
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getConsultantDetailsSimple(Map<String, Object> parameter, Observer<BaseResult<ConsultantDetailsSimpleEntity>> observer) {
        // getInstance with a URL builds a new wrapper and OkHttpClient on every call, so this
        // request does not share the client of earlier requests.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getConsultantDetailsSimpleList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 排名列表-咨询
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getRankList(Map<String, Object> parameter, Observer<BaseResult<RankListEntity>> observer) {
        // Headers are built at call time from Constants.token, so a request made after a 401 has
        // cleared the token goes out with an empty X-Access-Token.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getRankList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 排名列表-简版
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getSimpleRankList(Map<String, Object> parameter, BaseResultObserver<BaseResult<SimpleRankListEntity>> observer) {
        // Only this method requires a BaseResultObserver, so its result always goes through the
        // 401 and status handling there; the other methods accept any Observer.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getSimpleRankList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 咨询师服务项目查询
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getServiceProjectList(Map<String, Object> parameter, Observer<BaseResult<ServerProjectEntity>> observer) {
        // The parameter map is forwarded as it stands, because BaseLoader.getParameter returns it
        // unchanged and this class does not override it.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getServiceProjectList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 简版订单评价
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getSimpleOrderCommentList(Map<String, Object> parameter, Observer<BaseResult<SimpleOrderCommentEntity>> observer) {
        // subscribeOn(Schedulers.io()) moves the HTTP call off the caller's thread, so these
        // methods can be called from the main thread without blocking it.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getSimpleOrderCommentList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 咨询师搜索条件获取
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getSearchCond(Map<String, Object> parameter, Observer<BaseResult<ConsultantFilterEntity>> observer) {
        // observeOn(AndroidSchedulers.mainThread()) lets the observer's callbacks touch views and
        // show toasts; without it, results would arrive on an io thread.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getSearchCond(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 评价列表分页接口
     * @param parameter 参数
     * @param observer 观察者
     */
    public final void getOrderCommentList(Map<String, Object> parameter, Observer<BaseResult<OrderCommentEntity>> observer) {
        // onSubscribe, and with it BaseResultObserver's loading dialog, runs at once on the
        // calling thread, before any network result arrives.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getOrderCommentList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * （精简）咨询师类型列表
     * @param parameter 参数
     * @param observer 观察者
     */
    public final void getConsultantLabelList(Map<String, Object> parameter, Observer<BaseResult<ConsultantLabelEntity>> observer) {
        // A new ICounselorAPI proxy is created on each call from the wrapper just built, and this
        // loader caches no proxy.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getConsultantLabelList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 咨询师排序列表
     * @param parameter 参数
     * @param observer 观察者
     */
    public final void getConsultantSortList(Map<String, Object> parameter, Observer<BaseResult<ConsultantSortEntity>> observer) {
        // Gson fills the BaseResult of the sort entity from the response body, using the converter
        // factory set up in ApiWrapper.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getConsultantSortList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 关注的
     * @param parameter 参数
     * @param observer 观察者
     */
    public final void getConsultantAttention(Map<String, Object> parameter, Observer<BaseResult<ConsultantAttentionEntity>> observer) {
        // Network failures such as an unknown host reach the observer's onError on the main
        // thread, and BaseResultObserver reports that case as network unavailable.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getConsultantAttention(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 未关注
     * @param parameter 参数
     * @param observer 观察者
     */
    public final void getConsultantUnAttention(Map<String, Object> parameter, Observer<BaseResult<ConsultantUnAttentionEntity>> observer) {
        // This works like the followed list above; only the endpoint and the result entity differ.
        ApiWrapper.getInstance("https://backend.example").create(ICounselorAPI.class)
                .getConsultantUnAttention(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
