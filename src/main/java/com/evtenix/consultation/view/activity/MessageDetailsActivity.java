/*
 * Shows one system message, with its title, creation time and HTML body, in a WebView. initData
 * first sets up the WebView, then reads the message uuid from the launching Intent's extras and
 * requests the details through SystemLoader. On success, the name and creation time fill the two
 * text views, and the body is wrapped in a styled HTML page and loaded. A failed request or
 * missing data is only logged, so the views stay empty. The back button finishes the activity.
 */
package com.evtenix.consultation.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.SystemMessageDetailsEntity;
import com.evtenix.consultation.controller.IMessageDetailsController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.SystemLoader;
import com.evtenix.consultation.utils.CodeLog;

import java.util.Map;
import java.util.TreeMap;

public class MessageDetailsActivity extends BaseActivity<IMessageDetailsController.IPresenter> implements IMessageDetailsController.IView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.tv_web_title)
    TextView tvWebTitle;
    @BindView(R.id.tv_web_time)
    TextView tvWebTime;
    @BindView(R.id.web_details)
    WebView webView;

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and script-opened windows are enabled so that scripts in the
        // message body can run.
        settings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        //将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //关闭渲染等待，等网页图片
        settings.setBlockNetworkImage(true);
        //是否允许访问文件
        settings.setAllowFileAccess(true);
        //保存表单数据
        settings.setSaveFormData(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);
        //开启domStorage
        settings.setDomStorageEnabled(true);
        //启动支持javascript弹出框
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //适应手机屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Returning false lets the WebView itself follow any link tapped inside the message, so
        // the link is not handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });

        webView.setWebChromeClient(new WebChromeClient());
        //不允许混合内容
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Network images were blocked earlier in this method and are unblocked here, before any
        // content is loaded, so images in the body are fetched.
        webView.getSettings().setBlockNetworkImage(false);
        //使用utf-8加载字段，防止中文乱码问题
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        //使用 cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from Lollipop on, hence the version check before
        // calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
    }

    /**
     * 设置H5页面的数据,不包括链接类型,并适应手机屏幕
     *
     * @param content
     */
    private void loadContentFill(String content) {
        // The body is placed unchanged between a fixed head and closing tags. The style sets all
        // text to 40px and scales images to the full page width with their height kept in
        // proportion. For example, a body of <p>Hi</p> becomes the style head, then
        // <body><p>Hi</p></body></html>.
        String contentHtml = "<html><head><style>* {font-size:40px}{color:#212121;}img{max-width: 100%; width:100%; height: auto;}</style>" +
                "</head><body>" +
                content +
                "</body></html>";
        // With null base and history URLs the page loads under about:blank. The data is declared
        // UTF-8 HTML, so Chinese text decodes correctly.
        webView.loadDataWithBaseURL(null, contentHtml, "text/html", "utf-8", null);
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_message_details;
    }

    @Override
    protected void initData() {
        initWebView();
        Bundle extras = getIntent().getExtras();
        String uuid = "";
        if (extras != null) {
            // If the extras or the key are absent, uuid stays an empty string and is still sent in
            // the request.
            uuid = extras.getString("SYSTEM_MESSAGE_UUID", "");
        }
        SystemLoader systemLoader = new SystemLoader();
        Map<String, Object> params = new TreeMap<>();
        params.put("uuid", uuid);
        systemLoader.getSystemMessageDetails(params, new BaseResultObserver<BaseResult<SystemMessageDetailsEntity>>(mContext) {
            @Override
            public void onSucceedListener(BaseResult<SystemMessageDetailsEntity> result) {
                SystemMessageDetailsEntity data = result.getData();
                // Null data is routed through onErrorListener, so both failure paths log the same
                // way and leave the views untouched.
                if (data == null) {
                    this.onErrorListener("数据为空");
                } else {
                    tvWebTitle.setText(data.getName());
                    tvWebTime.setText(data.getCreate_time());
                    // The detail HTML goes through loadContentFill, which applies the page styling
                    // before loading.
                    loadContentFill(data.getDetail());
                }
            }

            @Override
            public void onErrorListener(String msg) {
                CodeLog.e("获取消息失败：" + msg);
            }
        });
    }

    @Override
    protected IMessageDetailsController.IPresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes the screen without returning a result.
        this.finish();
    }
}
