/*
 * Order list fragment contract. TAB_TITLE fixes four tab string resources. The presenter loads
 * orders by status, refreshes, opens an order and cancels, starts or stops one. The view receives
 * the list with a refresh flag.
 */
package com.evtenix.consultation.controller;

import androidx.annotation.StringRes;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.OrderListEntity;

import java.util.List;

public interface IOrderListFragmentController extends IBaseFragmentController{
    /**
     * The field is implicitly public static final, but the array's contents can still be changed.
     * Index 0 is all, 1 waiting payment, 2 communicating and 3 to be evaluated.
     */
    @StringRes
    int[] TAB_TITLE = new int[] {
            R.string.all,
            R.string.waiting_payment,
            R.string.communicating,
            R.string.beEvaluated
    };

    interface IView extends IBaseFragmentController.IView {
        /**
         * The isRefresh flag is passed together with the list.
         */
        void refreshData(List<OrderListEntity> orderListEntityList, boolean isRefresh);
    }

    interface IPresenter extends IBaseFragmentController.IPresenter {
        void getOrderList(int orderStatus);
        void refreshData(boolean isRefresh);
        void onItemClick(OrderListEntity orderListEntity);
        void orderCancel(OrderListEntity orderListEntity);
        void orderStart(OrderListEntity orderListEntity);
        void orderStop(OrderListEntity orderListEntity);
    }
}
