/*
 * Shows the service agreement in a WebView. initData configures the WebView, then requests the
 * agreement through LoginMangeLoader with an empty parameter map and loads the URL from the
 * reply's services field. The page uses no presenter: initPresenter returns null, so nothing here
 * may call mPresenter. Failures and replies without data are only logged.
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
 * 服务协议页
 */
public class ServerAgreementActivity extends BaseActivity<AgreementController.IPresenter>
        implements AgreementController.IView {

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
        // Where a setting is set twice below, the later call wins: network images end up
        // unblocked, and the layout algorithm ends as NARROW_COLUMNS.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setUseWideViewPort(true);//设定支持viewport
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // setMixedContentMode is only called on API levels above LOLLIPOP; with NEVER_ALLOW, a
        // secure page will not load insecure sub-resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);

        LoginMangeLoader loader = new LoginMangeLoader();
        loader.getAgreement(new HashMap<>(), new BaseResultObserver<BaseResult<AgreementEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                CodeLog.e("加载失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<AgreementEntity> result) {
                AgreementEntity data = result.getData();
                // A successful response whose data field is null goes through onErrorListener, so
                // it is logged the same way as a failed request.
                if (data == null) {
                    onErrorListener("为获取到数据");
                } else {
                    webView.loadUrl(data.getServices());
                }
            }
        });
    }

    @Override
    protected AgreementController.IPresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_agreement;
    }
}
