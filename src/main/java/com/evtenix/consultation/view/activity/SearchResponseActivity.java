/*
 * Shows a consultant search result list with a search box and three filter labels, handing every
 * user action to a SearchResponsePresenter and taking list rows and label text back through the
 * IView setters. initData wires up the keyboard action, the default label text, presenter
 * start-up, the list and the refresh handlers, in that order. The isRefresh flag is shared by the
 * refresh callbacks, setIsRefresh and setListData. It decides whether the next batch of rows
 * replaces the list or extends it. An empty-state view is shown whenever the adapter ends up with
 * no rows.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.evtenix.consultation.App;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.controller.ISearchResponseController;
import com.evtenix.consultation.presenter.SearchResponsePresenter;
import com.evtenix.consultation.utils.ClickUtils;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.adapter.ConsultantListAdapter;
import com.evtenix.consultation.view.widget.ImageTextBigView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResponseActivity extends BaseActivity<ISearchResponseController.IPresenter>
        implements ISearchResponseController.IView {

    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rv_hot_search)
    RecyclerView rvListView;
    @BindView(R.id.et_input_search)
    EditText etInputSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private ConsultantListAdapter listAdapter;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    /**
     * True when the next setListData call answers a pull-to-refresh and must replace the rows;
     * false means the rows are appended as a load-more. setListData resets it to false after using
     * it.
     */
    private boolean isRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.default_view)
    ImageTextBigView defaultView;
    /**
     * Created in initData with 300 as its argument; onViewClicked checks it before handling any
     * click.
     */
    private ClickUtils clickUtils;

    /**
     * Builds the adapter over an empty list and forwards row taps and each row's comment, fan and
     * reply actions to the presenter with that row's ConsultantEntity. setListData relies on
     * listAdapter, which is null until this method has run.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvListView.setLayoutManager(layoutManager);
        listAdapter = new ConsultantListAdapter(mContext, new ArrayList<>());
        listAdapter.setOnItemClickListeners(entity -> {
            App.getInstance().pushEvent("101040301");
            mPresenter.onItemClick(entity);
        });
        listAdapter.setConstraintOperating(new ConsultantListAdapter.ConstraintOperating() {
            @Override
            public void onComment(ConsultantEntity consultantEntity) {
                mPresenter.onComment(consultantEntity);
            }

            @Override
            public void onFan(ConsultantEntity consultantEntity) {
                mPresenter.onFan(consultantEntity);
            }

            @Override
            public void onReply(ConsultantEntity consultantEntity) {
                mPresenter.onReply(consultantEntity);
            }
        });
        rvListView.setAdapter(listAdapter);
    }

    /**
     * A pull-down sets isRefresh before asking the presenter for fresh data, and a load-more
     * clears it. The reply arriving in setListData is then routed to setDatas or to addDatas.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            mPresenter.refreshData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            mPresenter.refreshData(false);
        });
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        isRefresh = false;
        clickUtils = new ClickUtils(300);
        // Any keyboard editor action becomes a click on the search button, so it passes through
        // onViewClicked with the same throttle and event code. Returning false leaves the action
        // unconsumed.
        etInputSearch.setOnEditorActionListener((v, actionId, event) -> {
            tvSearch.performClick();
            return false;
        });
        //全部分类
        tvClassification.setText("全部分类");
        //默认排序
        tvSort.setText("默认排序");
        //筛选
        tvFilter.setText("筛选");
        // Presenter start-up runs before the adapter and the refresh listeners exist.
        mPresenter.initData();
        initRecyclerView();
        initRefresh();
    }

    @Override
    protected ISearchResponseController.IPresenter initPresenter() {
        return new SearchResponsePresenter(this, mContext);
    }

    @OnClick({R.id.iv_back, R.id.tv_classification, R.id.tv_sort, R.id.tv_filter, R.id.tv_search})
    public void onViewClicked(View view) {
        // A click is handled only when clickUtils.isClickAllowed() returns true; any other click is
        // dropped.
        if (clickUtils.isClickAllowed()) {
            // Every branch except back pushes its own event code before delegating; the search
            // branch passes the current input text, which may be empty.
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_classification:
                    App.getInstance().pushEvent("101040201");
                    mPresenter.onClassificationClick();
                    break;
                case R.id.tv_filter:
                    App.getInstance().pushEvent("101040203");
                    mPresenter.onFilterClick();
                    break;
                case R.id.tv_search:
                    App.getInstance().pushEvent("101040101");
                    mPresenter.onSearch(etInputSearch.getText().toString());
                    break;
                case R.id.tv_sort:
                    App.getInstance().pushEvent("101040202");
                    mPresenter.onSortClick();
                    break;
            }
        }
    }

    @Override
    public void setClassification(String text) {
        tvClassification.setText(text);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_search_response;
    }

    @Override
    public void setFilter(String text) {
        tvFilter.setText(text);
    }

    @Override
    public void setSort(String text) {
        tvSort.setText(text);
    }

    /**
     * Keeps the search button visible only while the input has focus.
     */
    @OnFocusChange(R.id.et_input_search)
    public void inputFocusChange(boolean hasFocus) {
        if (hasFocus) tvSearch.setVisibility(View.VISIBLE);
        else tvSearch.setVisibility(View.GONE);
    }

    @Override
    public void setSearchText(String text) {
        etInputSearch.setText(text);
    }

    /**
     * Example: after a pull-down that returns five rows, isRefresh is true, so the refresh spinner
     * stops, the list is replaced by those five rows, isRefresh goes back to false and the empty
     * view hides. A null list still stops the spinner but returns before the empty view is
     * updated. An empty list on refresh clears the rows and shows the empty view.
     */
    @Override
    public void setListData(List<ConsultantEntity> data) {
        CodeLog.i("isRefresh " + isRefresh);
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
            if (data == null) return;
            listAdapter.setDatas(data);
        } else {
            refreshLayout.finishLoadMore();
            if (data == null) return;
            listAdapter.addDatas(data);
        }
        if (listAdapter.getItemCount() > 0) defaultView.setVisibility(View.GONE);
        else defaultView.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the presenter choose between replace and append for the next setListData call.
     */
    @Override
    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
