/*
 * Drives an order details screen: it loads one order by number, stores the response and pushes
 * status-dependent texts, icons and amounts to the view. It then maps the two action buttons to
 * the current status: pay, cancel, start or end the timed consultation, review, or consult again.
 * Order creation runs separately through orderPaying, and coupon choices arrive as EventUseCoupon
 * bus events that trigger a price check. Shared state is the order number, the last loaded
 * details, the status copied from them, the creation parameters and the coupon-checked price.
 * Calls that send order_no rely on getOrderDetails or a successful orderPaying having set the
 * number first.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.localBean.OrderCreateParamEntity;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.EventUseCoupon;
import com.evtenix.consultation.bean.response.OrderCreateEntity;
import com.evtenix.consultation.bean.response.OrderListDetailEntity;
import com.evtenix.consultation.bean.response.OrderPriceEntity;
import com.evtenix.consultation.controller.IOrderDetailsController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.DateUtil;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.view.activity.ConsultantDetailsActivity;
import com.evtenix.consultation.view.activity.EvaluationActivity;
import com.evtenix.consultation.view.activity.MeCouponActivity;
import com.evtenix.consultation.view.activity.MessageActivity;
import com.evtenix.consultation.view.activity.OrderPayActivity;
import com.evtenix.consultation.view.dialog.TextDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with the event bus when built and unregisters in onDestroy, so onUseCoupon can receive
 * coupon events for the presenter's whole life. Every server call goes through the single
 * OrderLoader made in the constructor.
 */
