/*
 * Shows the user agreement page. initData configures the WebView, then requests agreement data
 * through LoginMangeLoader and loads the returned address into the WebView. A failed request or an
 * empty payload only writes a log line, so the page stays blank in both cases. No presenter is
 * created, and the back button simply finishes the activity.
 */
package com.evtenix.consultation.view.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.AgreementEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.controller.AgreementController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.LoginMangeLoader;
import com.evtenix.consultation.utils.CodeLog;

import java.util.HashMap;

/**
 * Title: 用户协议展示页面
 */
public class UserAgreementActivity extends BaseActivity<AgreementController.IPresenter> implements AgreementController.IView {
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.tv_content)
    WebView webView;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_agreement;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    @NonNull
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        // All settings are applied before the request starts, because its success callback may
        // load the page at any time after this.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setJavaScriptEnabled(true); //启用js功能
        webSettings.setDomStorageEnabled(true); //开启 DOM storage API 功能
        // A wide viewport combined with overview mode scales the page so that its full width fits
        // the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //使用单列显示
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //不允许 http 和 https 混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);//如果不设置，则首次不会加载图片
        // An empty parameter map is sent. The observer then receives either onErrorListener with a
        // message or onSucceedListener with the parsed result.
        new LoginMangeLoader().getAgreement(new HashMap<>(), new BaseResultObserver<BaseResult<AgreementEntity>>(mContext) {
            @Override
            public void onErrorListener(String msg) {
                CodeLog.e("加载失败：" + msg);
            }

            @Override
            public void onSucceedListener(BaseResult<AgreementEntity> result) {
                AgreementEntity data = result.getData();
                // A successful response without data goes down the same error path, so both cases
                // end in a single log line.
                if (data == null) {
                    onErrorListener("为获取到数据");
                } else {
                    //加载需要显示的网页
                    webView.loadUrl(data.getAgreement());
                }
            }
        });
    }

    @Override
    protected AgreementController.IPresenter initPresenter() {
        // Returning null leaves mPresenter null for this activity; no code in this class calls it.
        return null;
    }

}
