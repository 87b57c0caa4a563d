/*
 * Loads home-page data from the backend through IHomeAPI. Each method follows the same pipeline:
 * it builds a fresh ApiWrapper for the backend URL and calls one endpoint with the token headers
 * and the parameter map. The request runs on an io thread and the result reaches the given
 * observer on the Android main thread. The loader keeps no state between calls and leaves every
 * outcome, success or error, to the observer.
 */
package com.evtenix.consultation.model;

import com.evtenix.consultation.api.IHomeAPI;
import com.evtenix.consultation.bean.response.AdvertisingEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantListEntity;
import com.evtenix.consultation.bean.response.HomePageEntity;
import com.evtenix.consultation.bean.response.HotPostEntity;
import com.evtenix.consultation.bean.response.HotRecommendConsultantList;
import com.evtenix.consultation.bean.response.HotRecommendDetailsEntity;
import com.evtenix.consultation.bean.response.HotRecommendResponseEntity;
import com.evtenix.consultation.bean.response.SimpleConsultantListEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * <p>标题：HomeMangeLoader</p>
 */
public class HomeMangeLoader extends BaseLoader {

    /**
     * banner获取
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getBannerData(Map<String, Object> parameter, Observer<BaseResult<AdvertisingEntity>> observer) {

        // Building the wrapper here also replaces ApiWrapper's shared instance, so code that later
        // calls getInstance() without a URL gets this one.
        ApiWrapper.getInstance("https://backend.example").create(IHomeAPI.class)
                .getBannerData(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 热门推荐详情
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getHotRecommend(Map<String, Object> parameter, Observer<BaseResult<HotRecommendDetailsEntity>> observer) {
        // Besides the token, the header map carries platform-type android and app-version 95 from
        // BaseLoader.
        ApiWrapper.getInstance("https://backend.example").create(IHomeAPI.class)
                .getHotRecommend(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 热门推荐列表分页接口
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getHotRecommendList(Map<String, Object> parameter, Observer<BaseResult<HotRecommendResponseEntity>> observer) {
        // Any paging or filter values travel only inside the parameter map; the loader adds none
        // of its own.
        ApiWrapper.getInstance("https://backend.example").create(IHomeAPI.class)
                .getHotRecommendList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 热门帖子列表
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getHotPostList(Map<String, Object> parameter, Observer<BaseResult<HotPostEntity>> observer) {
        // A null body or a failed call goes straight to the observer, since this method adds no
        // handling of its own.
        ApiWrapper.getInstance("https://backend.example").create(IHomeAPI.class)
                .getHotPostList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 热门推荐咨询师接口
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getHotRecommendConsultantList(Map<String, Object> parameter, Observer<BaseResult<HotRecommendConsultantList>> observer) {
        // The proxy is bound to the wrapper just built, which has the default 60-second connect
        // and read timeouts.
        ApiWrapper.getInstance("https://backend.example").create(IHomeAPI.class)
                .getHotRecommendConsultantList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 咨询师列表
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getConsultantList(Map<String, Object> parameter, Observer<BaseResult<ConsultantListEntity>> observer) {
        // Callbacks arrive on the main thread, so the observer can update the consultant list view
        // directly.
        ApiWrapper.getInstance("https://backend.example").create(IHomeAPI.class)
                .getConsultantList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 精简咨询师列表
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getSimpleConsultantList(Map<String, Object> parameter, Observer<BaseResult<SimpleConsultantListEntity>> observer) {
        // Like every method here it returns void, so the caller cancels through the Disposable
        // handed to its observer.
        ApiWrapper.getInstance("https://backend.example").create(IHomeAPI.class)
                .getSimpleConsultantList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取首页
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void homePage(Map<String, Object> parameter, Observer<BaseResult<HomePageEntity>> observer) {
        // The result arrives once through onNext and then onComplete, and for a BaseResultObserver
        // onComplete hides the loading dialog.
        ApiWrapper.getInstance("https://backend.example").create(IHomeAPI.class)
                .homePage(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 热门咨询搜索信息
     *
     * @param parameter  参数
     * @param observer 观察者
     */
    public final void getHotConsultantList(Map<String, Object> parameter, Observer<BaseResult<String>> observer) {
        // Unlike the other methods, the observer takes BaseResult<String>, so the payload is read
        // as a String rather than mapped to an entity class.
        ApiWrapper.getInstance("https://backend.example").create(IHomeAPI.class)
                .getHotConsultantList(getHeaderToken(), getParameter(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