public class OrderDetailsPresenter extends BasePresenter<IOrderDetailsController.IView>
        implements IOrderDetailsController.IPresenter {
    /**
     * This status drives both buttons and refreshData. It reads as BE_PAID until the first details
     * response replaces it, so before loading finishes the buttons act as for an unpaid order.
     */
    private int dataOrderStatusValue = OrderListDetailEntity.BE_PAID;
    /**
     * Set by getOrderDetails before its request is sent and by a successful orderPaying. While it
     * is null, onResume skips reloading, and the cancel or consult calls would put a null order_no
     * into their requests.
     */
    private String orderNumber = null;
    /**
     * -1 marks that no coupon price check has succeeded yet. checkUseCoupon clamps its result to
     * zero or more, so once set it never returns to the marker, and orderPaying then uses it
     * instead of the plain price.
     */
    private double couponPrice = -1;
    /**
     * Creation parameters, set by setOrderCreateParam or orderPaying. checkUseCoupon and
     * onUseCoupon read it directly, while positiveListener and useCoupon fall back when it is
     * null.
     */
    private OrderCreateParamEntity orderCreateParamEntity;
    /**
     * Holds the last non-null details response. refreshData reads it directly, so refreshData must
     * only run after this has been assigned.
     */
    private OrderListDetailEntity data;
    private OrderLoader orderLoader;

    public OrderDetailsPresenter(IOrderDetailsController.IView view, Context context) {
        super(view, context);
        EventBusUtils.register(this);

        orderLoader = new OrderLoader();
    }

    /**
     * 取消订单的弹窗
     */
    private void cancelDialog() {
        // The dialog is shown before its texts and listener are set. Confirming sends the cancel
        // request for orderNumber; cancelling does nothing.
        TextDialog textDialog = new TextDialog(mContext);
        textDialog.show();
        textDialog.setTitle("取消订单");
        textDialog.setContent("你确定要取消订单吗？");
        textDialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onConfirm() {
                // TreeMap keeps the request keys in sorted order; every request in this class is
                // built the same way.
                Map<String, Object> param = new TreeMap<>();
                param.put("order_no", orderNumber);
                orderLoader.cancel(param, new BaseResultObserver<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSucceedListener(BaseResult<Object> data) {
                        mView.showTips("取消订单");
                        // 重新请求数据，刷新订单状态
                        getOrderDetails(orderNumber);
                    }

                    @Override
                    public void onErrorListener(String errMsg) {
                        CodeLog.e("取消订单失败：" + errMsg);
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 根据数据刷新显示
     */
    private void refreshData(boolean isPaidFor, String orderStatusName, int orderStatusTextColorRid,
                             boolean isUserComment) {
        // Communication text is turned on for every status and turned off again only for
        // COMPLETED. The parameters are caller defaults that each case may overwrite; a status
        // matching no case keeps them, e.g. an empty status name and R.color.font_color.
        mView.setCommunicationText(true);
        switch (dataOrderStatusValue) {
            case OrderListDetailEntity.BE_PAID:
                mView.setPageStyle(true);
                mView.changePositiveText("立刻支付");
                mView.changeNegativeText("取消订单");
                // Unpaid orders always report isPaidFor as false to setConsultantInfo, whatever
                // the caller passed.
                isPaidFor = false;
                orderStatusName = "待支付";
                orderStatusTextColorRid = R.color.font_color_red;
                break;
            case OrderListDetailEntity.BE_COMMUNICATED:
                mView.setTitleDrawableAndText(R.mipmap.ic_order_wait, "待沟通", "请及时联系咨询师…");
                mView.changePositiveText("开始计时");
                mView.changePositiveBackgroundStyle(R.drawable.ripple_green_rectangle);
                orderStatusName = "待沟通";
                break;
            case OrderListDetailEntity.COMMUNICATING:
                mView.setTitleDrawableAndText(R.mipmap.ic_order_communicating_small, "沟通中",
                        "请在有效时间内与咨询师保持积极沟通…");
                orderStatusName = "沟通中";
                orderStatusTextColorRid = R.color.font_color_yellow;
                mView.changePositiveText("结束计时");
                mView.changePositiveBackgroundStyle(R.drawable.ripple_red_rectangle);
                break;
            case OrderListDetailEntity.BE_EXPIRED:
                mView.setTitleDrawableAndText(R.mipmap.ic_order_expired, "已到期",
                        "咨询已到期，24小时内可继续与咨询师继续沟通…");
                orderStatusName = "已到期";
                orderStatusTextColorRid = R.color.font_color_red;
                mView.changePositiveText("结束计时");
                mView.changePositiveBackgroundStyle(R.drawable.ripple_red_rectangle);
                break;
            case OrderListDetailEntity.COMPLETED:
                orderStatusName = "已完成";
                mView.changePositiveBackgroundStyle(R.drawable.selector_green_enable);
                // Reviewed orders get "已评价" through the two-argument overload with false.
                // Unreviewed ones get "评价订单", which positiveListener maps to EvaluationActivity.
                if (!isUserComment) {
                    mView.changePositiveText("评价订单");
                } else {
                    mView.changePositiveText("已评价", false);
                }
                mView.setCommunicationText(false);
                mView.changeNegativeText("再次咨询");
                mView.setTitleDrawableAndText(R.mipmap.ic_order_complete, "已完成", "咨询已完成，记得好评哦~");
                break;
            case OrderListDetailEntity.REFUNDED:
                orderStatusName = "已退款";
                mView.setTitleDrawableAndText(R.mipmap.ic_refunded, "已退款", "订单已退款，付款金额将原路退回");
                // Refunded and cancelled orders hide the pay layout, show the schedule and set no
                // button texts here. positiveListener and negativeListener also do nothing for
                // these statuses.
                mView.setLayoutPay(false);
                mView.setSchedule(true);
                break;
            case OrderListDetailEntity.CANCELLED:
                orderStatusName = "已取消";
                mView.setTitleDrawableAndText(R.mipmap.ic_order_expired, "已取消", "咨询服务已取消");
                mView.setLayoutPay(false);
                mView.setSchedule(true);
                break;
        }
        // These common fields are pushed for every status. data.getTime() is multiplied by 60
        // before getTimeStrBySecond, so a value of 30 is formatted as 1800 seconds.
        mView.setConsultantInfo(data.getCounselor_avatar(),
                data.getCounselor_name(), data.getTotal_amount(), isPaidFor);
        mView.setOrderInfo(data.getProject_name(), DateUtil.getTimeStrBySecond(data.getTime() * 60),
                orderStatusName, orderStatusTextColorRid);
        mView.setOrderPayInfo(data.getTotal_amount(), data.getDiscount_amount(),
                data.getPayment_amount(), data.getCoupon_name());
    }

    /**
     * 开始或结束计时的弹窗
     *
     * @param title  显示的标题
     * @param info   显示的内容
     * @param isStart 点击后是开始还是结束计时
     */
    private void showTextDialog(final String title, final String info, final boolean isStart) {
        // One confirm dialog serves both timer actions. isStart picks the confirm text and whether
        // startCommunicated or stopCommunicated runs on confirm.
        TextDialog textDialog = new TextDialog(mContext);
        textDialog.show();
        textDialog.setTitle(title);
        textDialog.setConfirmText(isStart ? "确认开始" : "确认结束");
        textDialog.setCancelText("再等一等");
        textDialog.setContent(info);
        textDialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onConfirm() {
                if (isStart) {
                    startCommunicated();
                } else {
                    stopCommunicated();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 开始沟通
     */
    private void startCommunicated() {
        // Asks the server to start the consultation timer. Only on success does it open a
        // one-to-one chat with the counselor, and that chat is named after the project rather than
        // the counselor name used by startCommunication.
        Map<String, Object> param = new TreeMap<>();
        param.put("order_no", orderNumber);
        orderLoader.consultStart(param, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onSucceedListener(BaseResult<Object> data) {
                // The qualified this reaches the presenter's details because the callback
                // parameter is also named data. If no details were loaded, the timer still starts
                // but no chat opens.
                if (OrderDetailsPresenter.this.data != null) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(OrderDetailsPresenter.this.data.getCounselor_id());
                    chatInfo.setChatName(OrderDetailsPresenter.this.data.getProject_name());
                    Intent intent = new Intent(mContext, MessageActivity.class);
                    intent.putExtra("CHAT_INFO", chatInfo);
                    intent.putExtra("USER_PHOTO", OrderDetailsPresenter.this.data.getCounselor_avatar());
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when mContext is not an
                    // Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onErrorListener(String errMsg) {
                CodeLog.e("开始沟通失败：" + errMsg);
            }
        });
    }

    /**
     * 结束沟通
     */
    private void stopCommunicated() {
        Map<String, Object> param = new TreeMap<>();
        param.put("order_no", orderNumber);
        orderLoader.consultEnd(param, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onSucceedListener(BaseResult<Object> data) {
                // After the timer ends, the user goes straight to EvaluationActivity with the
                // loaded order number.
                mView.showTips("结束沟通");

                Intent intent = new Intent(mContext, EvaluationActivity.class);
                intent.putExtra("ORDER_NUMBER", OrderDetailsPresenter.this.data.getOrder_no());
                startActivity(intent);
            }

            @Override
            public void onErrorListener(String errMsg) {
                CodeLog.e("结束沟通失败：" + errMsg);
            }
        });
    }

    /**
     * Re-prices the order for the selected coupon using the creation parameters, so
     * orderCreateParamEntity must be set first. The server's payment amount becomes couponPrice
     * with negatives clamped: a payment amount of -5 is stored and shown as 0.
     */
    public void checkUseCoupon() {
        Map<String, Object> param = new TreeMap<>();
        param.put("counselor_id", orderCreateParamEntity.getConsultantEntity().getConsultantID());
        param.put("coupon_customer_uuid", orderCreateParamEntity.couponUUID);
        param.put("total_amount", orderCreateParamEntity.price);
        orderLoader.checkUseCoupon(param, new BaseResultObserver<BaseResult<OrderPriceEntity>>(mContext) {
            @Override
            public void onSucceedListener(BaseResult<OrderPriceEntity> data) {
                OrderPriceEntity entity = data.getData();
                // A missing body is handled like a failure, so the user sees the same tip and log
                // line.
                if (entity == null) {
                    onErrorListener("数据为空");
                    return;
                }
                // 将支付金额取出来一份
                couponPrice = entity.getPayment_amount();
                if (couponPrice < 0) {
                    couponPrice = 0;
                }
                // 刷新优惠券/折扣券描述
                mView.setOrderPayInfo(entity.getTotal_amount(), entity.getDiscount_amount(),
                        couponPrice, entity.getCoupon_name());
            }

            @Override
            public void onErrorListener(String errMsg) {
                mView.showTips("获取订单金额失败：" + errMsg);
                CodeLog.e("获取订单金额失败：" + errMsg);
            }
        });
    }

    @Override
    public void getOrderDetails(String orderNo) {
        // The number is stored before the request is sent, so it is kept even when the load fails,
        // and onResume retries it.
        this.orderNumber = orderNo;

        Map<String, Object> param = new TreeMap<>();
        param.put("order_no", orderNo);
        orderLoader.getOrderDetailList(param, new BaseResultObserver<BaseResult<OrderListDetailEntity>>(mContext) {
            @Override
            public void onSucceedListener(BaseResult<OrderListDetailEntity> data) {

                // Empty data keeps the details loaded before, which the status still describes.
                if (data.getData() == null) {
                    onErrorListener("未正常返回数据");
                    return;
                }
                OrderDetailsPresenter.this.data = data.getData();

                // setPageStyle(false) resets the page first, and refreshData turns the unpaid
                // style back on only for BE_PAID. The review flag is true only when is_comment
                // equals 1.
                mView.setPageStyle(false);
                dataOrderStatusValue = OrderDetailsPresenter.this.data.getOrder_status();
                refreshData(true, "", R.color.font_color,
                        null != OrderDetailsPresenter.this.data && 1 == OrderDetailsPresenter.this.data.getIs_comment());
            }

            @Override
            public void onErrorListener(String errMsg) {
                CodeLog.e("获取订单失败：" + errMsg);
            }
        });
    }

    @Override
    public void negativeListener() {
        // For unpaid orders this opens the cancel dialog. For completed orders it opens the
        // consultant page with an entity that carries only the counselor id, or nothing when no
        // details are loaded. Other statuses do nothing.
        if (dataOrderStatusValue == OrderListDetailEntity.BE_PAID) {
            cancelDialog();
        } else if (dataOrderStatusValue == OrderListDetailEntity.COMPLETED) {
            Intent intent = new Intent(mContext, ConsultantDetailsActivity.class);
            ConsultantEntity consultantEntity = new ConsultantEntity();
            if (null != data) {
                consultantEntity.setConsultantID(data.getCounselor_id());
            }
            intent.putExtra("CONSULTANT_ENTITY", consultantEntity);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in the constructor, so the bus stops delivering coupon events to
        // this presenter.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume once an order number exists, so changes made while another
        // screen was in front show up; the pay layout is hidden at the same time.
        if (orderNumber != null) {
            getOrderDetails(orderNumber);

            mView.setLayoutPay(false);
        }
    }

    /**
     * 选择优惠券后从订单创建处获得的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUseCoupon(final EventUseCoupon eventUseCoupon) {
        // Copies the chosen coupon's id and uuid into the creation parameters and re-prices.
        // checkUseCoupon and orderPaying send the uuid as coupon_customer_uuid.
        CodeLog.d("UseCoupon : " + eventUseCoupon);
        // 更新数据

        orderCreateParamEntity.setCouponID(eventUseCoupon.getCoupon().getCouponID());
        orderCreateParamEntity.setCouponUUID(eventUseCoupon.getCoupon().getUuid());
        checkUseCoupon();
    }

    @Override
    public void orderPaying(OrderCreateParamEntity param) {
        // The parameters are stored so that useCoupon, onUseCoupon and positiveListener can read
        // them later. The request carries one product_detail item (project, counselor and cost
        // from timeID), plus the counselor and coupon uuid at top level.
        orderCreateParamEntity = param;

        Map<String, Object> map = new TreeMap<>();

        Map<String, Object> productDetailItem = new TreeMap<>();
        productDetailItem.put("project_id", param.projectID);
        productDetailItem.put("counselor_id", param.consultantEntity.getConsultantID());
        productDetailItem.put("cost_id", param.timeID);
        List<Map<String, Object>> productDetailList = new ArrayList<>();
        productDetailList.add(productDetailItem);
        map.put("counselor_id", param.consultantEntity.getConsultantID());
        map.put("product_detail", productDetailList);
        map.put("coupon_customer_uuid", param.couponUUID);

        orderLoader.getOrderCreate(map, new BaseResultObserver<BaseResult<OrderCreateEntity>>(mContext) {
            @Override
            public void onSucceedListener(BaseResult<OrderCreateEntity> data) {
                OrderCreateEntity entity = data.getData();
                if (entity == null) {
                    onErrorListener("未正常返回数据");
                    return;
                }

                // Keeps the new number. The pay screen gets the coupon-checked price if a check
                // succeeded, otherwise the parameters' own price: with couponPrice still -1 and a
                // price of 99, 99 is sent.
                orderNumber = entity.getOrder_no();

                // 跳转至支付界面
                Intent intent = new Intent(mContext, OrderPayActivity.class);
                intent.putExtra("ORDER_NUMBER", entity.getOrder_no());
                intent.putExtra("ID_CONSULTANT", param.consultantEntity.getConsultantID());
                intent.putExtra("ORDER_PRICE", couponPrice < 0 ? param.getPrice() : couponPrice);
                startActivity(intent);
                finish();
            }

            @Override
            public void onErrorListener(String errMsg) {
                // A null or empty message is only logged, so the user sees no tip for it.
                if (errMsg != null && !errMsg.isEmpty()) {
                    mView.showTips("创建订单失败：" + errMsg);
                }
                CodeLog.e("创建订单失败：" + errMsg);
            }
        });
    }

    @Override
    public void positiveListener() {
        // Pays, starts the timer, ends it (also for expired orders) or opens the review screen, by
        // status. For payment, the price comes from the creation parameters when present,
        // otherwise from the loaded payment_amount.
        if (dataOrderStatusValue == OrderListDetailEntity.BE_PAID) {
            if (data != null) {
                Intent intent = new Intent(mContext, OrderPayActivity.class);
                intent.putExtra("ORDER_NUMBER", data.getOrder_no());
                intent.putExtra("ID_CONSULTANT", data.getCounselor_id());
                intent.putExtra("ORDER_PRICE",
                        orderCreateParamEntity == null ? data.getPayment_amount() : orderCreateParamEntity.getPrice());
                startActivity(intent);
                finish();
            } else {
                mView.showTips("数据缺失，无法支付");
            }
        } else if (dataOrderStatusValue == OrderListDetailEntity.BE_COMMUNICATED) {
            showTextDialog("开始计时", "是否开始计时？", true);
        } else if (dataOrderStatusValue == OrderListDetailEntity.COMMUNICATING
                || dataOrderStatusValue == OrderListDetailEntity.BE_EXPIRED) {
            showTextDialog("结束计时", "是否结束计时？", false);
        } else if (dataOrderStatusValue == OrderListDetailEntity.COMPLETED) {
            Intent intent = new Intent(mContext, EvaluationActivity.class);
            intent.putExtra("ORDER_NUMBER", data.getOrder_no());
            startActivity(intent);
        }
    }

    @Override
    public void setOrderCreateParam(OrderCreateParamEntity param) {
        orderCreateParamEntity = param;
    }

    @Override
    public void startCommunication() {
        // Opens the chat directly without touching the timer, unlike startCommunicated. It needs
        // loaded details for the counselor id, name and avatar.
        if (data == null) {
            mView.showTips("为获得到咨询师信息");
            return;
        }
        // 跳转至聊天界面
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(data.getCounselor_id());
        chatInfo.setChatName(data.getCounselor_name());
        Intent intent = new Intent(mContext, MessageActivity.class);
        intent.putExtra("CHAT_INFO", chatInfo);
        intent.putExtra("USER_PHOTO", data.getCounselor_avatar());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void useCoupon() {
        // Opens MeCouponActivity in coupon-use mode with the price and counselor from the creation
        // parameters. onUseCoupon handles any EventUseCoupon that is later posted on the bus.
        if (orderCreateParamEntity != null) {
            Intent intent = new Intent(mContext, MeCouponActivity.class);
            intent.putExtra("USE_COUPON", true);
            intent.putExtra("ORDER_PRICE", orderCreateParamEntity.getPrice());
            intent.putExtra("ID_CONSULTANT", orderCreateParamEntity.getConsultantEntity().getConsultantID());
            startActivity(intent);
        } else {
            mView.showTips("数据缺失，无法使用");
        }
    }
}
