/*
 * Loads the signed-in user's orders a page at a time for one status tab and hands them to the
 * view. It also runs the per-order actions: cancel, start consultation and end consultation.
 * getOrderList stores the tab's type and reloads from page one, and refreshData(false) fetches the
 * next page. The shared fields type and pageIndex decide what each request asks for. Each
 * successful page goes through transformData, which converts the raw rows off the main thread and
 * passes the finished list, with the same refresh flag, back to the view.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.OrderListEntity;
import com.evtenix.consultation.bean.response.OrderListResponseEntity;
import com.evtenix.consultation.controller.IOrderListFragmentController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.EvaluationActivity;
import com.evtenix.consultation.view.activity.MessageActivity;
import com.evtenix.consultation.view.activity.OrderDetailsActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 标题：订单列表Fragment的Presenter
 */
public class OrderListFragmentPresenter extends BaseFragmentPresenter<IOrderListFragmentController.IView> implements IOrderListFragmentController.IPresenter {
    /** 订单类型 */
    private int type = 0;
    /** 分页数所大索引 */
    private int pageIndex = 1;
    /** 订单服务工具 */
    private final OrderLoader orderLoader = new OrderLoader();

    public OrderListFragmentPresenter(IOrderListFragmentController.IView view, Context context) {
        super(view, context);
    }

    /**
     * Holds the subscription of the most recent conversion; each transformData call overwrites it
     * with the new one.
     */
    private Disposable transformDisposable;

