/*
 * Shows the splash screen. initData loads an image URL stored under the "IMAGE" key into the icon
 * with Glide. A tap on the leapfrog view hands control to the SplashPresenter through next().
 * Finishing the activity plays a custom exit transition.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.ISplashController;
import com.evtenix.consultation.presenter.SplashPresenter;
import com.evtenix.consultation.utils.SpUtil;

public class SplashActivity extends BaseActivity<ISplashController.IPresenter> implements ISplashController.IView {
    @BindView(R.id.im_icon)
    ImageView imIcon;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.leapfrog)
    TextView leapfrog;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition is called right after finish so the exit uses tran_in and
        // tran_out rather than the default animation.
        overridePendingTransition(R.anim.tran_in,R.anim.tran_out);
    }

    @Override
    @NonNull
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        //加载图片
        String image = SpUtil.getInstance().getString("IMAGE");
        // If the load fails, error() shows ic_def_aut in the icon instead.
        Glide.with(mContext).load(image).error(R.drawable.ic_def_aut).into(imIcon);
    }

    @Override
    protected ISplashController.IPresenter initPresenter() {
        return new SplashPresenter(this,mContext);
    }

    @OnClick(R.id.leapfrog)
    public void onLeapfrogClicked() {
        // Moving on from this screen is left to the presenter; the activity keeps no state of its
        // own for it.
        mPresenter.next();
    }
}
