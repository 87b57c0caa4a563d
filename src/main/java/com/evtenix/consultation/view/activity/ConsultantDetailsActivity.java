/*
 * Shows one consultant's profile page. It reads the consultant and selected project from the
 * launching intent and hands them to the presenter, which talks back through the IView callbacks.
 * When initAllData arrives, a header is built and placed above the evaluation ListView; the header
 * holds ratings, counters, tag rows and an embedded WebView, and the list's rows come later
 * through refreshData. The web page reports its sizes back through WebJsBridge, which grows the
 * header's web frame to fit. Scrolling switches the top bar between transparent and white, and the
 * follow checkbox and buy button pass the user's choices to the presenter.
 */
package com.evtenix.consultation.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.evtenix.consultation.App;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.UserEvaluationEntity;
import com.evtenix.consultation.controller.IConsultantDetailsController;
import com.evtenix.consultation.presenter.ConsultantDetailsPresenter;
import com.evtenix.consultation.utils.AppUtil;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.GlideCircleWithBorder;
import com.evtenix.consultation.utils.StatusBarUtil;
import com.evtenix.consultation.view.adapter.AdvisoryEvaluationListAdapter;
import com.evtenix.consultation.view.widget.FlowLayout;
import com.evtenix.consultation.view.widget.StatusBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ConsultantDetailsActivity extends BaseActivity<IConsultantDetailsController.IPresenter> implements IConsultantDetailsController.IView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_evaluation_list)
    ListView rvEvaluationList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_buy_service)
    TextView btBuyService;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.statusBarView)
    StatusBarView statusBarView;
    
    /**
     * Set from the intent in initData and replaced with the loaded entity in initAllData. After
     * initData it is not null, because an empty ConsultantEntity is used when the extra is
     * missing.
     */
    private ConsultantEntity consultantEntity;
    /**
     * Null when the launching intent has no EVALUATION_PROJECT extra; it is passed to the
     * presenter unchanged.
     */
    private String projectName;
    private AdvisoryEvaluationListAdapter listAdapter;

    /**
     * Header views, looked up in initHeardView. They stay null until initAllData has built the
     * header, so code that uses them earlier must check for null, as onScroll does for
     * ivConsultantPhoto.
     */
    private RatingBar rbConsultantQuality, rbConsultantAttitude, rbConsultantSpeed;
    private TextView tvConsultantQualityValue, tvConsultantAttitudeValue, tvConsultantSpeedValue, tvConsultantName, tvEvaluation, tvCertification, tvGuarantee, tvAnswer, tvEvaluate, tvFan, tvWorkTime, tvEvaluationMore;
    private FrameLayout flWebDetails;
    private WebView webDetails;
    private FlowLayout rvLabelList, rvFieldList;
    private ImageView ivConsultantPhoto;



    /**
     * Sends the consultant ID and the selected project to the presenter, which does the loading.
     */
    private void initConsultantData() {
        String uuid = consultantEntity.getConsultantID();
        mPresenter.getConsultantData(uuid);
        mPresenter.setSelectProject(projectName);
    }

    @Override
    protected IConsultantDetailsController.IPresenter initPresenter() {
        return new ConsultantDetailsPresenter(this, mContext);
    }

    /**
     * Adds the two list headers in a fixed order: the title head at position 0, then the details
     * page at position 1. The scroll listener relies on this order when it tests firstVisibleItem.
     * Header views are looked up before any data is bound and before the page starts loading,
     * because both steps use the fields that initHeardView fills.
     */
    private void initHeaderView() {
        title.setText(consultantEntity.getConsultantName());
        View titleView = View.inflate(mContext, R.layout.layout_title_head, null);
        rvEvaluationList.addHeaderView(titleView);
        View headerView = View.inflate(mContext, R.layout.layout_consultant_details_page, null);
        initHeardView(headerView);
        initHeardLabelList();
        initHeardFieldList();
        initHeardData(consultantEntity);

        setWebContent(consultantEntity.getConsultantID());

        // Loads the photo cropped to a circle and draws a border through GlideCircleWithBorder. A
        // loading image shows while the request runs, and the default user image shows if it
        // fails.
        Glide.with(headerView)
                .load(consultantEntity.getConsultantPhotoUrl())
                .placeholder(R.mipmap.ic_photo_loading)
                .error(R.mipmap.ic_user_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .transform(new GlideCircleWithBorder(mContext, 2, Color.parseColor("#ccffffff")))
                .into(ivConsultantPhoto);
        rvEvaluationList.addHeaderView(headerView);
        // A divider height of zero makes the headers and rows sit flush against each other.
        rvEvaluationList.setDividerHeight(0);
    }




    /**
     * The int cast cuts each rating to whole stars, while the text keeps one decimal. For example,
     * a quality of 4.56 shows 4 stars and "4.6". The certification badge is removed from the
     * layout (GONE), but the guarantee badge is only hidden (INVISIBLE) and keeps its space.
     */
    private void initHeardData(ConsultantEntity item) {
        rbConsultantQuality.setRating((int) item.getConsultantQuality());
        rbConsultantAttitude.setRating((int) item.getConsultantAttitude());
        rbConsultantSpeed.setRating((int) item.getConsultantSpeed());
        tvConsultantQualityValue.setText(String.format("%.1f", item.getConsultantQuality()));
        tvConsultantAttitudeValue.setText(String.format("%.1f", item.getConsultantAttitude()));
        tvConsultantSpeedValue.setText(String.format("%.1f", item.getConsultantSpeed()));
        tvEvaluation.setText(String.format(getResources().getString(R.string.evaluation), "" + item.getConsultantEvaluationNumber()));
        tvConsultantName.setText(item.getConsultantName());
        tvCertification.setVisibility(item.isCertification() ? View.VISIBLE : View.GONE);
        tvGuarantee.setVisibility(item.isGuarantee() ? View.VISIBLE : View.INVISIBLE);
        tvAnswer.setText(item.getConsultantReply() + "");
        tvEvaluate.setText(item.getConsultantComment() + "");
        tvFan.setText(item.getConsultantFan() + "");
        // A null working time is formatted by %s as the text null. The field and flag lists that
        // follow must not be null, because their size is read.
        tvWorkTime.setText(String.format("%s年", item.getConsultantWorkingTime()));
        setDatasFieldList(item.getConsultantFields());
        setDatasLabelList(item.getConsultantFlags());
        // Each time the header is built this listener is set again and replaces the previous one.
        tvEvaluationMore.setOnClickListener(view -> mPresenter.seeAllEvaluation());
    }

    private void initHeardFieldList() {

    }

    private void initHeardLabelList() {

    }

    // Shows at most five field tags
    private void setDatasFieldList(List<String> fields) {
        // Stops at index 5, so seven fields give five views. Each call appends to rvFieldList
        // without clearing what is already there.
        for (int i = 0; i < fields.size(); i++) {
            if (i >= 5) {
                return;
            }
            TextView fieldView = new TextView(mContext);
            fieldView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            fieldView.setText(fields.get(i));
            fieldView.setPadding(AppUtil.dpToPx(mContext, 12f), AppUtil.dpToPx(mContext, 5f),
                    AppUtil.dpToPx(mContext, 12f), AppUtil.dpToPx(mContext, 5f));
            fieldView.setGravity(Gravity.CENTER);
            fieldView.setTextColor(mContext.getResources().getColor(R.color.font_color_green));
            fieldView.setBackgroundResource(R.drawable.shape_green_rectangle_square);
            rvFieldList.addView(fieldView);
        }
    }

    // Shows at most five label tags
    private void setDatasLabelList(List<String> labels) {
        // Uses the same cap of five as the field row, with blue text on the label background.
        for (int i = 0; i < labels.size(); i++) {
            if (i >= 5) {
                return;
            }
            TextView labelView = new TextView(mContext);
            labelView.setText(labels.get(i));
            labelView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            labelView.setPadding(AppUtil.dpToPx(mContext, 12f), AppUtil.dpToPx(mContext, 5f),
                    AppUtil.dpToPx(mContext, 12f), AppUtil.dpToPx(mContext, 5f));
            labelView.setGravity(Gravity.CENTER);
            labelView.setTextColor(mContext.getResources().getColor(R.color.font_blue));
            labelView.setBackgroundResource(R.drawable.ic_label);
            rvLabelList.addView(labelView);
        }
    }

    /**
     * Binds the header fields from the inflated layout, then creates the WebView in code and adds
     * it to the web_details frame. WebJsBridge later sets that frame's height.
     */
    private void initHeardView(View heardView) {
        ivConsultantPhoto = heardView.findViewById(R.id.iv_consultant_photo);
        rbConsultantQuality = heardView.findViewById(R.id.rb_consultant_quality);
        rbConsultantAttitude = heardView.findViewById(R.id.rb_consultant_attitude);
        rbConsultantSpeed = heardView.findViewById(R.id.rb_consultant_speed);
        tvEvaluation = heardView.findViewById(R.id.tv_evaluation);
        tvEvaluationMore = heardView.findViewById(R.id.tv_evaluation_more);

        tvConsultantQualityValue = heardView.findViewById(R.id.tv_consultant_quality_value);
        tvConsultantAttitudeValue = heardView.findViewById(R.id.tv_consultant_attitude_value);
        tvConsultantSpeedValue = heardView.findViewById(R.id.tv_consultant_speed_value);
        flWebDetails = heardView.findViewById(R.id.web_details);
        tvConsultantName = heardView.findViewById(R.id.tv_consultant_name);
        tvCertification = heardView.findViewById(R.id.tv_certification);
        tvGuarantee = heardView.findViewById(R.id.tv_guarantee);
        tvAnswer = heardView.findViewById(R.id.tv_answer);
        tvEvaluate = heardView.findViewById(R.id.tv_evaluate);
        tvFan = heardView.findViewById(R.id.tv_fan);
        tvWorkTime = heardView.findViewById(R.id.tv_work_time);
        rvLabelList = heardView.findViewById(R.id.rv_label_list);
        rvFieldList = heardView.findViewById(R.id.rv_field_list);
        webDetails = new WebView(mContext);

        WebSettings settings = webDetails.getSettings();
        settings.setLoadsImagesAutomatically(true);

        // JavaScript must be on for the height probes run in onPageFinished and for calls to the
        // mobile bridge.
        settings.setJavaScriptEnabled(true);// 是否支持Js语法
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Applies only on API 22 and above; older devices keep the WebView's default mixed-content
        // policy.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webDetails.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webDetails.getSettings().setBlockNetworkImage(false);
        // Exposes the bridge to page scripts as mobile. From API 17 on, scripts can call only
        // methods marked @JavascriptInterface, which here means onGetWebContentHeight.
        webDetails.addJavascriptInterface(mobile, "mobile");
        webDetails.setWebViewClient(new WebViewClient() {
            // After each page load, runs one script for every entry of getHeightJs. Each script
            // passes the expression's text as type and its evaluated value as height. For example,
            // document.body.scrollHeight might arrive as ("document.body.scrollHeight", 2400).
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                CodeLog.d("webDetails onPageFinished 加载完成 ");
                for (int i=0; i<getHeightJs.length; ++i){
                    view.loadUrl("javascript:mobile.onGetWebContentHeight(\""+getHeightJs[i]+"\","+getHeightJs[i]+")");
                }
            }
        });
        flWebDetails.addView(webDetails);

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_consultant_details;
    }

    @Override
    protected void initData() {
        // Reads the extras before anything uses consultantEntity. The header is not built here; it
        // waits for initAllData.
        Intent intent = getIntent();
        if (intent != null) {
            consultantEntity = (ConsultantEntity) intent.getSerializableExtra("CONSULTANT_ENTITY");
            projectName = intent.getStringExtra("EVALUATION_PROJECT");
        }
        if (consultantEntity == null) consultantEntity = new ConsultantEntity();
        initConsultantData();
        initRecyclerView();
        initRefresh();
        // Position 0 is the title head. Once it scrolls out of view (firstVisibleItem >= 1), the
        // bar turns white with a dark arrow and shows the name; back at the top, it returns to
        // transparent. The resources are reset on every scroll callback.
        rvEvaluationList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                CodeLog.i("view.getScrollY() "+view.getScrollY());
                CodeLog.i("view.getTranslationY() "+view.getTranslationY());
                CodeLog.i("view.getY() "+view.getY());
                if (firstVisibleItem>=1){
                    ivBack.setImageResource(R.mipmap.ic_left_black_arrow);
                    appBarLayout.setBackgroundResource(R.color.color_white);
                    statusBarView.setBackgroundResource(R.color.color_white);
                    title.setVisibility(View.VISIBLE);
                }else {
                    ivBack.setImageResource(R.mipmap.ic_arrow_left);
                    appBarLayout.setBackgroundResource(R.color.transparent);
                    statusBarView.setBackgroundResource(R.color.transparent);
                    title.setVisibility(View.INVISIBLE);
                }
                // The null check covers scrolls that happen before initAllData has built the
                // header.
                if (ivConsultantPhoto != null){
                    CodeLog.i("ivConsultantPhoto.getY() "+ivConsultantPhoto.getY());
                    CodeLog.i("ivConsultantPhoto.getScrollY() "+ivConsultantPhoto.getScrollY());
                }
            }
        });
    }

    @Override
    @NonNull
    protected View getRootLayout() {
        return layoutRoot;
    }

    private void initRefresh() {

    }

    private void initRecyclerView() {
        // The adapter starts with an empty list, and rows arrive later through refreshData.
        listAdapter = new AdvisoryEvaluationListAdapter(mContext, new ArrayList<>());
        listAdapter.setIsReply(true);
        rvEvaluationList.setAdapter(listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, passing false as the dark-theme flag, so the setting holds after
        // the user returns from another screen.
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webDetails != null) {
            webDetails.destroy();
        }
    }

    /**
     * The binding class attaches this to the whole source view, which is the window's decor view
     * when it is built from the activity alone. A click that reaches it finishes the screen.
     */
    @OnClick()
    public void onViewClicked() {
        finish();
    }

    /**
     * The back arrow finishes the screen. The buy button sends a tracking event, then asks the
     * presenter to buy for the current entity.
     */
    @OnClick({R.id.iv_back, R.id.tv_buy_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy_service:
                App.getInstance().pushEvent("101050201");
                mPresenter.buyService(consultantEntity);
                break;
        }
    }

    @Override
    public void refreshData(List<UserEvaluationEntity> data) {
        // Posted to the UI thread so the presenter can deliver rows from any thread.
        runOnUiThread(() -> listAdapter.setDatas(data));
    }

    @Override
    public void setCanPay(boolean canPay) {
        if (canPay){
            btBuyService.setText("购买TA的服务");
            btBuyService.setBackgroundResource(R.drawable.selector_green_enable_22);
        }else {
            btBuyService.setText("订单已满");
            btBuyService.setBackgroundResource(R.drawable.gray_btn_bg_22);
        }
    }

    @Override
    public void setFollow(boolean follow) {
        // The listener is set aside while the loaded state is shown, so showing it sends no
        // tracking event and no follow request.
        runOnUiThread(() -> {
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(follow);
            checkBox.setOnCheckedChangeListener((button, check) -> setFollowCheck(check));
        });
    }

    /**
     * Sends a tracking event, then asks the presenter to follow or unfollow. It runs for user
     * toggles through the binding's listener and, after setFollow has run, through the lambda set
     * there.
     */
    @OnCheckedChanged(R.id.checkBox)
    public void setFollowCheck(boolean check) {
        App.getInstance().pushEvent("101050202");
        mPresenter.follow(check);
    }




    @Override
    public void initAllData(ConsultantEntity item) {
        // The entity is replaced before initHeaderView reads it, and the presenter's initData is
        // called only after the header views exist.
        consultantEntity = item;
        initHeaderView();
        mPresenter.initData();
    }


    @Override
    public void setWebContent(String uuid) {
        runOnUiThread(() -> {
            // Loads only when a token is present and the ID is not null; otherwise a tip is shown.
            // The ID goes into the URL fragment as the id parameter, unencoded.
            if (Constants.token != null && uuid!=null){
                final String url ="https://h5.example/consultant-details.html#/?id="+uuid;
                CodeLog.d("setWebContent "+url);
                webDetails.loadUrl(url);
            }else {
                showTips("数据缺失");
            }
        });
    }
    /**
     * Each entry is both the label sent back and the expression evaluated in the page.
     * window.screen.width is first in the list, so its call is issued before the others.
     */
    private String[] getHeightJs = {"window.screen.width","document.body.clientHeight","document.body.offsetHeight","document.body.scrollHeight","document.body.scrollTop","window.document.body.offsetHeight","window.screen.availHeight","document.body.scrollWidth"};
    /**
     * Created along with the activity, so it already exists when initHeardView registers it with
     * the WebView.
     */
    private WebJsBridge mobile = new WebJsBridge();
    /**
     * The WebView calls bridge methods on a background thread, so the work is posted to the UI
     * thread. screenWidth stays 750 until the page reports window.screen.width. lastHeight holds
     * the last height applied, so the frame only ever grows.
     */
    private class WebJsBridge {
        private int screenWidth = 750;
        private int lastHeight = 0;

        @JavascriptInterface
        public void onGetWebContentHeight(String type, int height){
            CodeLog.i("onGetWebContentHeight type="+type+" height="+height);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any other type leaves screenWidth unchanged, and its value is scaled by the
                    // current screenWidth. The width report itself scales to the view width: with
                    // a 1080 px view and a width of 360, mHeight is 1080.
                    if("window.screen.width".equals(type)){
                        screenWidth = height;
                    }
                    CodeLog.i("onGetWebContentHeight type="+type+" fontSize="+screenWidth);
                    int webWidth = webDetails.getWidth();
                    CodeLog.i("onGetWebContentHeight type="+type+ "  webDetails.getWidth="+ webWidth);
                    // Example: a 1080 px view with screenWidth 360 gives rate 3, so a height of
                    // 500 becomes 1500. When rate is 0 (the view not laid out), mHeight is 0 and
                    // nothing changes.
                    float rate = webWidth * 1.0f / screenWidth;
                    CodeLog.i("onGetWebContentHeight type="+type+" mHeightType="+rate);
                    int mHeight = (int)(height * rate);
                    CodeLog.i("onGetWebContentHeight type="+type+" mHeight="+mHeight);
                    // Only a height above the last applied one changes the layout, and the frame
                    // is never lowered: 1500 then 1200 leaves it at 1500. A height of WRAP_CONTENT
                    // (-2) counts as smaller than any positive value. The cast requires that the
                    // frame's parent is a ConstraintLayout.
                    if (lastHeight < mHeight) {
                        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) flWebDetails.getLayoutParams();
                        if (layoutParam.height < mHeight) {
                            layoutParam.height = mHeight;
                        }
                        lastHeight = layoutParam.height;
                        CodeLog.d("flWebDetails height " + layoutParam.height);
                        flWebDetails.setLayoutParams(layoutParam);
                    }
                }
            });
        }


    }

}
