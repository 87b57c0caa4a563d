package com.evtenix.consultation.presenter;

import android.content.Context;
import android.os.Bundle;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.OrderStatusEntity;
import com.evtenix.consultation.controller.IOrderListController;
import com.evtenix.consultation.controller.IOrderListFragmentController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 标题：订单列表Activity的Presenter
 */
public class OrderListPresenter extends BasePresenter<IOrderListController.IView> implements IOrderListController.IPresenter {

    public OrderListPresenter(IOrderListController.IView view, Context context) {
        super(view, context);
    }

    /** 订单服务工具 */
    private final OrderLoader orderLoader = new OrderLoader();
    private List<OrderStatusEntity.ListBean> tabList;
    private int tabTitleRes;

    /**
     * Returns the index of the first element equal to value, or 0 when there is no match, so an
     * unknown value selects the first tab.
     */
    private int findIndex(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (value == array[i]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * tabList is set only after the status request succeeds, and position must lie within its
     * size.
     */
    public OrderStatusEntity.ListBean getTab(int position) {
        return tabList.get(position);
    }

    private void selectTab() {
        Bundle extras = getIntent().getExtras();
        // Without extras, tabTitleRes keeps its current value, which is 0 on the first load.
        // R.string.all is used only when extras exist but lack ORDER_TABLE. The value is then
        // matched against the entries of TAB_TITLE.
        if (extras != null) {
            tabTitleRes = extras.getInt("ORDER_TABLE", R.string.all);
        }
        int index = findIndex(IOrderListFragmentController.TAB_TITLE, tabTitleRes);
        mView.selectTabs(index);
    }

    @Override
    public void onStart() {
        super.onStart();
        Map<String, Object> map = new TreeMap<>();
        orderLoader.getOrderStatusList(map, new BaseResultObserver<BaseResult<OrderStatusEntity>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                CodeLog.e("订单列表加载失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<OrderStatusEntity> data) {
                OrderStatusEntity entity = data.getData();
                if (entity == null) {
                    onErrorListener("数据为空");
                    return;
                }
                tabList = entity.getList();
                // The tab is selected only after tabList is assigned, so the view can look up tabs
                // by position.
                selectTab();
            }
        });
    }

}
