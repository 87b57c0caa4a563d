/*
 * Builds the advisory home screen: a pull-to-refresh ListView of user evaluations whose single
 * header holds a promotion banner, a notice line, a horizontal category grid and a container of
 * rank sections. BaseFragment creates the presenter and then calls initData, which wires the list
 * adapter, the refresh listener and the header in that order. The presenter sends data back
 * through the IView setters, and each setter replaces an adapter's contents, the banner images or
 * the rank sections. Clicks on banner slides, categories, evaluations and rank items are either
 * forwarded to the presenter or turned into activity launches. dataList is shared between
 * setBanner and the banner click handler.
 */
package com.evtenix.consultation.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evtenix.consultation.App;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.AdvertisingEntity;
import com.evtenix.consultation.bean.response.AdvisorySortEntity;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.UserEvaluationEntity;
import com.evtenix.consultation.controller.IAdvisoryFragmentController;
import com.evtenix.consultation.presenter.AdvisoryPagePresenter;
import com.evtenix.consultation.utils.StatusBarUtil;
import com.evtenix.consultation.utils.StringUtils;
import com.evtenix.consultation.view.activity.ConsultantDetailsActivity;
import com.evtenix.consultation.view.activity.GetCouponActivity;
import com.evtenix.consultation.view.activity.SearchResponseActivity;
import com.evtenix.consultation.view.activity.UserAllEvaluationActivity;
import com.evtenix.consultation.view.adapter.AdvisoryEvaluationListAdapter;
import com.evtenix.consultation.view.adapter.AdvisorySortAdapter;
import com.evtenix.consultation.view.adapter.GlideImageLoader;
import com.evtenix.consultation.view.adapter.OnItemClickListeners;
import com.evtenix.consultation.view.widget.RankInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryFragment extends BaseFragment<IAdvisoryFragmentController.IPresenter> implements IAdvisoryFragmentController.IView, View.OnClickListener {

    /**
     * The single header added to the ListView; all header widgets below are looked up in it rather
     * than in the fragment layout, so they stay null until initHeaderView runs.
     */
    private View headerView;
    private TextView tvNoticeName, tvNoticeConsultantName, tvNoticeProject, tvNoticeTime;
    private TextView tvUserCommentMore;
    private RecyclerView   rlSortList;
    private AdvisorySortAdapter mHeaderListAdapter;
    private Banner banner;
    /**
     * Last list passed to setBanner; banner click positions index into it, so it must be the same
     * list the images came from.
     */
    private List<AdvertisingEntity.RowsBean> dataList;
    private AdvisoryEvaluationListAdapter   listAdapter;

    @BindView(R.id.rv_advisory_list)
    ListView            rvAdvisoryList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_root)
    ConstraintLayout   layoutRoot;
    /**
     * Container that addView appends rank sections to and cleanAllRank empties.
     */
    private LinearLayout rankLayout;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_advisory;
    }

    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);

        // The position is used directly as an index into dataList; until setBanner has run,
        // dataList is null and a click only logs the event.
        banner.setOnBannerListener(position -> {
            App.getInstance().pushEvent("101020201");
            if (dataList != null) {
                AdvertisingEntity.RowsBean rowsBean = dataList.get(position);
                Intent intent = null;
                // Link type picks the destination: 1 opens the coupon screen, 2 opens a category
                // search built from the link title and value, and 3 opens a consultant's details;
                // any other value leaves intent null, so nothing starts.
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
                        App.getInstance().pushEvent("101050103");
                        intent = new Intent(mContext, ConsultantDetailsActivity.class);
                        // Only the consultant ID is set on this entity, taken from the banner's
                        // link value, so the details screen receives an entity that holds just
                        // that ID.
                        ConsultantEntity consultantEntity = new ConsultantEntity();
                        consultantEntity.setConsultantID(rowsBean.getLink_value());
                        intent.putExtra("CONSULTANT_ENTITY", consultantEntity);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化头部布局的数据
     */
    private void initHeaderData() {
        // Fills the notice views with fixed values during setup, so the header is not blank before
        // any later setNoticeInfo call.
        setNoticeInfo("1380000000", "李明", "今年运势", "50 秒前");
    }

    /**
     * 初始化头部的事件
     */
    private void initHeaderEvent() {
        tvUserCommentMore.setOnClickListener(this);
    }

    /**
     * 初始化头部分类列表
     */
    private void initHeaderSortList() {
        // Two rows laid out horizontally, so categories fill column by column and scroll sideways;
        // for example, five categories take three columns.
        rlSortList.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));
        // Starts empty; setServerProjectListData replaces the items when the presenter delivers
        // them.
        mHeaderListAdapter = new AdvisorySortAdapter(mContext, new ArrayList<>());
        // mPresenter is already set here because BaseFragment calls initPresenter before initData.
        mHeaderListAdapter.setOnItemClickListeners((entity) -> mPresenter.onSortItemClick(entity));
        rlSortList.setAdapter(mHeaderListAdapter);
    }

    /**
     * 初始化头部布局
     */
    private void initHeaderView() {
        // Inflated with no parent because ListView.addHeaderView attaches it later.
        headerView = View.inflate(mContext, R.layout.layout_advisory_page, null);

        rlSortList = headerView.findViewById(R.id.rl_sort_list);

        tvNoticeName = headerView.findViewById(R.id.tv_notice_name);
        tvNoticeConsultantName = headerView.findViewById(R.id.tv_notice_consultant_name);
        tvNoticeProject = headerView.findViewById(R.id.tv_notice_project);
        tvNoticeTime = headerView.findViewById(R.id.tv_notice_time);

        banner = headerView.findViewById(R.id.iv_promote);
        // banner must be assigned before initBanner, which configures it.
        initBanner();

        tvUserCommentMore = headerView.findViewById(R.id.tv_user_comment_more);

        rankLayout = headerView.findViewById(R.id.ll_rank_layout);

        // These calls use the sort list and the notice views, so those must be looked up first.
        initHeaderSortList();
        initHeaderData();
        initHeaderEvent();

        // Makes the header scroll together with the evaluations instead of staying fixed above
        // them.
        rvAdvisoryList.addHeaderView(headerView);
    }

    /**
     * 初始化父亲的list－view
     */
    private void initRecyclerView() {
        // Starts empty; setCommentListData replaces its data.
        listAdapter = new AdvisoryEvaluationListAdapter(mContext, new ArrayList<>());
        listAdapter.setIsReply(false);
        // Logs two events, then asks the presenter to open the consultant, passing along the tag
        // the adapter reports.
        listAdapter.setConsultantCommunicationListener((entity, sourceTag) -> {
            App.getInstance().pushEvent("101050102");
            App.getInstance().pushEvent("101020401");
            mPresenter.seeConsultant(entity, sourceTag);
        });
        rvAdvisoryList.setAdapter(listAdapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner is told to finish after 1000 ms whether or not the reload started by
            // initData has completed.
            refreshLayout.finishRefresh(1000);
            mPresenter.initData();
        });
    }

    @Override
    public void setNoticeInfo(String originName, String consultantName, String beginProject, String time) {
        // The name is first passed through StringUtils.encryptMsg and then placed into the
        // notice_name_s format string; the project is formatted into notice_project_s in the same
        // way.
        tvNoticeName.setText(String.format(mContext.getResources().getString(R.string.notice_name_s), StringUtils.encryptMsg(originName)));
        tvNoticeConsultantName.setText(consultantName);
        tvNoticeProject.setText(String.format(mContext.getResources().getString(R.string.notice_project_s), beginProject));
        tvNoticeTime.setText(time);
    }

    @Override
    public void setServerProjectListData(List<AdvisorySortEntity> serverProjectListData) {
        mHeaderListAdapter.setDatas(serverProjectListData);
    }

    @Override
    public void setBanner(List<AdvertisingEntity.RowsBean> data) {
        // Kept so that banner clicks can look up the RowsBean at the clicked position.
        dataList = data;
        banner.setImages(data);
        // The banner is released and started again on every call, so a new list replaces the one
        // being shown.
        banner.releaseBanner();
        banner.start();
    }

    @Override
    public void setCommentListData(List<UserEvaluationEntity> data) {
        listAdapter.setDatas(data);
    }

    @Override
    public void setPraiseRankData(String title, List<ConsultantEntity> data, String rankId) {

    }

    @Override
    public void setOrderRankData(String title, List<ConsultantEntity> data, String rankId) {

    }

    @Override
    public void setPotentialRankData(String title, List<ConsultantEntity> data, String rankId) {
    }

    @Override
    public void addView(String title, List<ConsultantEntity> data, String rankId, int rankType) {
        // Each call appends a new section and none are removed here, so rebuilding the ranks
        // without calling cleanAllRank first stacks duplicate sections.
        RankInfoView rankInfoView = new RankInfoView(mContext);
        rankInfoView.setRankTitle(title);
        rankInfoView.initRankList(new OnItemClickListeners<ConsultantEntity>() {
            @Override
            public void onItem(ConsultantEntity value) {
                // Rank items pass an empty source tag, unlike evaluation clicks, which pass the
                // adapter's tag.
                mPresenter.seeConsultant(value, "");
            }
        }, rankType);
        rankInfoView.setListData(data);
        rankInfoView.setRankMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rankId is captured from this call, so each section's more link asks for its own
                // rank.
                mPresenter.seeMoreConsultant(rankId);

            }
        });
        rankLayout.addView(rankInfoView);

    }

    @Override
    public void cleanAllRank() {
        // rankLayout is null until initHeaderView has run, so a call before then does nothing.
        if (rankLayout != null) {
            rankLayout.removeAllViews();
        }
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        // BaseFragment uses this view as the Snackbar anchor in showTip.
        return layoutRoot;
    }

    @Override
    protected void initData() {
        // The adapter is set before the header is added, and the header setup relies on
        // mPresenter, which BaseFragment has already created at this point.
        initRecyclerView();
        initRefresh();
        //因为这个listView的布局是用的头部，全局都需要设置头部所以只能在这里加载头部
        initHeaderView();
    }

    @Override
    protected IAdvisoryFragmentController.IPresenter initPresenter() {
        return new AdvisoryPagePresenter(this, mContext);
    }

    @Override
    public void onClick(View v) {
        // Only the more-comments link registers this fragment as its listener, so that is the only
        // case handled.
        switch (v.getId()) {
            case R.id.tv_user_comment_more:
                startActivity(UserAllEvaluationActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, after super forwards onResume to the presenter, so the status
        // bar style comes back each time this screen returns to the foreground.
        StatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
    }
}
