/*
 * Shows one tab of the user's orders. The tab index comes from the arguments set by newInstance,
 * and each onResume maps that tab's title to an order type and asks the presenter for that list.
 * Rows come back through refreshData, which replaces or appends adapter data depending on whether
 * a pull-to-refresh or a load-more set it off. Pay and evaluate buttons open activities directly,
 * while cancel, start and stop first show a confirmation dialog and then call the presenter.
 */
package com.evtenix.consultation.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.localBean.SimpleConsultantInfo;
import com.evtenix.consultation.bean.response.OrderListDetailEntity;
import com.evtenix.consultation.bean.response.OrderListEntity;
import com.evtenix.consultation.controller.IOrderListFragmentController;
import com.evtenix.consultation.presenter.OrderListFragmentPresenter;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.EvaluationActivity;
import com.evtenix.consultation.view.activity.OrderPayActivity;
import com.evtenix.consultation.view.adapter.OrderListAdapter;
import com.evtenix.consultation.view.dialog.TextDialog;
import com.evtenix.consultation.view.widget.ImageTextBigView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment<IOrderListFragmentController.IPresenter> implements IOrderListFragmentController.IView {
    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv_order_list)
    RecyclerView rcvOrderList;
    @BindView(R.id.default_view)
    ImageTextBigView defaultView;
    private List<OrderListEntity> orderList;
    private OrderListAdapter listAdapter;
    /**
     * The tab position read from the arguments in initData; it stays 0 when there are no
     * arguments, and onResume uses it as an index into TAB_TITLE.
     */
    private int index = 0;

    public OrderListFragment() {
    }

    /**
     * The presenter's orderCancel runs only if the user confirms; dismissing the dialog leaves the
     * order unchanged.
     */
    private void cancelDialog(OrderListEntity bean) {
        TextDialog dialog = new TextDialog(mContext);
        dialog.show();
        dialog.setTitle("取消订单");
        dialog.setContent("你确定要取消订单吗？");
        dialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                mPresenter.orderCancel(bean);
            }
        });
    }

    private void getListData(int orderType) {
        mPresenter.getOrderList(orderType);
    }

    private void initRecyclerView() {
        rcvOrderList.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter starts empty, and refreshData fills it later, so the list is blank until the
        // first response arrives.
        listAdapter = new OrderListAdapter(mContext, new ArrayList<>());
        // A tap on a row is sent straight to the presenter, which decides what to do with it.
        listAdapter.setOnItemClickListeners(item -> mPresenter.onItemClick(item));
        listAdapter.setOnOrderListeners(new OrderListAdapter.OrderOperatingListeners() {
            @Override
            public void orderPayment(OrderListEntity item) {
                Intent intent = new Intent(mContext, OrderPayActivity.class);
                // OrderPayActivity gets the order number, consultant ID and price as separate
                // extras under these keys.
                intent.putExtra("ORDER_NUMBER", item.getOrderNumber());
                intent.putExtra("ID_CONSULTANT", item.getConsultantID());
                intent.putExtra("ORDER_PRICE", item.getConsultantOrderPrice());
                startActivity(intent);
            }

            @Override
            public void orderCancel(OrderListEntity item) {
                cancelDialog(item);
            }

            @Override
            public void orderStart(OrderListEntity item) {
                showTextDialog("开始计时", "是否开始计时？", true, item);
            }

            @Override
            public void orderStop(OrderListEntity item) {
                showTextDialog("结束计时", "是否结束计时？", false, item);
            }

            @Override
            public void orderEvaluate(OrderListEntity bean) {
                Intent intent = new Intent(mContext, EvaluationActivity.class);
                CodeLog.d("orderEvaluate : " + bean);
                intent.putExtra("ORDER_NUMBER", bean.getOrderNumber());

                // Only the consultant's name, ID, photo URL and types are copied into a
                // SimpleConsultantInfo, which is passed to EvaluationActivity as one fastjson
                // string under CONSULTANT_ENTITY.
                SimpleConsultantInfo entity = new SimpleConsultantInfo();
                entity.name = bean.getConsultantName();
                entity.id = bean.getConsultantID();
                entity.photoUrl = bean.getConsultantPhotoUrl();
                entity.types = bean.getConsultantTypes();

                intent.putExtra("CONSULTANT_ENTITY", JSON.toJSONString(entity));
                startActivity(intent);

            }
        });
        rcvOrderList.setAdapter(listAdapter);
    }

    private void initRefresh() {
        // A pull-to-refresh asks for data with true and a load-more with false; the same flag
        // comes back as isRefresh in refreshData, which picks whether to replace or append.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.refreshData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.refreshData(false);
        });
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static OrderListFragment newInstance(int sectionNumber) {
        // The section number goes into the arguments rather than a field, so initData can read it
        // back after the fragment is recreated.
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private void showTextDialog(String title, String description, boolean isStart, OrderListEntity bean) {
        TextDialog dialog = new TextDialog(mContext);
        dialog.show();
        dialog.setTitle(title);
        dialog.setContent(description);
        // isStart sets the confirm label and, in onConfirm, chooses between orderStart and
        // orderStop, so one dialog serves both timer actions.
        dialog.setConfirmText(isStart ? "确认开始" : "确认结束");
        dialog.setCancelText("再等一等");
        dialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                if (isStart) {
                    mPresenter.orderStart(bean);
                } else {
                    mPresenter.orderStop(bean);
                }
            }
        });
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // When the arguments lack ARG_SECTION_NUMBER, getInt returns 0, which is the same as
            // the default.
            index = getArguments().getInt(ARG_SECTION_NUMBER);
            CodeLog.d("onCreate index " + index);
        }
        // The refresh listeners and the recycler view are set up here, before onResume asks for
        // data, so refreshData has an adapter and refresh layout ready.
        initRefresh();

        initRecyclerView();
    }

    @Override
    protected IOrderListFragmentController.IPresenter initPresenter() {
        return new OrderListFragmentPresenter(this, mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        CodeLog.d("onResume index " + index);
        // index must lie within TAB_TITLE. The match below compares the resolved title text, so
        // for example a tab whose title reads 沟通中 loads COMMUNICATING, while any other text falls
        // to the default type 0.
        String strTitle = mContext.getResources().getString(IOrderListFragmentController.TAB_TITLE[index]);
        switch (strTitle) {
            case "待付款":getListData(OrderListDetailEntity.BE_PAID);break;
            case "沟通中":getListData(OrderListDetailEntity.COMMUNICATING);break;
            case "待评价":getListData(OrderListDetailEntity.COMPLETED);break;
            default:
                getListData(0);
                break;
        }
    }

    /**
     * For a refresh, the adapter's data is replaced and the pull animation ends; for a load-more,
     * the rows are appended and the load-more footer ends.
     */
    @Override
    public void refreshData(List<OrderListEntity> list, boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            listAdapter.setDatas(list);
        } else {
            refreshLayout.finishLoadMore();
            listAdapter.addDatas(list);
        }
        // The empty-state view depends on the adapter's total count after the update, so an empty
        // load-more page keeps it hidden as long as earlier rows remain.
        defaultView.setVisibility(listAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_order_list;
    }
}
