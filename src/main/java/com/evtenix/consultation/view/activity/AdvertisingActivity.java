/*
 * Shows a screen with an image and a round progress bar whose progress and text are set through
 * the setRoundProgressRateAndText view callback. BaseActivity's onCreate drives the layout, status
 * bar setup, view binding and presenter creation through the hooks overridden here.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IAdvertisingController;
import com.evtenix.consultation.presenter.AdvertisingPresenter;
import com.evtenix.consultation.utils.StatusBarUtil;
import com.evtenix.consultation.view.widget.RoundProgressBar;

public class AdvertisingActivity extends BaseActivity<IAdvertisingController.IPresenter> implements IAdvertisingController.IView {
    @BindView(R.id.pb_round)
    RoundProgressBar pbRound;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.iv)
    ImageView iv;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the custom exit animation replaces the default transition
        // for this close.
        overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IAdvertisingController.IPresenter initPresenter() {
        // mContext is already set when BaseActivity calls this, because it assigns mContext before
        // initView creates the presenter.
        return new AdvertisingPresenter(this, mContext);
    }

    @Override
    protected void initSystemData() {
        super.initSystemData();
        // Runs before setContentView in BaseActivity.onCreate, and passes true as BaseActivity
        // itself does.
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_advertising;
    }

    @Override
    public void setRoundProgressRateAndText(int progress, String time) {
        pbRound.setProgressAndText(progress, time);
    }

}
