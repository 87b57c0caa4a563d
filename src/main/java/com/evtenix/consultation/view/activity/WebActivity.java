/*
 * Shows one web page in a WebView. initData first sets up the view's settings, then reads the URL
 * from the launching intent's extras under the key WEB_URL and loads it. It closes the screen when
 * the extras or the URL are missing or empty. The back button only finishes the activity, and no
 * presenter is created.
 */
package com.evtenix.consultation.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.controller.AgreementController;

/**
 * @ClassName: WebActivity
 * @Description: 网页浏览
 */
public class WebActivity extends BaseActivity<AgreementController.IPresenter> implements AgreementController.IView {


    @BindView(R.id.tv_content)
    WebView webView;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        settings.setJavaScriptEnabled(true); //开启javascript
        settings.setDomStorageEnabled(true); //开启DOM
        settings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true); //同上
        settings.setBlockNetworkImage(true);//是否显示网络图像
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置 WebView 布局方式：单列布局
        // This second setLayoutAlgorithm call replaces the first one, so the WebView lays out with
        // NARROW_COLUMNS.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置 WebView 布局方式：窄列布局

        //判断页面加载过程中是否需要加载图片，false为加载图片
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // On API 22 and above, an HTTPS page may not load any HTTP subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Clears the network-image block set above, so remote images on the page are loaded.
        webView.getSettings().setBlockNetworkImage(false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The empty-string default sends a missing key and an empty value down the same finish
            // path below.
            String url = bundle.getString("WEB_URL", "");
            if (!url.isEmpty()) {
                webView.loadUrl(url);
                return;
            }
        }
        finish();
    }

    @Override
    protected AgreementController.IPresenter initPresenter() {
        return null;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_agreement;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
