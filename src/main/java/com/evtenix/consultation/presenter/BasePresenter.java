package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.controller.IBaseActivityController;

/**
 * Base of the activities' presenters. The lifecycle hooks are empty by default, so subclasses
 * override only the ones they need. Navigation and finishing go through the view.
 */
public abstract class BasePresenter<V extends IBaseActivityController.IView> implements IBaseActivityController.IPresenter {
    protected V mView;
    protected Context mContext;

    public BasePresenter(V view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected Intent getIntent() {
        return mView.getIntent();
    }

    protected void startActivity(Intent intent) {
        mView.startActivity(intent);
    }

    protected void startActivity(Class activityClass) {
        mView.startActivity(activityClass);
    }

    protected void finish() {
        mView.finish();
    }
}
