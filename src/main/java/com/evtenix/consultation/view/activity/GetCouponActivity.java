/*
 * Shows a paged list of coupons below a rotating advertisement banner, and leaves loading and
 * coupon actions to the presenter. initData sets up the list adapter, the pull-to-refresh and
 * load-more listeners and the banner, then asks for the first page. The presenter answers through
 * setListData and setBannerImage. A refresh replaces the list contents while a load-more appends
 * to them, and an empty-state view shows whenever the adapter ends up with no items. Banner taps
 * look up the matching row in dataList and use its link type to choose which screen to open.
 */
package com.evtenix.consultation.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.AdvertisingEntity;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.CouponListEntity;
import com.evtenix.consultation.controller.IGetCouponController;
import com.evtenix.consultation.presenter.GetCouponPresenter;
import com.evtenix.consultation.view.adapter.GetCouponListAdapter;
import com.evtenix.consultation.view.adapter.GlideImageLoader;
import com.evtenix.consultation.view.widget.ImageTextBigView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GetCouponActivity extends BaseActivity<IGetCouponController.IPresenter> implements IGetCouponController.IView {


    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.default_view)
    ImageTextBigView defaultView;
    @BindView(R.id.banner)
    Banner banner;
    private GetCouponListAdapter listAdapter;
    /**
     * Advertisement rows last passed to setBannerImage. The banner click listener indexes this
     * list by position, so it must stay in the same order as the images handed to the banner. It
     * is null until the first delivery, and taps made before then do nothing.
     */
    private List<AdvertisingEntity.RowsBean> dataList;
    private ImageView imageView;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_get_coupon;
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        // The adapter must exist before any data arrives, so the recycler view is set up first.
        // The first page is requested last, so every listener and the banner are ready when the
        // presenter responds.
        initRecyclerView();
        initRefresh();
        initHeaderView();
        refreshData(true);
    }

    private void initHeaderView() {
        initBanner();
    }

    @Override
    protected IGetCouponController.IPresenter initPresenter() {
        return new GetCouponPresenter(this, mContext);
    }

    private void initRecyclerView() {
        rvCouponList.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new GetCouponListAdapter(mContext, new ArrayList<>());
        // Both a plain item tap and the claim action pass only the tapped CouponListEntity on to
        // the presenter. The adapter itself keeps no coupon state.
        listAdapter.setOnItemClickListeners(entity -> mPresenter.onItemClick(entity));
        listAdapter.setOnCouponGetListeners(new GetCouponListAdapter.CouponGetListeners() {
            @Override
            public void getCoupon(CouponListEntity couponListEntity) {
                mPresenter.getCoupon(couponListEntity);
            }
        });
        rvCouponList.setAdapter(listAdapter);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh asks for the first page again, and the result replaces the
                // current list.
                refreshData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false marks this as a next-page request, so the matching setListData call
                // appends rather than replaces.
                refreshData(false);
            }
        });

    }

    @Override
    public void setListData(List<CouponListEntity> coupons, boolean isRefresh) {
        // Each branch closes only the indicator that its kind of request opened: finishRefresh for
        // the initial load or a pull, finishLoadMore for a next page.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            listAdapter.setDatas(coupons);
        } else {
            refreshLayout.finishLoadMore();
            listAdapter.addDatas(coupons);
        }
        // Visibility depends on the adapter's total count, not on the size of coupons. For
        // example, a load-more that returns 0 items after 10 are listed keeps the list showing,
        // while a refresh that returns 0 items shows the empty-state view.
        defaultView.setVisibility(listAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

    }

    public void refreshData(boolean isRefresh) {
        // The presenter receives the flag here, and the isRefresh value passed to setListData
        // decides whether results replace or append.
        mPresenter.getCouponListData(isRefresh);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        // The banner starts with an empty image list, and the real images arrive later through
        // setBannerImage.
        ArrayList<Object> list = new ArrayList<>();
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Slides advance every 3000 ms while auto-play is on.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps made before setBannerImage has run leave dataList null, so they are
                // ignored.
                if (dataList != null) {
                    Intent intent = null;
                    AdvertisingEntity.RowsBean rowsBean = dataList.get(position);
                    // Link type 1 opens this coupon screen again. Type 2 opens search results,
                    // using the link title as the classification name and the link value as its
                    // uid. Type 3 opens consultant details with a ConsultantEntity that carries
                    // only the ID taken from the link value. Any other value leaves intent null,
                    // so nothing starts.
                    switch (rowsBean.getLink_type()) {
                        case 1:
                            intent = new Intent(mContext, GetCouponActivity.class);
                            break;
                        case 2:
                            intent = new Intent(mContext, SearchResponseActivity.class);
                            intent.putExtra("CLASSIFICATION", rowsBean.getLink_title());
                            intent.putExtra("IS_CLASSIFICATION", true);
                            intent.putExtra("CLASSIFICATION_UID", rowsBean.getLink_value());
                            break;
                        case 3:
                            intent = new Intent(mContext, ConsultantDetailsActivity.class);
                            ConsultantEntity consultantEntity = new ConsultantEntity();
                            consultantEntity.setConsultantID(rowsBean.getLink_value());
                            intent.putExtra("CONSULTANT_ENTITY", consultantEntity);
                            break;
                        default:
                            break;
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void setBannerImage(List<AdvertisingEntity.RowsBean> datas) {
        // The list is stored before the images are set so that later click positions resolve
        // against the same rows the banner is showing.
        this.dataList = datas;
        banner.setImages(datas);
        // The banner is released and restarted so that it plays the newly set images.
        banner.releaseBanner();
        banner.start();
    }

}
