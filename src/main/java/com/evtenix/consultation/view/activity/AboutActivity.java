/*
 * Shows the about-us text from the backend in a WebView. initPresenter builds the presenter with
 * this view and the base class's context, and the presenter delivers the HTML through
 * setContentInfo. The screen inflates the activity_agreement layout, and the back arrow finishes
 * the activity.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.IAboutUsController;
import com.evtenix.consultation.presenter.AboutUsPresenter;

/**
 * 关于我们：shows the backend's HTML text.
 */
public class AboutActivity extends BaseActivity<IAboutUsController.IPresenter> implements IAboutUsController.IView {
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.tv_content)
    WebView webView;

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IAboutUsController.IPresenter initPresenter() {
        return new AboutUsPresenter(this, mContext);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    public void setContentInfo(String info) {
        // The base URL and history URL are both null, so relative references in the HTML have no
        // server to resolve against; the markup is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
