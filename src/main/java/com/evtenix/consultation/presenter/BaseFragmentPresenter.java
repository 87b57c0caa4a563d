/*
 * Base for fragment presenters: it keeps the view and context, gives empty lifecycle hooks for
 * subclasses to override, and sends navigation and closing through the view.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.controller.IBaseFragmentController;

public abstract class BaseFragmentPresenter<V extends IBaseFragmentController.IView> implements IBaseFragmentController.IPresenter {
    protected V mView;
    protected Context mContext;

    public BaseFragmentPresenter(V view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    /**
     * The lifecycle hooks are empty, so a subclass overrides only the ones it uses.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 跳转活动
     */
    protected void startActivity(Intent intent) {
        mView.startActivity(intent);
    }

    /**
     * 跳转活动
     */
    protected void startActivity(Class activityClass) {
        mView.startActivity(activityClass);
    }

    /**
     * 跳转活动
     */
    protected void startActivity(Class activityClass, String key, String value) {
        // Builds the intent with one string extra, then takes the same path as
        // startActivity(Intent).
        Intent intent = new Intent(mContext, activityClass);
        intent.putExtra(key, value);
        mView.startActivity(intent);
    }

    /**
     * 关闭页面
     */
    protected void finish() {
        mView.finish();
    }
}
