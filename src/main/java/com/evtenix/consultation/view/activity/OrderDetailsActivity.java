/*
 * Shows one consultation order in one of two modes, chosen by the IS_ORDER_CREATE extra. In the
 * first mode it confirms a new order before payment, built from a JSON order passed in the intent.
 * In the second it views an existing order that the presenter fetches by order number. initData
 * picks the mode, switches between the pay bar and the action bar, and in create mode fills the
 * consultant, order and pay sections itself; after that the presenter drives the screen through
 * the IView setters. The button setters post to the UI thread, while the other setters change
 * views directly. All clicks go through onViewClicked to presenter actions, and the coupon and pay
 * buttons behave differently depending on the mode.
 */
package com.evtenix.consultation.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.localBean.INodeProgressBarBean;
import com.evtenix.consultation.bean.localBean.NodeProgressBarBean;
import com.evtenix.consultation.bean.localBean.OrderCreateParamEntity;
import com.evtenix.consultation.controller.IOrderDetailsController;
import com.evtenix.consultation.presenter.OrderDetailsPresenter;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.DateUtil;
import com.evtenix.consultation.view.widget.NodeProgressBar;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity<IOrderDetailsController.IPresenter>
        implements IOrderDetailsController.IView {

    @BindView(R.id.cl_order_consultant)
    ConstraintLayout clOrderConsultant;
    @BindView(R.id.cv_bottom_layout)
    CardView cvBottomLayout;
    @BindView(R.id.cv_bottom_layout_pay)
    CardView cvBottomLayoutPay;
    @BindView(R.id.cv_order_info)
    CardView cvOrderInfo;
    @BindView(R.id.cv_order_pay)
    CardView cvOrderPay;
    @BindView(R.id.cv_order_schedule)
    CardView cvOrderSchedule;
    @BindView(R.id.cv_order_schedule_info)
    CardView cvOrderScheduleInfo;
    @BindView(R.id.iv_consultant_photo)
    ImageView ivConsultantPhoto;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.node_progress_bar)
    NodeProgressBar nodeProgressBar;
    @BindView(R.id.tv_advisory_status)
    TextView tvAdvisoryStatus;
    @BindView(R.id.tv_advisory_time)
    TextView tvAdvisoryTime;
    @BindView(R.id.tv_advisory_type)
    TextView tvAdvisoryType;
    @BindView(R.id.tv_consultant_communication)
    TextView tvConsultantCommunication;
    @BindView(R.id.tv_consultant_name)
    TextView tvConsultantName;
    @BindView(R.id.tv_consultant_price)
    TextView tvConsultantPrice;
    @BindView(R.id.tv_order_coupon_check)
    TextView tvCouponCheck;
    @BindView(R.id.tv_negative)
    TextView tvNegative;
    @BindView(R.id.tv_order_actually_paid)
    TextView tvOrderActuallyPaid;
    @BindView(R.id.tv_order_discount_info)
    TextView tvOrderDiscountInfo;
    @BindView(R.id.tv_order_discount_price)
    TextView tvOrderDiscountPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_schedule_info_content)
    TextView tvOrderScheduleInfoContent;
    @BindView(R.id.tv_order_schedule_info_title)
    TextView tvOrderScheduleInfoTitle;
    @BindView(R.id.tv_pay_value)
    TextView tvPayValue;
    @BindView(R.id.tv_positive)
    TextView tvPositive;

    /**
     * Fixes the screen's mode for its lifetime: it is set from IS_ORDER_CREATE in initData, then
     * read by onViewClicked and setOrderPayInfo to decide coupon and pay behaviour.
     */
    private boolean isOrderCreate = false;
    /**
     * Order number from the ORDER_NUMBER extra, empty when that extra is absent; it is only used
     * to request details in view mode.
     */
    private String orderNumber;
    /**
     * The order being created, parsed from the ORDER_CREATE JSON extra; it stays null in view mode
     * and is handed to the presenter when paying.
     */
    private OrderCreateParamEntity orderCreateParamEntity;

    /**
     * Formats an amount with a yuan sign, two decimals and grouping separators from the default
     * locale, e.g. 1234.5 becomes ￥1,234.50 in an English locale.
     */
    private String getMoneyFormat(double money) {
        return String.format("￥%,.2f", money);
    }

    /**
     * Builds the fixed four-step progress bar shown while creating an order; index 1 marks the
     * second step as current, and touch is turned off so the user cannot move the marker.
     */
    private void initScheduleBar() {
        List<INodeProgressBarBean> list = new ArrayList<>();
        list.add(new NodeProgressBarBean("选择项目"));
        list.add(new NodeProgressBarBean("确认订单"));
        list.add(new NodeProgressBarBean("完成支付"));
        list.add(new NodeProgressBarBean("进行沟通"));
        nodeProgressBar.setData(list);
        nodeProgressBar.setSelectIndex(1);
        nodeProgressBar.setOnTouchEnable(false);
    }

    /**
     * The button setters post their work to the UI thread, so the presenter may call them from a
     * background callback; the text setters also make the button visible, so a hidden button
     * appears once it gets text.
     */
    @Override
    public void changeNegativeBackgroundStyle(@DrawableRes int drawableBgRes) {
        runOnUiThread(() -> tvNegative.setBackgroundResource(drawableBgRes));
    }

    @Override
    public void changeNegativeText(String text) {
        runOnUiThread(
                () -> {
                    tvNegative.setVisibility(View.VISIBLE);
                    tvNegative.setText(text);
                });
    }

    /**
     * Takes a resolved color int, not a color resource id, unlike setOrderInfo.
     */
    @Override
    public void changeNegativeTextColorStyle(@ColorInt int textColor) {
        runOnUiThread(() -> tvNegative.setTextColor(textColor));
    }

    @Override
    public void changePositiveBackgroundStyle(@DrawableRes int drawableBgRes) {
        runOnUiThread(() -> tvPositive.setBackgroundResource(drawableBgRes));
    }

    @Override
    public void changePositiveText(String text) {
        runOnUiThread(
                () -> {
                    tvPositive.setVisibility(View.VISIBLE);
                    tvPositive.setText(text);
                });
    }

    /**
     * Works like the one-argument form but also sets the enabled state; a disabled button takes no
     * clicks, so positiveListener is not reached from it.
     */
    @Override
    public void changePositiveText(String text, boolean enable) {
        runOnUiThread(
                () -> {
                    tvPositive.setVisibility(View.VISIBLE);
                    tvPositive.setText(text);
                    tvPositive.setEnabled(enable);
                });
    }

    @Override
    public void changePositiveTextColorStyle(@ColorInt int textColor) {
        runOnUiThread(() -> tvPositive.setTextColor(textColor));
    }

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the mode cannot be decided, so the screen closes and logs the problem.
        if (bundle == null) {
            finish();
            CodeLog.e("订单配置异常");
            return;
        }
        isOrderCreate = bundle.getBoolean("IS_ORDER_CREATE", false);
        orderNumber = bundle.getString("ORDER_NUMBER", "");

        // Create mode: the order arrives complete in the intent, so the screen is filled locally
        // without a request.
        if (isOrderCreate) {
            String order = getIntent().getStringExtra("ORDER_CREATE");
            orderCreateParamEntity = JSON.parseObject(order, OrderCreateParamEntity.class);
            // A null parse result, e.g. when the extra is absent, leaves the screen open with only
            // a tip shown.
            if (orderCreateParamEntity == null) {
                showTips("订单数据异常");
                return;
            }
            // Shows the pay bar instead of the action bar, and the progress steps instead of the
            // status card.
            cvBottomLayoutPay.setVisibility(View.VISIBLE);
            cvBottomLayout.setVisibility(View.GONE);
            setPageStyle(true);
            initScheduleBar();
            // The presenter gets the order here, before any coupon or pay click can reach it.
            mPresenter.setOrderCreateParam(orderCreateParamEntity);
            // Passing false hides the consult button while the order is still unpaid.
            setConsultantInfo(
                    orderCreateParamEntity.consultantEntity.getConsultantPhotoUrl(),
                    orderCreateParamEntity.consultantEntity.getConsultantName(),
                    orderCreateParamEntity.getPrice(),
                    false);
            // The formatter takes seconds, so time is treated as minutes and scaled by 60, e.g. 30
            // becomes 1800; the status is set to the pending-payment text in red.
            setOrderInfo(
                    orderCreateParamEntity.projectName,
                    DateUtil.getTimeStrBySecond(orderCreateParamEntity.time * 60),
                    "待支付",
                    R.color.font_color_red);
            // Starts with no discount and the full price payable; the empty coupon makes
            // setOrderPayInfo show the coupon prompt.
            setOrderPayInfo(orderCreateParamEntity.price, 0, orderCreateParamEntity.price, "");
        } else {
            // View mode: only the action bar is shown, and the order is requested by number for
            // the presenter to fill in.
            cvBottomLayoutPay.setVisibility(View.GONE);
            cvBottomLayout.setVisibility(View.VISIBLE);
            mPresenter.getOrderDetails(orderNumber);
        }
    }

    @Override
    protected IOrderDetailsController.IPresenter initPresenter() {
        return new OrderDetailsPresenter(this, mContext);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_order_details;
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({
            R.id.iv_back,
            R.id.tv_consultant_communication,
            R.id.tv_negative,
            R.id.tv_order_coupon_check,
            R.id.tv_pay,
            R.id.tv_positive
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_consultant_communication:
                mPresenter.startCommunication();
                break;
            case R.id.tv_negative:
                mPresenter.negativeListener();
                break;
            case R.id.tv_order_coupon_check:
                // Coupons can only be chosen while creating an order; in view mode the tap does
                // nothing.
                if (isOrderCreate) {
                    mPresenter.useCoupon();
                }
                break;
            case R.id.tv_pay:
                // In create mode, pay starts payment for the parsed order.
                if (isOrderCreate) {
                    mPresenter.orderPaying(orderCreateParamEntity);
                    break;
                }
                // 非下单时继续执行 tv_positive 的处理
            case R.id.tv_positive:
                mPresenter.positiveListener();
                break;
            default:
                break;
        }
    }

    @Override
    public void setCommunicationText(boolean ifCanConsult) {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // unbind clears this field, so a presenter callback that arrives after the
                        // screen is torn down is skipped instead of failing.
                        if (tvConsultantCommunication != null) {
                            tvConsultantCommunication.setText(ifCanConsult ? "点击咨询" : "查看咨询");
                        }
                    }
                });
    }

    /**
     * Changes views directly, so it must run on the UI thread; Glide crops the photo to a circle,
     * shows a loading image in the meantime and a default user image if loading fails.
     */
    @Override
    public void setConsultantInfo(
            String photoUrl, String name, double price, boolean ifCanCommunication) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(mContext)
                .load(photoUrl)
                .placeholder(R.mipmap.ic_photo_loading)
                .error(R.mipmap.ic_user_photo)
                .apply(options)
                .into(ivConsultantPhoto);
        tvConsultantName.setText(name);
        tvConsultantPrice.setText(getMoneyFormat(price));
        tvConsultantCommunication.setVisibility(ifCanCommunication ? View.VISIBLE : View.GONE);
    }

    /**
     * Only toggles the pay bar; the action bar's visibility is left as it is.
     */
    @Override
    public void setLayoutPay(boolean ifPay) {
        cvBottomLayoutPay.setVisibility(ifPay ? View.VISIBLE : View.GONE);
    }

    /**
     * statusColorRes is a resource id, resolved here through getResources(), so passing an already
     * resolved color int would be wrong.
     */
    @Override
    public void setOrderInfo(
            String type, String time, String status, @ColorRes int statusColorRes) {
        tvAdvisoryType.setText(type);
        tvAdvisoryTime.setText(time);
        tvAdvisoryStatus.setText(status);
        tvAdvisoryStatus.setTextColor(getResources().getColor(statusColorRes));
    }

    /**
     * coupon must not be null because isEmpty is called on it; pass an empty string when none is
     * chosen. View mode shows the coupon, or the no-coupon text, and hides the picker. Create mode
     * with a coupon shows it and keeps the picker. Create mode without a coupon shows the picker
     * prompt with an arrow.
     */
    @Override
    public void setOrderPayInfo(double price, double discount, double actualPrice, String coupon) {
        tvOrderActuallyPaid.setText(getMoneyFormat(actualPrice));
        tvOrderDiscountPrice.setText(getMoneyFormat(discount));
        tvOrderPrice.setText(getMoneyFormat(price));
        if (!isOrderCreate || !coupon.isEmpty()) {
            // 非下单或已选优惠券时，直接显示优惠券信息
            tvOrderDiscountInfo.setText(coupon.isEmpty() ? "未使用优惠券" : coupon);
            if (isOrderCreate) {
                tvCouponCheck.setVisibility(View.VISIBLE);
                // Clears the prompt and the arrow but keeps the view visible, so a tap still
                // reaches useCoupon to change the coupon.
                tvCouponCheck.setText(" ");
                tvCouponCheck.setCompoundDrawables(null, null, null, null);
            } else {
                tvCouponCheck.setVisibility(View.GONE);
            }
            tvOrderDiscountPrice.setVisibility(View.VISIBLE);
            tvOrderDiscountInfo.setVisibility(View.VISIBLE);
        } else {
            // 下单且未选优惠券时，提示用户选择
            tvCouponCheck.setText("请选择优惠券");
            Drawable rightDrawable = getResources().getDrawable(R.drawable.arrow_right);
            tvCouponCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            tvCouponCheck.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the discount amount's layout space, while GONE removes the discount
            // text entirely.
            tvOrderDiscountPrice.setVisibility(View.INVISIBLE);
            tvOrderDiscountInfo.setVisibility(View.GONE);
        }
        // The pay bar always shows the same amount as the actually-paid field.
        tvPayValue.setText(getMoneyFormat(actualPrice));
    }

    /**
     * The progress card and the schedule info card are shown one at a time; setSchedule can later
     * toggle the info card on its own.
     */
    @Override
    public void setPageStyle(boolean ifCreateOrder) {
        cvOrderSchedule.setVisibility(ifCreateOrder ? View.VISIBLE : View.GONE);
        cvOrderScheduleInfo.setVisibility(ifCreateOrder ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSchedule(boolean ifShowSchedule) {
        cvOrderScheduleInfo.setVisibility(ifShowSchedule ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitleDrawableAndText(
            @DrawableRes int resId, String title, String content) {
        // Looks up the icon by id, and CodeLog.d logs true when that lookup returned null; the
        // icon goes on the left of the title at its intrinsic size.
        Drawable drawable = getResources().getDrawable(resId);

        CodeLog.d("drawable : " + (drawable == null));
        tvOrderScheduleInfoTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvOrderScheduleInfoTitle.setText(title);
        tvOrderScheduleInfoContent.setText(content);
    }
}
