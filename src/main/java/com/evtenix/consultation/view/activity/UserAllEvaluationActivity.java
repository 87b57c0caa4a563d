/*
 * Lists all of a user's evaluations in a ListView with pull-to-refresh and load-more. initData
 * sets up the adapter and the refresh listeners, then asks the presenter for a first full load.
 * The presenter answers through refresh(list, isRefresh). That call replaces or appends the
 * adapter data, stops the matching indicator, and shows a placeholder when the list ends up empty.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.UserEvaluationEntity;
import com.evtenix.consultation.controller.IUserAllEvaluationController;
import com.evtenix.consultation.presenter.UserAllEvaluationPresenter;
import com.evtenix.consultation.view.adapter.AdvisoryEvaluationListAdapter;
import com.evtenix.consultation.view.widget.ImageTextBigView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:  用户所有评价
 */
public class UserAllEvaluationActivity extends BaseActivity<IUserAllEvaluationController.IPresenter> implements IUserAllEvaluationController.IView {

    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.rv_evaluation_list)
    ListView rvEvaluationList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.default_view)
    ImageTextBigView defaultView;

    private AdvisoryEvaluationListAdapter listAdapter;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_all_evaluation;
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
        // The adapter and listeners must exist before the first request, because refresh writes to
        // both listAdapter and refreshLayout.
        initRecyclerView();
        initRefresh();
        mPresenter.refresh(true);
    }

    @Override
    protected IUserAllEvaluationController.IPresenter initPresenter() {
        return new UserAllEvaluationPresenter(this, mContext);
    }

    private void initRecyclerView() {
        // The adapter starts with an empty list; rows only arrive through refresh.
        listAdapter = new AdvisoryEvaluationListAdapter(mContext, new ArrayList<>());
        listAdapter.setIsReply(true);
        rvEvaluationList.setAdapter(listAdapter);
    }

    private void initRefresh() {
        // Pulling down requests with true, and that result replaces the list. Pulling up requests
        // with false, and that result is appended.
        refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.refresh(false));
    }

    @Override
    public void refresh(List<UserEvaluationEntity> evaluations, boolean isRefresh) {
        // isRefresh picks which indicator to stop, and whether evaluations replace or extends the data.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            listAdapter.setDatas(evaluations);
        } else {
            refreshLayout.finishLoadMore();
            listAdapter.addDatas(evaluations);
        }
        // Visibility depends on the adapter's total count after the update, not on evaluations
        // alone. For example, a load-more that returns 0 items after 10 keeps the placeholder
        // hidden, while a refresh that returns 0 shows it.
        defaultView.setVisibility(listAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