    /**
     * 解析订单集合数据
     *
     * @param data    原始订单集合数据
     * @param refresh 是否是刷新数据
     */
    private void transformData(List<OrderListResponseEntity.RowsBean> data, boolean refresh) {
        // Rows are converted on a new thread and collected on the main thread. listEntities
        // gathers them across items and goes to the view only once, on completion or on error. It
        // belongs to this call, so pages whose conversions overlap neither mix nor cancel each
        // other.
        List<OrderListEntity> listEntities = new ArrayList<>();
        // An empty row list completes at once, so the completion action hands the view an empty
        // list.
        transformDisposable = Observable.fromIterable(data)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<OrderListResponseEntity.RowsBean, OrderListEntity>() {
                    @Override
                    public OrderListEntity apply(OrderListResponseEntity.RowsBean rowsBean) {
                        // Copies each row field by field into a view entity; the row itself is not
                        // kept.
                        OrderListEntity entity = new OrderListEntity();
                        entity.setOrderNumber(rowsBean.getOrder_no());
                        entity.setConsultantID(rowsBean.getCounselor_id());
                        // Only is_comment == 1 counts as commented; 0 or any other value gives
                        // false.
                        entity.setComment(rowsBean.getIs_comment() == 1);
                        entity.setOrderStatus(rowsBean.getOrder_status_text());
                        entity.setOrderStatusType(rowsBean.getOrder_status());
                        entity.setConsultantTime(rowsBean.getCreate_time());
                        entity.setConsultantTypes(rowsBean.getProject_name());
                        entity.setConsultantPhotoUrl(rowsBean.getCounselor_avatar());
                        entity.setConsultantOrderPrice(rowsBean.getPayment_amount());
                        entity.setConsultantName(rowsBean.getCounselor_name());
                        return entity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderListEntity>() {
                    @Override
                    public void accept(OrderListEntity orderListEntity) {
                        // Adds to the per-call list rather than to the view, so the view sees one
                        // complete batch instead of one update per row.
                        listEntities.add(orderListEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CodeLog.e("订单解析失败", throwable);
                        mView.showTip("订单解析失败");
                        // On error, the items converted so far are still delivered with the same
                        // refresh flag.
                        mView.refreshData(listEntities, refresh);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        CodeLog.i("订单解析完成");
                        // Delivers the whole converted page in the original row order, since map
                        // and observeOn keep the order of the source.
                        mView.refreshData(listEntities, refresh);
                    }
                });
    }

    /**
     * 关闭并销毁 RX 订阅
     *
     * @param disposables 需要关闭的订阅
     */
    public void closeDisposable(Disposable... disposables) {
        // Null entries and already-disposed subscriptions are skipped, and calling with no
        // arguments does nothing.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void getOrderList(int type) {
        // The type is stored before the reload so refreshData builds its filter from it, and later
        // load-more calls keep the same filter.
        this.type = type;
        refreshData(true);
    }

    @Override
    public void onItemClick(OrderListEntity vo) {
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        // The details screen gets only the order number under ORDER_NUMBER.
        intent.putExtra("ORDER_NUMBER", vo.getOrderNumber());
        mView.startActivity(intent);
    }

    @Override
    public void orderCancel(OrderListEntity entity) {
        // TreeMap keeps the request parameters in key order.
        Map<String, Object> map = new TreeMap<>();
        map.put("order_no", entity.getOrderNumber());
        // On success the list reloads from page one so the cancelled order shows its new status;
        // on failure the list is left as it is.
        orderLoader.cancel(map, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTip("取消订单失败：" + errorMsg);
                CodeLog.e("取消订单失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> data) {
                mView.showTip("取消订单");
                refreshData(true);
            }
        });
    }

    @Override
    public void orderStart(OrderListEntity entity) {
        Map<String, Object> map = new TreeMap<>();
        map.put("order_no", entity.getOrderNumber());
        // type 1 is sent with both consultStart and consultEnd.
        map.put("type", 1);
        orderLoader.consultStart(map, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTip("开始沟通失败：" + errorMsg);
                CodeLog.e("开始沟通失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> data) {
                if (entity != null) {
                    ChatInfo chatInfo = new ChatInfo();
                    // Opens a one-to-one conversation whose peer id is the consultant ID and whose
                    // title is the consultant name.
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(entity.getConsultantID());
                    chatInfo.setChatName(entity.getConsultantName());
                    Intent intent = new Intent(mContext, MessageActivity.class);
                    // The consultant's photo URL and the ChatInfo travel as intent extras under
                    // USER_PHOTO and CHAT_INFO.
                    intent.putExtra("USER_PHOTO", entity.getConsultantPhotoUrl());
                    intent.putExtra("CHAT_INFO", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void orderStop(OrderListEntity entity) {
        Map<String, Object> map = new TreeMap<>();
        map.put("order_no", entity.getOrderNumber());
        map.put("type", 1);
        orderLoader.consultEnd(map, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                mView.showTip("结束沟通失败：" + errorMsg);
                CodeLog.e("结束沟通失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> data) {
                // After the end succeeds, the list reloads from page one and the evaluation screen
                // opens for the same order number.
                mView.showTip("结束沟通");
                refreshData(true);
                Intent intent = new Intent(mContext, EvaluationActivity.class);
                intent.putExtra("ORDER_NUMBER", entity.getOrderNumber());
                startActivity(intent);
            }
        });
    }

    @Override
    public void refreshData(boolean isRefresh) {
        Map<String, Object> map = new TreeMap<>();
        // A load-more call keeps the next page left by the previous request, so successive calls
        // walk through pages 2, 3 and so on.
        if (isRefresh) pageIndex = 1;
        // This is a post-increment: the request uses the current page and the field then holds the
        // next one. A refresh sends page_index 1 and leaves 2, and the next load sends 2. A failed
        // request steps the counter back, so the next load asks for the same page again.
        map.put("page_index", pageIndex++);
        // Ten orders per page.
        map.put("page_size", 10);
        // Type 0 sends no status filter. Any other type is sent as order_status, and type 5 also
        // asks for is_comment 0. For example, a refresh on type 5 sends page_index 1, page_size
        // 10, order_status 5 and is_comment 0.
        if (type != 0) {
            map.put("order_status", type);
            if (type == 5) {
                map.put("is_comment", 0);
            }
        }
        orderLoader.getOrderList(map, new BaseResultObserver<BaseResult<OrderListResponseEntity>>(mContext) {
            @Override
            public void onErrorListener(String errorMsg) {
                pageIndex--;
                CodeLog.e("订单加载失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<OrderListResponseEntity> data) {
                OrderListResponseEntity entity = data.getData();
                // A null payload only goes through onErrorListener, which logs it and steps the
                // page back. An empty page still reaches the view, which ends its refresh or
                // load-more there.
                if (entity == null) {
                    onErrorListener("数据为空");
                    return;
                }
                // The isRefresh captured by this request, not a later call's, travels with the
                // rows to the view.
                transformData(entity.getRows(), isRefresh);
            }
        });
    }
}
