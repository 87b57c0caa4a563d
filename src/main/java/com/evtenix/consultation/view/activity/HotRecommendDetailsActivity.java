/*
 * Shows the details of a recommended topic: a list of consultants whose header holds a WebView
 * with HTML content, plus a title TextView. initData builds the adapter before the header, because
 * the header is attached to that adapter, and then asks the presenter to load. Every presenter
 * callback posts its work to the UI thread.
 */
package com.evtenix.consultation.view.activity;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.controller.IHotRecommendDetailsController;
import com.evtenix.consultation.presenter.HotRecommendDetailsPresenter;
import com.evtenix.consultation.view.adapter.ConsultantListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotRecommendDetailsActivity extends BaseActivity<IHotRecommendDetailsController.IPresenter> implements IHotRecommendDetailsController.IView {


    @BindView(R.id.rv_topic_consultant)
    RecyclerView rvTopicConsultant;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    private ConsultantListAdapter listAdapter;
    /**
     * This view lives in the list header rather than being bound from the layout, so it stays null
     * until initHeaderView runs.
     */
    WebView webContent;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_hot_recommend_details;
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        initRecyclerView();
        // Must come after initRecyclerView, because it attaches the header to listAdapter.
        initHeaderView();
        mPresenter.initData();
    }

    private void initHeaderView() {
        View headerView = View.inflate(mContext, R.layout.layout_page_hot_recommend_details, null);
        webContent = headerView.findViewById(R.id.web_content);
        listAdapter.setHeaderView(headerView);
    }

    @Override
    protected IHotRecommendDetailsController.IPresenter initPresenter() {
        return new HotRecommendDetailsPresenter(this, mContext);
    }

    private void initRecyclerView() {
        rvTopicConsultant.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new ConsultantListAdapter(mContext, new ArrayList<>());
        // Item taps and the comment, reply and fan actions each pass only the ConsultantEntity to
        // the presenter.
        listAdapter.setOnItemClickListeners(entity -> mPresenter.onItemClick(entity));
        listAdapter.setConstraintOperating(new ConsultantListAdapter.ConstraintOperating() {
            @Override
            public void onComment(ConsultantEntity entity) {
                mPresenter.onComment(entity);
            }

            @Override
            public void onReply(ConsultantEntity entity) {
                mPresenter.onReply(entity);
            }

            @Override
            public void onFan(ConsultantEntity entity) {
                mPresenter.onFan(entity);
            }
        });
        rvTopicConsultant.setAdapter(listAdapter);
    }

    @Override
    public void setListData(List<ConsultantEntity> datas) {
        runOnUiThread(() -> listAdapter.setDatas(datas));
    }
    /**
     * This writes into the title TextView, not the window title.
     */
    @Override
    public void setTitle(String topicTitle) {
        runOnUiThread(() -> title.setText(topicTitle));
    }

    @Override
    public void setWebContent(String title, String webContent) {
        // The Handler is created inside the UI-thread runnable, so the delayed block runs on the
        // main thread 200 ms later. The parameter title shadows the field, which is why the field
        // is reached through this.title. A null title leaves the current text unchanged.
        runOnUiThread(() -> new Handler().postDelayed(() -> {
            if (title != null && this.title != null) {
                this.title.setText(title);
            }
            // With no base URL, relative links in the HTML have nothing to resolve against.
            this.webContent.loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);
        }, 200));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
