/*
 * Shows each consulting order as a RecyclerView row and turns taps into calls on two listeners the
 * caller sets. The constructor adds the initial list through addDatas, and onCreate inflates the
 * row. onBind first calls initView, which styles the status text and the two buttons from the
 * numeric status type, then fills the texts and the photo, and last calls initEvent, which
 * attaches the handlers. The action button's handler works from the status text instead, mapping
 * each known text to one OrderOperatingListeners call.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.OrderListEntity;
import com.evtenix.consultation.utils.ClickUtils;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseRecyclerAdapter<OrderListEntity> {

    private Context mContext;
    private OnItemClickListeners<OrderListEntity> onItemClickListeners; // item点击事件
    private ClickUtils clickUtils = new ClickUtils(300);
    private OrderOperatingListeners orderListeners;

    /**
     * Order actions raised by the row buttons: the cancel button calls orderCancel, and the action
     * button calls one of the other four according to the status text.
     */
    public interface OrderOperatingListeners {
        void orderEvaluate(OrderListEntity orderInfo); // 订单评论

        void orderStop(OrderListEntity orderInfo); // 订单结束计时

        void orderStart(OrderListEntity orderInfo); // 订单开始计时

        void orderPayment(OrderListEntity orderInfo); // 订单支付

        void orderCancel(OrderListEntity orderInfo); // 订单取消
    }

    public OrderListAdapter(Context context, List<OrderListEntity> orderList) {
        this.mContext = context;
        // 初始化列表
        addDatas(orderList);
    }

    /**
     * Handlers are set on every bind and capture this row's order, so a recycled row reports its
     * current item. Each handler reads its listener field at tap time and does nothing while that
     * field is null.
     */
    private void initEvent(ViewHolder orderHolder, final OrderListEntity orderInfo) {
        // 点击事件
        orderHolder.rootLayout.setOnClickListener(view -> {
            if (onItemClickListeners != null) {
                onItemClickListeners.onItem(orderInfo);
            }
        });

        // 取消订单
        orderHolder.btCancel.setOnClickListener(view -> {
            if (orderListeners != null) {
                orderListeners.orderCancel(orderInfo);
            }
        });

        // 结束计时 开始计时 立即支付 评论
        orderHolder.btEvent.setOnClickListener(view -> {
            if (orderListeners != null) {
                String orderStatus = orderInfo.getOrderStatus();
                // The status text is first turned into a step number, then the number into a call:
                // 待支付 pays, 待沟通 starts timing, 已到期 and 沟通中 stop timing, and 已完成 evaluates. Any
                // other text leaves -1 and the tap does nothing, while a null status text throws
                // in the string switch.
                int eventOrder = -1;
                switch (orderStatus) {
                    case "待支付":
                        eventOrder = 0;
                        break;
                    case "待沟通":
                        eventOrder = 1;
                        break;
                    case "已到期":
                        eventOrder = 2;
                        break;
                    case "沟通中":
                        eventOrder = 3;
                        break;
                    case "已完成":
                        eventOrder = 4;
                        break;
                    default:
                }
                switch (eventOrder) {
                    case 0: // 待支付状态
                        orderListeners.orderPayment(orderInfo);
                        break;
                    case 1: // 待沟通状态
                        orderListeners.orderStart(orderInfo);
                        break;
                    case 2: // 已到期
                    case 3: // 沟通中
                        orderListeners.orderStop(orderInfo);
                        break;
                    case 4: // 已完成 去评价
                        orderListeners.orderEvaluate(orderInfo);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Styles the row from getOrderStatusType and sets the status text color. Every branch assigns
     * color, so the color line after the switch always has a value.
     */
    private void initView(ViewHolder orderHolder, OrderListEntity orderInfo) {
        int color;
        // Buttons follow getOrderStatusType: 1 shows pay and cancel, 2 start timing, 3 and 4 end
        // timing, 5 evaluate; any other type hides both buttons. A recycled row may hold the
        // disabled button of a commented order, so the button starts enabled.
        orderHolder.btEvent.setEnabled(true);
        switch (orderInfo.getOrderStatusType()) { // 订单状态
            case 1: // 待支付
                color = R.color.font_color_red;
                // 显示按钮
                orderHolder.btCancel.setVisibility(View.VISIBLE);
                orderHolder.btEvent.setBackgroundResource(R.drawable.ripple_green_rectangle);
                orderHolder.btEvent.setVisibility(View.VISIBLE);
                orderHolder.btEvent.setText("立即支付");
                break;
            case 2: // 待沟通
                color = R.color.font_color;
                // 显示按钮
                orderHolder.btCancel.setVisibility(View.GONE);
                orderHolder.btEvent.setBackgroundResource(R.drawable.ripple_green_rectangle);
                orderHolder.btEvent.setVisibility(View.VISIBLE);
                orderHolder.btEvent.setText("开始计时");
                break;
            case 3: // 沟通中
            case 4: // 沟通中订单已到期
                color = R.color.font_color_yellow;
                // 显示按钮
                orderHolder.btCancel.setVisibility(View.GONE);
                // Running and expired sessions both get the red button background and the same
                // end-timing label.
                orderHolder.btEvent.setBackgroundResource(R.drawable.ripple_red_rectangle);
                orderHolder.btEvent.setVisibility(View.VISIBLE);
                orderHolder.btEvent.setText("结束计时");
                break;
            case 5: // 已完成
                color = R.color.font_color;
                // 显示按钮
                orderHolder.btEvent.setBackgroundResource(R.drawable.selector_green_enable);
                orderHolder.btEvent.setVisibility(View.GONE);
                orderHolder.btCancel.setVisibility(View.GONE);
                orderHolder.btEvent.setVisibility(View.VISIBLE);
                orderHolder.btEvent.setText(" 评价 ");
                // The button starts disabled and is enabled only for an order without a comment. A
                // commented order keeps it disabled and shows the 已评价 label.
                orderHolder.btEvent.setEnabled(false);

                if (!orderInfo.isComment()) { // 没有评论可以去评论
                    orderHolder.btEvent.setEnabled(true);
                } else {
                    orderHolder.btEvent.setText(" 已评价 ");
                }
                break;
            default: // 其余的隐藏订单操作
                color = R.color.font_color;
                // 隐藏按钮
                orderHolder.btEvent.setVisibility(View.GONE);
                orderHolder.btCancel.setVisibility(View.GONE);
        }
        // color holds a resource ID, so it is resolved to an actual color through the context's
        // resources.
        orderHolder.tvOrderStatus.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * Binds one row: it styles it, sets the texts, and loads the photo with Glide using a loading
     * placeholder, a fallback image on failure and a circular crop. Loading into the recycled
     * ImageView replaces any earlier request for that view.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, OrderListEntity orderInfo) {
        final ViewHolder orderHolder = (ViewHolder) holder;

        initView(orderHolder, orderInfo); // 初始化显示

        // 设置数据
        orderHolder.tvOrderNumber.setText(String.format(mContext.getResources().getString(R.string.orderNumber), orderInfo.getOrderNumber()));
        orderHolder.tvOrderStatus.setText(orderInfo.getOrderStatus());
        // The price is printed with two decimals, so 88.5 becomes 88.50. String.format uses the
        // default locale, so the decimal separator follows it.
        orderHolder.tvOrderPrice.setText(String.format("%.2f", Double.valueOf(orderInfo.getConsultantOrderPrice())));
        orderHolder.tvConsultantName.setText(orderInfo.getConsultantName()); // name
        orderHolder.tvConsultantTime.setText(orderInfo.getConsultantTime()); // 时间
        orderHolder.tvConsultantStatus.setText(orderInfo.getConsultantTypes()); // 进行类型

        // 加载图片
        Glide.with(mContext).load(orderInfo.getConsultantPhotoUrl())
                .placeholder(R.mipmap.ic_photo_loading)
                .error(R.mipmap.ic_user_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(orderHolder.ivConsultantPhoto);

        // 设置点击事件
        initEvent(orderHolder, orderInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // 加载子项布局
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * ViewHolder
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.item_root_layout)
        ConstraintLayout rootLayout;
        @BindView(R.id.iv_consultant_photo)
        ImageView ivConsultantPhoto;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_consultant_name)
        TextView tvConsultantName;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.bt_cancel)
        TextView btCancel;
        @BindView(R.id.bt_event)
        TextView btEvent;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_consultant_status)
        TextView tvConsultantStatus;
        @BindView(R.id.tv_consultant_time)
        TextView tvConsultantTime;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind looks up the annotated views by ID in the inflated row and throws
            // if a required one is missing.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击监听
     */
    public void setOnItemClickListeners(OnItemClickListeners<OrderListEntity> listeners) {
        onItemClickListeners = listeners;
    }

    /**
     * 订单操作监听
     */
    public void setOnOrderListeners(OrderOperatingListeners listeners) {
        // The new listener takes effect for rows already bound, since the handlers read this field
        // when tapped.
        orderListeners = listeners;
    }

}
