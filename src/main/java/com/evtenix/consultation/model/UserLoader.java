/*
 * Reads and updates user data, uploads images and logs out through IUserAPI. Each method builds
 * its own proxy from ApiWrapper and sends the header token with the map converted by getParameter.
 * It then hands a typed BaseResult to the caller's Observer. The class keeps no fields, so the
 * calls are independent and need no particular order.
 */
package com.evtenix.consultation.model;

import com.evtenix.consultation.api.IUserAPI;
import com.evtenix.consultation.bean.response.AboutUsEntity;
import com.evtenix.consultation.bean.response.AttentionEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.QuestionEntity;
import com.evtenix.consultation.bean.response.RegionEntity;
import com.evtenix.consultation.bean.response.UserInfoEntity;
import com.evtenix.consultation.bean.response.CustomerServiceConfigEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * User requests go through IUserAPI with the same io-then-main-thread pattern.
 */
public class UserLoader extends BaseLoader {

    /**
     * Delivers UserInfoEntity, and the Observer's type argument must match it or subscribe will
     * not compile.
     */
    public final void getUserInfo(Map<String, Object> map, Observer<BaseResult<UserInfoEntity>> entityObserver) {
        IUserAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IUserAPI.class);
        api.getUserInfo(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * The only call here with a List payload; the Observer receives BaseResult of List of
     * RegionEntity.
     */
    public final void getRegion(Map<String, Object> map, Observer<BaseResult<List<RegionEntity>>> entityObserver) {
        IUserAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IUserAPI.class);
        api.getRegion(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

    /**
     * getSex and upLoadImage both deliver a String array, so their Observers share one type.
     */
    public final void getSex(Map<String, Object> map, Observer<BaseResult<String[]>> entityObserver) {
        IUserAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IUserAPI.class);
        api.getSex(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

    /**
     * Delivers AboutUsEntity on the main thread, with the header token attached as for every
     * request.
     */
    public final void getAboutUS(Map<String, Object> map, Observer<BaseResult<AboutUsEntity>> entityObserver) {
        IUserAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IUserAPI.class);
        api.getAboutUS(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

    /**
     * Delivers a QuestionEntity, and failures surface only through onError.
     */
    public final void getQuestion(Map<String, Object> map, Observer<BaseResult<QuestionEntity>> entityObserver) {
        IUserAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IUserAPI.class);
        api.getQuestion(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

    /**
     * Delivers CustomerServiceConfigEntity, with the map converted by getParameter like every
     * other call.
     */
    public final void getCustomerServiceConfig(Map<String, Object> map, Observer<BaseResult<CustomerServiceConfigEntity>> entityObserver) {
        IUserAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IUserAPI.class);
        api.getCustomerServiceConfig(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

    /**
     * Delivers AttentionEntity for the follow list.
     */
    public final void getFollowList(Map<String, Object> map, Observer<BaseResult<AttentionEntity>> entityObserver) {
        IUserAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IUserAPI.class);
        api.getFollowList(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

    /**
     * updateUserInfo and logOut both deliver BaseResult of String, so the Observer receives text
     * rather than an entity.
     */
    public final void updateUserInfo(Map<String, Object> map, Observer<BaseResult<String>> entityObserver) {
        IUserAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IUserAPI.class);
        api.updateUserInfo(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

    /**
     * The image travels inside the map through getParameter like any other field, and this method
     * does no multipart or file handling of its own.
     */
    public final void upLoadImage(Map<String, Object> map, Observer<BaseResult<String[]>> entityObserver) {
        IUserAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IUserAPI.class);
        api.upLoadImage(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

    /**
     * This only sends the logout request; nothing in this method clears the header token, so any
     * local sign-out state must be reset by the caller.
     */
    public final void logOut(Map<String, Object> map, Observer<BaseResult<String>> entityObserver) {
        IUserAPI api = ApiWrapper.getInstance("https://app-backend.example").create(IUserAPI.class);
        api.logOut(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

}
