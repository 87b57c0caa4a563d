/*
 * Shows a pull-to-refresh list of consultant entries for a search, with classification, sort and
 * filter controls whose labels the presenter can change. Pull-down and load-more gestures set
 * isRefresh and ask the presenter for data. The presenter answers through setListData, which uses
 * that flag to replace or append rows and then stops the matching indicator. Item taps and the
 * reply, comment and fan actions on each row go to the presenter. Clicks on the bound controls
 * pass through clickUtils, and a search sends the typed text to mPresenter.onSearch.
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

public class SearchJustResponseActivity extends BaseActivity<ISearchResponseController.IPresenter>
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
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.default_view)
    ImageTextBigView defaultView;
    private ClickUtils clickUtils;
    private ConsultantListAdapter listAdapter;
    /**
     * True while the next setListData call should replace the list rather than append; set by the
     * refresh listeners and setIsRefresh, cleared after a replace.
     */
    private boolean isRefresh;

    private void initRecyclerView() {
        rvListView.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new ConsultantListAdapter(mContext, new ArrayList<>());
        // Row taps and the three row actions are all routed to the presenter; nothing changes here
        // directly.
        listAdapter.setOnItemClickListeners(bean -> mPresenter.onItemClick(bean));
        listAdapter.setConstraintOperating(new ConsultantListAdapter.ConstraintOperating() {
            @Override
            public void onReply(ConsultantEntity bean) {
                mPresenter.onReply(bean);
            }

            @Override
            public void onComment(ConsultantEntity bean) {
                mPresenter.onComment(bean);
            }

            @Override
            public void onFan(ConsultantEntity bean) {
                mPresenter.onFan(bean);
            }
        });
        rvListView.setAdapter(listAdapter);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Set before refreshData so the answer to this request is treated as a replace.
            isRefresh = true;
            mPresenter.refreshData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Cleared before refreshData so the answer to this request is appended.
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
        // Starts in append mode; a replace happens only after a pull-down or setIsRefresh(true).
        isRefresh = false;
        clickUtils = new ClickUtils(300);
        // The keyboard's action key reuses the search button's click path, including the
        // clickUtils gate.
        etInputSearch.setOnEditorActionListener((v, actionId, event) -> {
            tvSearch.performClick();
            return false;
        });
        // Default labels are written before mPresenter.initData(), so labels the presenter sets
        // through setClassification, setSort or setFilter take their place.
        tvClassification.setText("全部分类");
        tvSort.setText("默认排序");
        tvFilter.setText("筛选");
        mPresenter.initData();
        initRecyclerView();
        initRefresh();
    }

    @Override
    protected ISearchResponseController.IPresenter initPresenter() {
        return new SearchResponsePresenter(this, mContext);
    }

    @OnFocusChange(R.id.et_input_search)
    public void inputFocusChange(boolean hasFocus) {
        if (hasFocus) {
            tvSearch.setVisibility(View.VISIBLE);
        } else {
            tvSearch.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_classification, R.id.tv_sort, R.id.tv_filter, R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        // A click is handled only when isClickAllowed() returns true.
        if (clickUtils.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_classification:
                    mPresenter.onClassificationClick();
                    break;
                case R.id.tv_sort:
                    mPresenter.onSortClick();
                    break;
                case R.id.tv_filter:
                    mPresenter.onFilterClick();
                    break;
                case R.id.tv_search:
                    // Only the current text is passed; search state and results are left to the
                    // presenter.
                    mPresenter.onSearch(etInputSearch.getText().toString());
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
        return R.layout.activity_search_just_response;
    }

    @Override
    public void setFilter(String text) {
        tvFilter.setText(text);
    }

    @Override
    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    @Override
    public void setListData(List<ConsultantEntity> list) {
        CodeLog.i("isRefresh " + isRefresh);
        // Replace path: the flag is reset so later load-more results append, the refresh indicator
        // stops, and the list becomes exactly the new data.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
            listAdapter.setDatas(list);
        } else {
            // Append path: the load-more indicator stops first, even when a null list ends the
            // call early and leaves the placeholder as it was.
            refreshLayout.finishLoadMore();
            if (list == null) {
                return;
            }
            listAdapter.addDatas(list);
        }
        // The placeholder follows the final item count, so an empty replace shows it and any
        // non-empty list hides it.
        if (listAdapter.getItemCount() > 0) {
            defaultView.setVisibility(View.GONE);
        } else {
            defaultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSearchText(String content) {
        etInputSearch.setText(content);
    }

    @Override
    public void setSort(String text) {
        tvSort.setText(text);
    }
}
