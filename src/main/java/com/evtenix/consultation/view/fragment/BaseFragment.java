/*
 * Base class for the app's presenter-backed fragments: it inflates the subclass layout, binds
 * views with ButterKnife and then runs a fixed setup order of initPresenter, getRootLayout,
 * initData and initEvent. Each lifecycle callback from onStart to onDestroy is forwarded to the
 * presenter when one exists. The host activity is captured in onActivityCreated, and finish and
 * showTip act on it, so both do nothing before that point. onDestroy also unregisters EventBus and
 * releases the view bindings.
 */
package com.evtenix.consultation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IBaseFragmentController;
import com.evtenix.consultation.utils.EventBusUtils;

public abstract class BaseFragment<T extends IBaseFragmentController.IPresenter> extends Fragment implements IBaseFragmentController.IView {
    /**
     * 继承于该类的presenter
     */
    protected T mPresenter;
    /**
     * Activity的上下文
     */
    protected Context mContext;
    /**
     * 定义Unbinder，方便后面使用
     */
    private Unbinder mUnbinder;
    /**
     * 整个fragment的根部view
     */
    protected View rootLayout;
    /**
     * 底层activity 需要finish时使用
     **/
    private FragmentActivity mActivity;

    @Override
    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    //这里会在View创建完并且和Activity产生关联后才会执行，执行到这里的时候mActivity一定不为null，可用放心使用
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setContentLayout(), container, false);
        mContext = getContext();
        //生成butterKnife的注解
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    //根据fragment 的生命周期进行分发事件
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    //根据fragment 的生命周期进行分发事件
    @Override
    public void onPause() {
        super.onPause();

        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    //根据fragment 的生命周期进行分发事件
    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    //根据fragment 的生命周期进行分发事件
    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    //根据fragment 的生命周期进行分发事件
    @Override
    public void onDestroy() {
        // The presenter is notified before the bindings are cleared, so bound views still exist
        // during its onDestroy.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        //注销EventBus事件
        if (EventBusUtils.isRegistered(this)) {
            EventBusUtils.unregister(this);
        }
        // mUnbinder stays null if onCreateView never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void startActivity(

            Class c) {
        // Uses mContext, so this works only after onCreateView has set it.
        Intent intent = new Intent(mContext, c);
        startActivity(intent);
    }

    /**
     * 初始化fragment所有布局的地方
     */
    private void initView() {
        //先创建需要使用的presenter对象
        mPresenter = initPresenter();
        //将父层级的布局获取到
        rootLayout = getRootLayout();
        //在布局创建完使用view的地方
        initData();
        //初始化所有view事件的地方
        initEvent();
    }


    /**
     * 初始化presenter相关的
     */
    protected abstract T initPresenter();

    /**
     * 设置布局的地方
     */
    @LayoutRes
    protected abstract int setContentLayout();

    /**
     * 初始化数据的，在这一步已经初始化了view
     */
    protected abstract void initData();

    /**
     * 初始化所有view事件的地方
     */
    protected void initEvent() {

    }

    /**
     * 获取到整个布局的根布局
     *
     * @return r
     */
    @NonNull
    protected abstract View getRootLayout();

    @Override
    public void showTip(String tip) {
        if (mActivity != null) {
            // Posted to the UI thread so that showTip can be called from background callbacks.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rootLayout != null) {//决定在第22sdk以上版本执行
                        // Context.getColor(int) exists only from API 23, so on older versions no
                        // Snackbar is shown at all.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //设置提示框
                            Snackbar.make(rootLayout, tip, Snackbar.LENGTH_LONG)
                                    .setActionTextColor(mContext.getColor(R.color.colorAccent))
                                    .setAction("确定", null)
                                    .show();
                        }
                    }
                }
            });
        }
    }
}
