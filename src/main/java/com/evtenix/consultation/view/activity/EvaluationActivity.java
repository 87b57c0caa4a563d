/*
 * Shows a finished order's counselor and collects a three-part star rating plus a written review
 * for that order. initData reads the order number from the launching intent. When that number is
 * non-empty, getOrderData fetches the order detail through OrderLoader and fills in the counselor
 * name and a circular avatar. Tapping submit checks the three RatingBars and the text box, then
 * sends everything with the same order number through OrderLoader.commentCreate. On success it
 * shows a tip and closes the screen; on failure it shows a toast. No presenter is created, so both
 * requests go straight through the OrderLoader built in initData.
 */
package com.evtenix.consultation.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.OrderListDetailEntity;
import com.evtenix.consultation.controller.IEvaluationController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Map;
import java.util.TreeMap;

public class EvaluationActivity extends BaseActivity<IEvaluationController.IPresenter>
        implements IEvaluationController.IView {

    @BindView(R.id.iv_consultant_photo)
    ImageView ivConsultantPhoto;
    @BindView(R.id.rb_consultant_quality)
    RatingBar rbConsultantQuality;
    @BindView(R.id.rb_consultant_attitude)
    RatingBar rbConsultantAttitude;
    @BindView(R.id.rb_consultant_speed)
    RatingBar rbConsultantSpeed;
    @BindView(R.id.tv_consultant_name)
    TextView tvConsultantName;
    @BindView(R.id.tv_consultant_type)
    TextView tvConsultantType;
    @BindView(R.id.et_host)
    TextInputEditText etHost;
    @BindView(R.id.input_host)
    TextInputLayout inputHost;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;

    /**
     * Created in initData, so both the detail load and the submission depend on initData having
     * run first.
     */
    private OrderLoader orderLoader;
    /**
     * Set once in initData. It stays null when the intent has no extras at all, and becomes ""
     * when extras exist without ORDER_NUMBER. The detail request and the review submission both
     * send it as order_no.
     */
    private String orderNumber;

    @Override
    @NonNull
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected void initData() {
        orderLoader = new OrderLoader();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNumber = extras.getString("ORDER_NUMBER", "");
        }
        CodeLog.d("orderNumber ： " + orderNumber);

        // The detail request is skipped for a null or empty order number, which leaves the
        // counselor views as the layout defines them.
        if (orderNumber != null && !orderNumber.isEmpty()) {
            getOrderData();
        }
    }

    private void getOrderData() {
        Map<String, Object> params = new TreeMap<>();
        params.put("order_no", orderNumber);

        orderLoader.getOrderDetailList(params, new BaseResultObserver<BaseResult<OrderListDetailEntity>>(mContext) {
            @Override
            public void onErrorListener(String error) {
                CodeLog.e("获取订单失败：" + error);
            }

            @Override
            public void onSucceedListener(BaseResult<OrderListDetailEntity> result) {
                // A successful response with no data is sent to onErrorListener, so it is only
                // logged, like a network failure, and the counselor header stays unfilled.
                final OrderListDetailEntity data = result.getData();
                if (data == null) {
                    onErrorListener("未正常返回数据");
                    return;
                }
                // Glide shows ic_user_photo while the avatar loads and again if the load fails,
                // then crops the image to a circle before placing it in ivConsultantPhoto.
                tvConsultantName.setText(data.getCounselor_name());
                //更新图片资源
                Glide.with(EvaluationActivity.this.mContext)
                        .load(data.getCounselor_avatar())
                        .placeholder(R.mipmap.ic_user_photo)
                        .error(R.mipmap.ic_user_photo)
                        .fitCenter()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivConsultantPhoto);
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected IEvaluationController.IPresenter initPresenter() {
        return null;
    }

    /**
     * EvaluationActivity_ViewBinding binds only the back and submit views to this handler; any
     * other id falls through the switch with no effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                Editable text = etHost.getText();
                // A RatingBar reports 0 until the user picks a star, so every bar must be rated.
                // For example, ratings of 4.5, 3 and 0 stop here with a toast, before the review
                // text is even checked.
                if (rbConsultantQuality.getRating() == 0
                        || rbConsultantAttitude.getRating() == 0
                        || rbConsultantSpeed.getRating() == 0) {
                    ToastUtil.toastLongMessage("请评选星级");
                    return;
                }
                // Only an empty string is refused; a review made only of spaces passes and is sent
                // unchanged.
                if (text == null || text.toString().isEmpty()) {
                    ToastUtil.toastLongMessage("评价内容不能为空");
                    return;
                }
                // TreeMap keeps its keys sorted, so the request map always iterates as
                // attitude_star, consult_star, content, order_no, reply_star, whatever order they
                // are put in. The ratings are stored as float values.
                Map<String, Object> params = new TreeMap<>();
                params.put("order_no", orderNumber);
                if (text != null) {
                    params.put("content", text.toString());
                }
                params.put("consult_star", rbConsultantQuality.getRating());
                params.put("attitude_star", rbConsultantAttitude.getRating());
                params.put("reply_star", rbConsultantSpeed.getRating());

                orderLoader.commentCreate(params, new BaseResultObserver<BaseResult<Object>>(mContext) {
                    @Override
                    public void onErrorListener(String error) {
                        ToastUtil.toastLongMessage("评价订单失败：" + error);
                        CodeLog.e("评价订单加载失败：" + error);
                    }

                    @Override
                    public void onSucceedListener(BaseResult<Object> result) {
                        // The tip is shown before finish(), and the user returns to the screen
                        // that launched this one.
                        EvaluationActivity.this.showTips("提交成功");
                        EvaluationActivity.this.finish();
                    }
                });
                break;
        }
    }
}
