/*
 * Lists the user's coupons in one of two modes, normal or failed, toggled by tv_lockFailureCoupon,
 * with paging driven by a presenter. initData reads the launch extras, wires refresh and the list,
 * then asks for the first page. The presenter reads getFailure and getIdConsultant, answers
 * through setListData and updates the header through setCouponCount. Switching modes restyles the
 * adapter and reloads from page one. Coupon actions in the adapter reach the presenter as
 * useCoupon or startSearchActivity.
 */
package com.evtenix.consultation.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.CouponListEntity;
import com.evtenix.consultation.controller.IMeCouponController;
import com.evtenix.consultation.presenter.MeCouponPresenter;
import com.evtenix.consultation.view.adapter.MeCouponListAdapter;
import com.evtenix.consultation.view.widget.ImageTextBigView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MeCouponActivity extends BaseActivity<IMeCouponController.IPresenter> implements IMeCouponController.IView {
    @BindView(R.id.tv_effective_coupon)
    TextView tvEffectiveCoupon;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.tv_lockFailureCoupon)
    TextView tvLockFailureCoupon;
    @BindView(R.id.default_view)
    ImageTextBigView defaultView;

    private MeCouponListAdapter listAdapter;
    /**
     * Selects which coupon list is shown; false at start and flipped on each tap of
     * tv_lockFailureCoupon.
     */
    private boolean isFailure = false;
    /**
     * Taken from the USE_COUPON extra and handed to the adapter once, at construction.
     */
    private boolean isUse;
    /**
     * Taken from the ID_CONSULTANT extra, which defaults to an empty string when that key is
     * missing.
     */
    private String idConsultant;

    private void initRecyclerView() {
        rvCouponList.setLayoutManager(new LinearLayoutManager(mContext));
        // isUse must already be set here, which is why initData reads the extras before calling
        // this.
        listAdapter = new MeCouponListAdapter(mContext, new ArrayList<>(),isUse);
        listAdapter.setOnItemClickListeners(item -> mPresenter.onItemClick(item));
        // Applies the current mode's row style before any data arrives.
        listAdapter.setCouponStyle(isFailure);
        listAdapter.setOnCouponGetListeners(new MeCouponListAdapter.CouponGetListeners() {
            @Override
            public void getCoupon(CouponListEntity item) {
                mPresenter.useCoupon(item);
            }

            @Override
            public void getCouponList(CouponListEntity item) {
                mPresenter.startSearchActivity(item);
            }
        });
        rvCouponList.setAdapter(listAdapter);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshData(false));
    }

    @Override
    public boolean getFailure() {
        return isFailure;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, isUse stays false and idConsultant stays null.
        if (bundle != null) {
            isUse = bundle.getBoolean("USE_COUPON",false);
            idConsultant = bundle.getString("ID_CONSULTANT","");
        }
        // Runs after the extras are read, since initRecyclerView fixes isUse into the adapter.
        initRefresh();
        initRecyclerView();
        refreshData(true);
    }

    @Override
    protected IMeCouponController.IPresenter initPresenter() {
        return new MeCouponPresenter(this, mContext);
    }

    @OnClick({R.id.iv_back, R.id.tv_lockFailureCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lockFailureCoupon:
                // Flip the mode, restyle the rows, then reload page one so the list and the header
                // count match the new mode.
                isFailure = !isFailure;
                listAdapter.setCouponStyle(isFailure);
                refreshData(true);
                break;
        }
    }

    @Override
    public String getIdConsultant() {
        return idConsultant;
    }

    public void refreshData(boolean isRefresh) {
        mPresenter.getCouponData(isRefresh);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_me_coupon;
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    public void setListData(List<CouponListEntity> list, boolean isRefresh) {
        // A refresh ends the pull-down and replaces the rows; load-more ends the footer and
        // appends the page.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            listAdapter.setDatas(list);
        } else {
            refreshLayout.finishLoadMore();
            listAdapter.addDatas(list);
        }
        // An empty result turns off both pull-down and load-more, so the empty view cannot be
        // pulled; a mode switch still reloads because refreshData calls the presenter directly.
        // Any rows turn both gestures back on.
        if (listAdapter.getItemCount() > 0) {
            defaultView.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            defaultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCouponCount(int size) {
        // Posted to the UI thread, so the presenter may call this from a background thread.
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                if (isFailure){
                    tvLockFailureCoupon.setText("查看可使用券");
                    // size is passed as a String to the resource's format, for example 3 becomes
                    // "3"; each branch also sets the toggle label for the other mode.
                    tvEffectiveCoupon.setText(String.format(getResources().getString(R.string.fail_coupon),size+""));
                }else {
                    tvLockFailureCoupon.setText(R.string.lockFailureCoupon);
                    tvEffectiveCoupon.setText(String.format(getResources().getString(R.string.effective_coupon),size+""));
                }
            }
        });

    }
}
