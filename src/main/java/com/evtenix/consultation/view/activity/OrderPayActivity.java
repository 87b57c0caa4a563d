/*
 * Runs the payment step for one order. It reads the order number, consultant id and price from the
 * launching intent, and lets the user pick WeChat (1) or Alipay (2). It then asks the server
 * through OrderLoader for payment parameters and hands them to the matching SDK. Alipay's answer
 * returns through mHandler and WeChat's through an EventPayInfo bus event; both lead to
 * searchOrderPayStatus, which polls the server until the order reports paid or a retry limit is
 * hit. isPayComplete decides in initData whether the selection cards or the result card show, and
 * tvConfirm's text then chooses between order details and a chat.
 */
package com.evtenix.consultation.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evtenix.consultation.App;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.event.EventPayInfo;
import com.evtenix.consultation.bean.localBean.PayResult;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.PayResponseEntity;
import com.evtenix.consultation.bean.response.WxPayEntity;
import com.evtenix.consultation.controller.IOrderPayController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.view.dialog.LoadingDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity<IOrderPayController.IPresenter> implements IOrderPayController.IView {

    /**
     * The what value of the message carrying an Alipay result; handleMessage switches on it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.tv_pay_price_title)
    TextView tvPayPriceTitle;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.cv_order_info)
    CardView cvOrderInfo;
    @BindView(R.id.tv_wechat_pay_title)
    TextView tvWechatPayTitle;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @BindView(R.id.rb_ali_pay)
    RadioButton rbAliPay;
    @BindView(R.id.cv_order_pay_type)
    CardView cvOrderPayType;
    @BindView(R.id.iv_pay_info)
    ImageView ivPayInfo;
    @BindView(R.id.tv_pay_response)
    TextView tvPayResponse;
    @BindView(R.id.tv_pay_response_info)
    TextView tvPayResponseInfo;
    @BindView(R.id.cv_pay_info)
    CardView cvPayInfo;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    /**
     * Assigned just before searchOrderPayStatus(0) in both success paths. That is why the poll
     * callbacks can dismiss it without a null check.
     */
    private LoadingDialog loadingDialog;
    /**
     * payType -  1：微信支付，2支付宝支付
     */
    int payType = 1;
    /**
     * The payType the last pay request was sent with; its answer and the status polls follow it.
     */
    private int requestPayType = 1;

    /**
     * While false, the method choice is shown and tv_confirm starts a payment. Each result path
     * changes it and reruns initData, after which tv_confirm navigates instead of paying.
     */
    boolean isPayComplete = false;

    private OrderLoader orderLoader;


    /**
     * These three fields stay at their defaults when the intent carries no extras.
     */
    private String orderNumber = "";//订单编号
    private double orderDouble = 0;//订单价格
    private String consultantId;//咨询师Id

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        loadingDialog = LoadingDialog.getInstance(mContext);
                        loadingDialog.showLoadingDialog("\u67e5\u8be2\u652f\u4ed8\u4e2d....");
                        // An SDK success still needs the server's confirmation, so polling starts
                        // at count 0.
                        searchOrderPayStatus(0);
                    } else {
                        // Any other status shows the failure card. initData is rerun so the card
                        // visibility follows the changed flag.
                        isPayComplete = !isPayComplete;
                        initData();
                        tvPayResponse.setText("\u652f\u4ed8\u5931\u8d25");
                        tvPayResponseInfo.setText("\u8bf7\u572815\u5206\u949f\u5185\u5b8c\u6210\u652f\u4ed8\uff0c\u8d85\u65f6\u8ba2\u5355\u5c06\u4f1a\u88ab\u7cfb\u7edf\u53d6\u6d88");
                        ivPayInfo.setImageResource(R.mipmap.ic_pay_error);
                        tvConfirm.setText("\u67e5\u770b\u8ba2\u5355");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void aLiPay(WxPayEntity wxPayEntity) {
        // The Alipay order string comes from the url field of the same entity type used for
        // WeChat.
        final String payUrl = wxPayEntity.getUrl();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                // payV2 blocks until the Alipay flow ends. That is why it runs on its own thread
                // and posts the result map to mHandler instead of touching views.
                Map<String, String> result = alipay.payV2(payUrl, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void orderPay() {
        // TreeMap keeps the parameters in key order. is_real and is_test are always sent as 1
        // here.
        Map<String, Object> map = new TreeMap<>();
        map.put("order_no", orderNumber);
        map.put("is_real", 1);
        map.put("is_test", 1);
        // Copied before sending; the reply handler and every status poll read this copy rather
        // than payType.
        requestPayType = payType;
        map.put("payment_method_id", requestPayType);
        orderLoader.orderPay(map, new BaseResultObserver<BaseResult<WxPayEntity>>(mContext) {

            @Override
            public void onErrorListener(String msg) {
                showTips("\u652f\u4ed8\u8ba2\u5355\u5931\u8d25\uff1a" + msg);
                CodeLog.e("\u652f\u4ed8\u8ba2\u5355\u52a0\u8f7d\u5931\u8d25\uff1a" + msg);
                isPayComplete = !isPayComplete;
                initData();
                tvPayResponse.setText("\u652f\u4ed8\u5931\u8d25");
                tvPayResponseInfo.setText("\u8bf7\u572815\u5206\u949f\u5185\u5b8c\u6210\u652f\u4ed8\uff0c\u8d85\u65f6\u8ba2\u5355\u5c06\u4f1a\u88ab\u7cfb\u7edf\u53d6\u6d88");
                ivPayInfo.setImageResource(R.mipmap.ic_pay_error);
                tvConfirm.setText("\u67e5\u770b\u8ba2\u5355");
            }

            @Override
            public void onSucceedListener(BaseResult<WxPayEntity> result) {
                WxPayEntity wxPayEntity = result.getData();
                // A reply without data reuses onErrorListener, so the user sees the same failure
                // card as a failed request.
                if (wxPayEntity == null) {
                    onErrorListener("\u652f\u4ed8\u5931\u8d25");
                    return;
                }
                // The method the request was sent with picks the SDK, even if the radio button
                // changed while it was in flight.
                if (requestPayType == 1) {
                    wxPay(wxPayEntity);
                } else {
                    aLiPay(wxPayEntity);
                }
            }
        });
    }

    /**
     * Asks the server whether the order is paid, retrying after 500 ms while is_pay is 0; any
     * other is_pay value counts as paid. searchCount is the number of queries already made. For
     * example, with a MAX_PAY_SEARCH_COUNT of 3, queries run with counts 0, 1 and 2, and a third
     * unpaid answer ends in the failure card.
     */
    private void searchOrderPayStatus(final int searchCount) {
        Map<String, Object> map = new TreeMap<>();
        map.put("order_no", orderNumber);
        map.put("payment_method_id", requestPayType);
        final int nextCount = searchCount + 1;
        orderLoader.searchOrderPay(map, new BaseResultObserver<BaseResult<PayResponseEntity>>(mContext, false) {

            @Override
            public void onErrorListener(String msg) {
                // runOnUiThread keeps the view changes on the main thread, whichever thread
                // delivers this callback.
                runOnUiThread(() -> {
                    showTips("\u652f\u4ed8\u8ba2\u5355\u5931\u8d25\uff1a" + msg);
                    CodeLog.e("\u652f\u4ed8\u8ba2\u5355\u52a0\u8f7d\u5931\u8d25\uff1a" + msg);
                    isPayComplete = !isPayComplete;
                    initData();
                    tvPayResponse.setText("\u652f\u4ed8\u5931\u8d25");
                    tvPayResponseInfo.setText("\u8bf7\u572815\u5206\u949f\u5185\u5b8c\u6210\u652f\u4ed8\uff0c\u8d85\u65f6\u8ba2\u5355\u5c06\u4f1a\u88ab\u7cfb\u7edf\u53d6\u6d88");
                    ivPayInfo.setImageResource(R.mipmap.ic_pay_error);
                    tvConfirm.setText("\u67e5\u770b\u8ba2\u5355");
                    loadingDialog.dismissLoadingDialog();
                });
            }

            @Override
            public void onSucceedListener(BaseResult<PayResponseEntity> result) {
                PayResponseEntity payResponseEntity = result.getData();
                if (payResponseEntity == null) {
                    // Missing status data is treated as a failure rather than as unpaid, so no
                    // retry happens.
                    onErrorListener("\u652f\u4ed8\u72b6\u6001\u4e0d\u660e\u786e");
                    return;
                }
                if (payResponseEntity.getIs_pay() == 0) {
                    if (nextCount < Constants.MAX_PAY_SEARCH_COUNT) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Each retry sends a new request with a fresh observer that carries its
                        // own nextCount.
                        searchOrderPayStatus(nextCount);
                    } else {
                        onErrorListener("\u652f\u4ed8\u72b6\u6001\u4e0d\u660e\u786e");
                    }
                } else {
                    // Confirmed payment: initData switches to the result card and sets
                    // tv_confirm's label for starting a chat.
                    runOnUiThread(() -> {
                        isPayComplete = !isPayComplete;
                        initData();
                        tvPayResponse.setText("\u652f\u4ed8\u6210\u529f");
                        loadingDialog.dismissLoadingDialog();
                    });
                }
            }
        });
    }


    /**
     * Copies the server's prepay fields into a PayReq and hands it to the WeChat app; the outcome
     * arrives later as an EventPayInfo in onPayResponse. If the app-wide API object is null, only
     * a tip is shown and the page stays on the method choice.
     */
    private void wxPay(WxPayEntity wxPayEntity) {
        IWXAPI api = App.getInstance().getWxApi();
        if (api == null) {
            showTips("\u652f\u4ed8\u8ba2\u5355\u5931\u8d25\uff1a\u5fae\u4fe1\u65e0\u6cd5\u8c03\u8d77");
            CodeLog.e("\u652f\u4ed8\u8ba2\u5355\u52a0\u8f7d\u5931\u8d25\uff1a\u5fae\u4fe1\u65e0\u6cd5\u8c03\u8d77");
            return;
        }
        PayReq request = new PayReq();//调起微信的实例
        request.appId = wxPayEntity.getAppid();
        request.partnerId = wxPayEntity.getPartnerid();
        request.prepayId = wxPayEntity.getPrepayid();
        request.packageValue = wxPayEntity.getPackageX();
        request.nonceStr = wxPayEntity.getNoncestr();
        request.timeStamp = wxPayEntity.getTimestamp();
        request.sign = wxPayEntity.getSign();
        api.sendReq(request);
    }

    @Override
    @NonNull
    protected View getRootLayout() {
        // The layout_root view that ButterKnife bound.
        return layoutRoot;
    }

    @Override
    protected void initData() {
        // Registration is what lets onPayResponse receive the WeChat outcome.
        EventBusUtils.register(this);
        Bundle bundle = getIntent().getExtras();
        orderLoader = new OrderLoader();
        if (bundle != null) {
            orderNumber = bundle.getString("ORDER_NUMBER", "");
            consultantId = bundle.getString("ID_CONSULTANT", "");
            orderDouble = bundle.getDouble("ORDER_PRICE", 0);
        }
        // Two decimals after the prefix, so a price of 99.5 shows as 99.50.
        tvPayPrice.setText(String.format("\uffe5%.2f", orderDouble));

        // The flag picks the layout: method and order cards before payment, the result card after
        // it.
        if (!isPayComplete) {
            title.setText(R.string.orderPayConfirm);
            cvPayInfo.setVisibility(View.GONE);
            cvOrderPayType.setVisibility(View.VISIBLE);
            cvOrderInfo.setVisibility(View.VISIBLE);
        } else {
            title.setText("\u652f\u4ed8\u5b8c\u6210");
            tvConfirm.setText("\u7acb\u523b\u6c9f\u901a");
            cvPayInfo.setVisibility(View.VISIBLE);
            cvOrderPayType.setVisibility(View.GONE);
            cvOrderInfo.setVisibility(View.GONE);
        }
    }


    @Override
    protected IOrderPayController.IPresenter initPresenter() {
        return null;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_pay_order;
    }

    /**
     * 微信支付响应
     *
     * @param event resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResponse(EventPayInfo event) {
        // A successful WeChat callback only starts polling; the server's is_pay decides the final
        // card.
        if (event.paySuccess) {
            loadingDialog = LoadingDialog.getInstance(mContext);
            loadingDialog.showLoadingDialog("\u67e5\u8be2\u652f\u4ed8\u4e2d....");
            searchOrderPayStatus(0);
        } else {
            // A failed callback shows the failure card without asking the server.
            isPayComplete = !isPayComplete;
            initData();
            tvPayResponse.setText("\u652f\u4ed8\u5931\u8d25");
            tvConfirm.setText("\u67e5\u770b\u8ba2\u5355");
            tvPayResponseInfo.setText("\u8bf7\u572815\u5206\u949f\u5185\u5b8c\u6210\u652f\u4ed8\uff0c\u8d85\u65f6\u8ba2\u5355\u5c06\u4f1a\u88ab\u7cfb\u7edf\u53d6\u6d88");
            ivPayInfo.setImageResource(R.mipmap.ic_pay_error);
        }
    }

    @OnCheckedChanged({R.id.rb_wechat_pay, R.id.rb_ali_pay})
    public void onViewCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        // Unchecking one button fires this method too, because setChecked calls the listener.
        // Tapping Alipay enters case rb_ali_pay, unchecks WeChat, and that nested call sets
        // payType to 1. Back in the Alipay case, payType is then set to 2. Assigning payType after
        // setChecked is what leaves the tapped button's value in place.
        switch (compoundButton.getId()) {
            case R.id.rb_wechat_pay:
                if (isCheck) {
                    rbAliPay.setChecked(false);
                }
                payType = 1;
                break;
            case R.id.rb_ali_pay:
                if (isCheck) {
                    rbWechatPay.setChecked(false);
                }
                payType = 2;
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_wechat_pay_title, R.id.tv_ali_pay_title})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back opens the order's details by number and closes this page.
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("ORDER_NUMBER", orderNumber);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_confirm:
                if (isPayComplete) {
                    // Compares against the literal that the failure paths write into tvConfirm
                    // after initData. The paid path keeps initData's other label and falls through
                    // to the chat.
                    if ("\u67e5\u770b\u8ba2\u5355".equals(tvConfirm.getText().toString())) {
                        Intent pointOrderIntent = new Intent(mContext, OrderDetailsActivity.class);
                        pointOrderIntent.putExtra("ORDER_NUMBER", orderNumber);
                        startActivity(pointOrderIntent);
                        finish();
                    } else {
                        // Opens a one-to-one chat with the consultant id read from the launching
                        // intent.
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        chatInfo.setId(consultantId);
                        Intent consultIntent = new Intent(mContext, MessageActivity.class);
                        consultIntent.putExtra("CHAT_INFO", chatInfo);
                        consultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(consultIntent);
                        finish();
                    }
                } else {
                    // Before any result, confirm sends the payment request with the currently
                    // selected payType.
                    orderPay();
                }
                break;
            case R.id.tv_wechat_pay_title:
                // Tapping a label forwards to its radio button, so the label selects the method
                // just as the button does.
                rbWechatPay.performClick();
                break;
            case R.id.tv_ali_pay_title:
                rbAliPay.performClick();
                break;

            default:
                break;
        }
    }
}
