/*
 * Shows a pull-to-refresh, paged list of consultants whose data a presenter fetches. initData
 * wires the list and the refresh gestures, then starts the first refresh. Pull-down calls
 * getRefreshData(true) and load-more calls it with false. The presenter answers through
 * setListData, which replaces or appends rows and shows the empty view when no rows remain. Item
 * taps and the adapter's un-attention action are forwarded to the presenter.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.controller.IMeAttentionController;
import com.evtenix.consultation.presenter.AttentionPresenter;
import com.evtenix.consultation.view.adapter.MeAttentionListAdapter;
import com.evtenix.consultation.view.widget.ImageTextBigView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MeAttentionActivity extends BaseActivity<IMeAttentionController.IPresenter> implements IMeAttentionController.IView {
    @BindView(R.id.rv_attention_list)
    RecyclerView rvAttentionList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.default_view)
    ImageTextBigView defaultView;

    /**
     * Created empty in initRecyclerView; setListData and notifyAdapter use it, so initData must
     * run first.
     */
    private MeAttentionListAdapter listAdapter;

    private void initRecyclerView() {
        rvAttentionList.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new MeAttentionListAdapter(mContext, new ArrayList<>());
        listAdapter.setOnItemClickListeners(item -> mPresenter.onItemClick(item));
        // The adapter's un-attention listener unfollows the item.
        listAdapter.setOnUnAttentionListeners(item -> mPresenter.unAttention(item));
        rvAttentionList.setAdapter(listAdapter);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshData(false));
    }

    @Override
    protected void initData() {
        initRecyclerView();
        initRefresh();
        // Loads the first page as a refresh, replacing whatever the adapter holds.
        refreshData(true);
    }

    @Override
    protected IMeAttentionController.IPresenter initPresenter() {
        return new AttentionPresenter(this, mContext);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void refreshData(boolean isRefresh) {
        mPresenter.getRefreshData(isRefresh);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_attention;
    }

    @Override
    public void setListData(List<ConsultantEntity> listData, boolean isRefresh) {
        // A refresh ends the pull-down spinner and replaces the rows; load-more ends the footer
        // and appends the page.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            listAdapter.setDatas(listData);
        } else {
            refreshLayout.finishLoadMore();
            listAdapter.addDatas(listData);
        }
        // Visibility follows the total row count after the update, so an empty later page does not
        // cover rows that were already loaded.
        defaultView.setVisibility(listAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void notifyAdapter() {
        // Redraws every row from the data the adapter already holds.
        listAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }
}
