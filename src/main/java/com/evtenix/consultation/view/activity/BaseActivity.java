/*
 * Provides the shared lifecycle for the app's screens. onCreate fixes portrait orientation, styles
 * the status bar, sets the subclass's layout and binds views, then builds the presenter and runs
 * the subclass setup hooks. Each later lifecycle callback is forwarded to the presenter when one
 * exists, and onDestroy releases the presenter, any event bus registration and the view bindings.
 * onResume checks the network first and, while offline, shows a retry dialog instead of resuming
 * the presenter.
 */
package com.evtenix.consultation.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.transition.Slide;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IBaseActivityController;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.utils.StatusBarUtil;
import com.evtenix.consultation.view.dialog.TextDialog;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;

public abstract class BaseActivity<T extends IBaseActivityController.IPresenter> extends AppCompatActivity implements IBaseActivityController.IView {
    private static final int CAMERA_JAVA_REQUEST_CODE = 1;//相机或存储卡读写权限的请求码
    protected Context mContext;
    protected T mPresenter;
    private Unbinder mUnbinder;
    protected View rootLayout;//Activity根布局

    /**
     * Holds the network warning dialog so that onPause and a repeated offline onResume can dismiss
     * the one already shown.
     */
    private TextDialog textDialog;

    /**
     * Called at the end of onCreate after view binding, so getRootLayout and initData can use
     * bound views and initPresenter can use mContext.
     */
    private void initView() {
        mPresenter = initPresenter();
        rootLayout = getRootLayout();
        initData();
        initEvent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果是android 6.0以上版本 请求权限
            // Asks for camera and storage access together, but only when the platform reports that
            // no rationale should be shown for the camera.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {//相机权限
                //申请相机或存储卡读写权限
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_JAVA_REQUEST_CODE);
            }
        }
    }

    //设置转换动画
    private void setupWindowAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide();
            slide.setDuration(1000);
            getWindow().setEnterTransition(slide);
        }
    }

    protected abstract @NonNull
    View getRootLayout();

    protected abstract void initData();

    protected void initEvent() {

    }

    protected abstract T initPresenter();

    protected void initSystemData() {
    }

    /**
     * 状态栏透明
     */
    public void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        Window window = getWindow();
        // From Android 5.0 onward the content is laid out under the status bar and the bar itself
        // is painted transparent; on 4.4 only the translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | flag);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the presenter after the default handling, and is dropped if no
        // presenter was created.
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏显示
        makeStatusBarTransparent();//状态栏透明
        CodeLog.d("darkTheme : " + StatusBarUtil.setStatusBarDarkTheme(this, true));
        // Order matters: initSystemData runs before the layout is set, ButterKnife.bind runs after
        // it so the views exist, and initView runs last because it needs the bound views and
        // mContext.
        initSystemData();
        setContentView(setContentLayout());
        setupWindowAnimations();//设置过渡动画
        mContext = this;
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, then the event bus registration and the bindings are
        // released; unbind runs only once, because a second call on the same binding throws.
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (EventBusUtils.isRegistered(this)) {
            EventBusUtils.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed so that it is not left showing on a window that is leaving the
        // foreground.
        if (textDialog != null && textDialog.isShowing()) {
            textDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is resumed only when the network is available; otherwise a new dialog
        // replaces any one already showing and the method returns early.
        boolean IsNetWorkEnable = NetWorkUtils.IsNetWorkEnable(mContext);
        CodeLog.i("网络是否可用：" + IsNetWorkEnable);
        if (!IsNetWorkEnable) {
            if (textDialog != null && textDialog.isShowing()) {
                textDialog.dismiss();
            }
            textDialog = new TextDialog(mContext);
            textDialog.create();
            textDialog.setTitle("网络不可用");
            textDialog.setContent("当前网络不可用,请检查网络设置");
            textDialog.setCancelText("重试");
            textDialog.setConfirmText("去设置");
            textDialog.setEventListener(new TextDialog.EventConfig() {
                @Override
                public void onCancel() {
                    // Retry re-runs this check, so the dialog is replaced again if the network is
                    // still down, or the presenter is resumed if the network has come back.
                    BaseActivity.this.onResume();
                }

                @Override
                public void onConfirm() {
                    // Opens the system Wi-Fi settings screen; coming back from it brings this
                    // activity to the foreground and onResume runs the check again.
                    BaseActivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
            textDialog.show();
            return;
        }

        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    protected abstract @LayoutRes
    int setContentLayout();

    /**
     * 底部弹出消息
     *
     * @param des 消息内容
     */
    @Override
    public void showTips(final String des) {
        // Posted with runOnUiThread so it can be called from worker threads; nothing is shown
        // before rootLayout is set, or below Android 6.0, where Context.getColor(int) is
        // unavailable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rootLayout != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Snackbar.make(rootLayout, des, Snackbar.LENGTH_LONG).setActionTextColor(getColor(R.color.colorAccent)).setAction("确定", null).show();
                    }
                }
            }
        });
    }

    /**
     * Same as showTips(String), except that listener runs when the 确定 action is tapped.
     */
    public void showTips(final String des, final View.OnClickListener listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rootLayout != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Snackbar.make(rootLayout, des, Snackbar.LENGTH_LONG).setActionTextColor(getColor(R.color.colorAccent)).setAction("确定", listener).show();
                    }
                }
            }
        });
    }

    @Override
    public void startActivity(Class cls) {
        startActivity(new Intent(mContext, cls));
    }

    @Override
    public void startActivityForResult(Class cls, int request) {
        startActivityForResult(new Intent(mContext, cls), request);
    }
}
