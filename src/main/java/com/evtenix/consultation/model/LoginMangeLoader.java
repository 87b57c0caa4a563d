/*
 * Sends the login and registration requests to the backend as asynchronous calls on ILoginAPI.
 * Every method takes the same path: it gets an ILoginAPI proxy from ApiWrapper for the shared base
 * URL, adds the header token, and converts the caller's map with getParameter from BaseLoader. It
 * then runs the request on the io scheduler and hands the BaseResult to the caller's Observer on
 * the Android main thread. The class keeps no fields, so calls are independent and may come in any
 * order. Any sequence between requests is left to the caller.
 */
package com.evtenix.consultation.model;

import com.evtenix.consultation.api.ILoginAPI;
import com.evtenix.consultation.bean.response.AgreementEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.IsLoginEntity;
import com.evtenix.consultation.bean.response.IsRegisterEntity;
import com.evtenix.consultation.bean.response.LoginEntity;
import com.evtenix.consultation.bean.response.RegisterEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * All methods are final and void, so results reach callers only through the Observer they pass in.
 * Cancelling is possible only through the Disposable that Observer receives in onSubscribe.
 */
public class LoginMangeLoader extends BaseLoader {

    /**
     * The Observer's type argument must match what ILoginAPI.isRegister emits, BaseResult of
     * IsRegisterEntity, or the subscribe call will not compile.
     */
    public final void isRegister(Map<String, Object> map, Observer<BaseResult<IsRegisterEntity>> entityObserver) {
        // A proxy is requested from ApiWrapper on every call rather than kept in a field, and each
        // method in this class repeats this lookup with the same base URL.
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        // subscribeOn keeps the network work off the caller's thread. observeOn posts onNext,
        // onError and onComplete to the main thread so the Observer may touch views; without it
        // the callbacks would arrive on the thread the request emits on.
        api.isRegister(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * The payload is typed Object, so no entity class is bound to what the Observer receives.
     */
    public final void getCaptcha(Map<String, Object> map, Observer<BaseResult<Object>> entityObserver) {
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        api.getCaptcha(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Uses the same untyped payload as getCaptcha, and its map goes through getParameter before
     * sending, like every request here.
     */
    public final void checkCaptcha(Map<String, Object> map, Observer<BaseResult<Object>> entityObserver) {
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        api.checkCaptcha(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Delivers a RegisterEntity, and a failed request reaches the Observer's onError on the main
     * thread with no retry in this method.
     */
    public final void register(Map<String, Object> map, Observer<BaseResult<RegisterEntity>> entityObserver) {
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        api.register(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * login and smsLogin both deliver LoginEntity, while the WeChat, status and binding calls
     * deliver IsLoginEntity, so one Observer cannot serve both groups.
     */
    public final void login(Map<String, Object> map, Observer<BaseResult<LoginEntity>> entityObserver) {
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        api.login(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }


    /**
     * Shares its LoginEntity result type with login, so one Observer class can handle either login
     * route.
     */
    public final void smsLogin(Map<String, Object> map, Observer<BaseResult<LoginEntity>> entityObserver) {
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        api.smsLogin(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }


    /**
     * Shares the IsLoginEntity result type with statusLogin and bindWechatUserMobile.
     */
    public final void wechatLogin(Map<String, Object> map, Observer<BaseResult<IsLoginEntity>> entityObserver) {
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        api.wechatLogin(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Sends the header token like every other call here, and delivers IsLoginEntity rather than
     * the LoginEntity of the password and SMS logins.
     */
    public final void statusLogin(Map<String, Object> map, Observer<BaseResult<IsLoginEntity>> entityObserver) {
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        api.statusLogin(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Has an untyped Object payload, as with the captcha calls.
     */
    public final void resetPassword(Map<String, Object> map, Observer<BaseResult<Object>> entityObserver) {
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        api.resetPassword(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }



    /**
     * Delivers IsLoginEntity, the same type as wechatLogin, so one Observer can follow the WeChat
     * path through binding.
     */
    public final void bindWechatUserMobile(Map<String, Object> map, Observer<BaseResult<IsLoginEntity>> entityObserver) {
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        api.bindWechatUserMobile(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }

    /**
     * Delivers an AgreementEntity and still attaches the header token and converted map, exactly
     * as the account-changing requests do.
     */
    public final void getAgreement(Map<String, Object> map, Observer<BaseResult<AgreementEntity>> entityObserver) {
        ILoginAPI api = ApiWrapper.getInstance("https://app-backend.example").create(ILoginAPI.class);
        api.getAgreement(getHeaderToken(), getParameter(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entityObserver);

    }



}
