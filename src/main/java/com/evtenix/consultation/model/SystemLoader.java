/*
 * Each system-message request gets an ISystemMessageAPI proxy from ApiWrapper and attaches the
 * header token and the map converted by getParameter. The request runs on the io scheduler, and
 * its BaseResult goes to the caller's Observer on the Android main thread. No state is kept
 * between calls.
 */
package com.evtenix.consultation.model;

import com.evtenix.consultation.api.ISystemMessageAPI;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.SystemMessageDetailsEntity;
import com.evtenix.consultation.bean.response.SystemMessageListEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * System message requests go through ISystemMessageAPI: the list, one message's details, and
 * marking a message read.
 */
public class SystemLoader extends BaseLoader {

    /**
     * Delivers a SystemMessageListEntity, and errors reach the Observer's onError with no retry
     * here.
     */
    public final void getSystemMessageList(Map<String, Object> map, Observer<BaseResult<SystemMessageListEntity>> entityObserver) {
        ISystemMessageAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ISystemMessageAPI.class);
        api.getSystemMessageList(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

    /**
     * Delivers SystemMessageDetailsEntity, and the map must already identify the message wanted.
     */
    public final void getSystemMessageDetails(Map<String, Object> map, Observer<BaseResult<SystemMessageDetailsEntity>> entityObserver) {
        ISystemMessageAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ISystemMessageAPI.class);
        api.getSystemMessageDetails(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

    /**
     * Carries an untyped Object payload, so the Observer gets no entity class for the result.
     */
    public final void markSystemMessageRead(Map<String, Object> map, Observer<BaseResult<Object>> entityObserver) {
        ISystemMessageAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ISystemMessageAPI.class);
        api.markSystemMessageRead(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);
    }

}
