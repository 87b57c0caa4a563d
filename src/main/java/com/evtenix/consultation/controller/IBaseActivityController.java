package com.evtenix.consultation.controller;

import android.content.Intent;

/**
 * Activity screens extend this interface. Fragment screens use IBaseFragmentController, which does
 * not extend IController.
 */
public interface IBaseActivityController extends IController {

    interface IView extends IController.IView {
        /**
         * Most of these match Activity method signatures, so an Activity can implement the view
         * directly. showTips, startActivity(Class) and startActivityForResult(Class, int) do not
         * match and need their own code.
         */
        Intent getIntent();
        void setResult(int code);
        void setResult(int code, Intent data);
        void showTips(String tips);
        void startActivity(Class kls);
        void startActivity(Intent intent);
        void startActivityForResult(Intent intent, int requestCode);
        void startActivityForResult(Class kl, int requestCode);
    }

    interface IPresenter extends IController.IPresenter {
        void onStart();
        void onPause();
        void onStop();
        void onResume();
        void onDestroy();
        /**
         * The view must forward the activity's result callback here. Nothing else delivers it to
         * the presenter.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
