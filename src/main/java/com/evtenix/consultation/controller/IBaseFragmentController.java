/*
 * Base view and presenter contracts for fragments. Unlike the activity contract, this extends
 * nothing, so its IView declares finish itself.
 */
package com.evtenix.consultation.controller;

import android.content.Intent;

//Fragment生命周期的接口回调
public interface IBaseFragmentController {

    interface IPresenter {
        void onPause();
        void onStop();
        void onResume();
        void onStart();
        void onDestroy();
    }

    interface IView {
        void startActivity(Class kl);
        void startActivity(Intent intent);
        void finish();
        void showTip(String tip);
    }
}
