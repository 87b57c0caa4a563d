/*
 * Drives a counselor chat screen: it reads the conversation from the launching intent, styles the
 * chat layout, and then keeps the current order in sync by polling the order service once a
 * second. Each order response sets input visibility, follow state, title and avatar, may add a
 * one-time remaining-time notice, and restarts the polling interval. Call invitations and timing
 * requests travel as JSON custom messages through the chat layout, while EventBus brings send-call
 * events in and posts accept-call events out. initChat must run first, and onDestroy stops
 * polling, leaves the chat and unregisters from EventBus.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.evtenix.consultation.App;
import com.evtenix.consultation.Constants;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.event.EventAcceptCall;
import com.evtenix.consultation.bean.event.EventSendCall;
import com.evtenix.consultation.bean.event.LoadMessagesEvent;
import com.evtenix.consultation.bean.localBean.VoiceBean;
import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.ConsultantAttentionEntity;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.ConsultantUnAttentionEntity;
import com.evtenix.consultation.bean.response.CurrentChatOrderEntity;
import com.evtenix.consultation.controller.IMessageController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.CounselorLoader;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.utils.SpUtil;
import com.evtenix.consultation.view.activity.CallActivity;
import com.evtenix.consultation.view.activity.ConsultantDetailsActivity;
import com.evtenix.consultation.view.activity.EvaluationActivity;
import com.evtenix.consultation.view.activity.OrderDetailsActivity;
import com.evtenix.consultation.view.dialog.TextDialog;
import com.evtenix.consultation.view.widget.CustomMessageDraw;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IMessagePresenter extends BasePresenter<IMessageController.IView> implements IMessageController.IPresenter {
    private ChatLayout layoutImMessage;
    /**
     * Handle to the one-second polling interval; null or disposed when no polling is active.
     */
    private Disposable timeDisposable;
    /**
     * Latest order from the polling fetch; null until the first successful response, and replaced
     * on every later one.
     */
    private CurrentChatOrderEntity data;
    private String userName;
    private String photoUrl;
    /**
     * Room of the last call started from the call dialog; stays 0 until that dialog is confirmed,
     * and callSend reuses it.
     */
    private int roomID;
    /**
     * Launch hint from the intent extra ORDER_STATE, default 2; getOrderData acts on any other
     * value once and then resets it to 2.
     */
    private int orderType;
    private ChatInfo mChatInfo;
    private TitleBarLayout titleBarLayout;
    private String mChatInfoId;
    /**
     * Guards startConsultantAttention so a second follow or unfollow request is ignored while one
     * is pending.
     */
    private boolean isLoading = false;

    private final OrderLoader orderLoader;
    private final CounselorLoader counselorLoader;
    /**
     * Set once the remaining-time notice has been shown, so later polls do not repeat it.
     */
    private boolean isPrompted;

    public IMessagePresenter(IMessageController.IView view, Context context) {
        super(view, context);
        isLoading = false;
        orderLoader = new OrderLoader();
        counselorLoader = new CounselorLoader();
        isPrompted = false;
        // Registration lets callSend and loadMessage receive events; onDestroy unregisters to
        // match.
        EventBusUtils.register(this);
    }

    /**
     * Safe to call repeatedly: the null and isDisposed checks make it a no-op when no interval is
     * running.
     */
    private void closeTimer() {
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
    }

    private static int generateRoomID() {
        SecureRandom random = new SecureRandom();
        // nextInt with an exclusive bound gives 0 to Integer.MAX_VALUE - 1, so the id fits a
        // positive int and may be 0.
        return random.nextInt(Integer.MAX_VALUE);
    }

    private void getChat(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras mChatInfo stays null, which makes initChat skip the order fetch entirely.
        if (bundle == null) {
            mView.showTips("非有效对话");
            return;
        }
        photoUrl = bundle.getString("USER_PHOTO", "");
        CodeLog.i("bundle: " + bundle + " intent: " + intent);
        CodeLog.i("huawei push custom data ext: " + bundle.getString("ext"));
        // Logs every extra key and its string value for diagnosing pushed intents; it does not
        // affect the state set below.
        Set<String> extras = bundle.keySet();
        if (null != extras) {
            Iterator<String> iterator = extras.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = bundle.getString(key);
                CodeLog.i("oppo push custom data key: " + key + " value: " + value);
            }
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("CHAT_INFO");
        orderType = bundle.getInt("ORDER_STATE", 2);
        layoutImMessage.setChatInfo(mChatInfo);
    }

    private void getOrderData() {
        // The counselor comes from the chat info and the customer from the logged-in user, so
        // mChatInfo must already be set.
        Map<String, Object> param = new TreeMap<>();
        param.put("counselor_id", mChatInfo.getId());
        param.put("customer_id", Constants.userId);
        orderLoader.currentLastOrder(param, new BaseResultObserver<BaseResult<CurrentChatOrderEntity>>(mContext) {
            @Override
            public void onErrorListener(String tips) {
                CodeLog.e("未查询到订单：" + tips);
                // Failure hides the input bar, but a running interval keeps polling, so a later
                // success can show it again.
                layoutImMessage.getInputLayout().setVisibility(View.GONE);
            }

            @Override
            public void onSucceedListener(BaseResult<CurrentChatOrderEntity> dataBaseResult) {
                data = dataBaseResult.getData();
                if (data == null) {
                    onErrorListener("暂无数据");
                    return;
                }
                LinearLayout inputLayout = layoutImMessage.getInputLayout();
                // Status 2 or 3 shows input and allows communication, 4 shows input but disallows
                // it, and any other status hides input.
                switch (data.getOrder_status()) {
                    case 2:
                    case 3: {
                        inputLayout.setVisibility(View.VISIBLE);
                        mView.setCanCommunication(true);
                    }
                    break;
                    case 4: {
                        inputLayout.setVisibility(View.VISIBLE);
                        mView.setCanCommunication(false);
                    }
                    break;
                    default: {
                        inputLayout.setVisibility(View.GONE);
                        mView.setCanCommunication(false);
                    }
                    break;
                }
                mView.setFollow(data.getIs_follow() == 1);
                mView.setPhotoImage(data.getCounselor_avatar());
                mView.setTitleName(data.getCounselor_name());
                // Fires only for 1 to 300 seconds left on a status other than 2, and only once;
                // e.g. remain_time 240 at status 3 sends the local notice, and the next poll skips
                // it because isPrompted is true.
                if (data.getRemain_time() > 0 && data.getRemain_time() <= 300 && data.getOrder_status() != 2 && !isPrompted) {
                    isPrompted = true;
                    layoutImMessage.sendLocalMessage(MessageInfoUtil.buildCustomMessage("订单还有5分钟"));
                }
                // The launch hint is handled on the first successful fetch only; each branch
                // resets orderType to 2 so later polls ignore it.
                if (orderType != 2) {
                    switch (orderType) {
                        case 4:
                        case 5: {
                            orderType = 2;
                            // Hints 4 and 5 open the start or stop timing dialog, chosen by the
                            // freshly loaded status.
                            stopOrder("咨询师(" + data.getCounselor_name() + ")发起对话", false);
                        }
                        break;
                        case 6: {
                            orderType = 2;
                            // Hint 6 shows the notice for any positive remaining time, unlike the
                            // 300-second window above.
                            if (!isPrompted && data.getRemain_time() > 0) {
                                isPrompted = true;
                                MessageInfo remainTimeTip = MessageInfoUtil.buildCustomMessage("订单还有5分钟");
                                layoutImMessage.sendLocalMessage(remainTimeTip);
                                mView.showTips("订单还有5分钟");
                            }
                        }
                        break;
                        default:
                            orderType = 2;
                            break;
                    }
                }
                // Restarting here resets the interval, so the next poll comes one second after
                // each successful response.
                startTimer();
            }
        });
    }

    private void showCallDialog() {
        TextDialog dialog = new TextDialog(mContext);
        dialog.show();
        dialog.setTitle("开始通话");
        dialog.setContent("是否发起通话邀请？");
        dialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onConfirm() {
                // The call needs the counselor name from the order, so it is refused until a fetch
                // has succeeded.
                if (data == null || data.getCounselor_name() == null || data.getCounselor_name().isEmpty()) {
                    ToastUtil.toastShortMessage("联系人还未初始化成功请稍后");
                    return;
                }
                CallActivity call = new CallActivity(mContext);
                call.create();
                // A fresh room id per invitation is kept in roomID so callSend can later reuse the
                // same room.
                roomID = generateRoomID();
                call.initData(data.getCounselor_name(), roomID + "", userName, data.getCounselor_avatar(), 17);
                VoiceBean voiceBean = new VoiceBean();
                voiceBean.setVideoState(0);
                voiceBean.setRoomID(roomID);
                voiceBean.setRequestUser(userName);
                voiceBean.setVersion(3);
                // The invitation is a VoiceBean serialized with fastjson and sent as a custom chat
                // message; videoState 0 is used for calls started from this dialog.
                MessageInfo customSendCallMessage = MessageInfoUtil.buildCustomMessage(JSON.toJSONString(voiceBean));
                layoutImMessage.sendMessage(customSendCallMessage, false);
                call.show();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showTextDialog(String title, String message, boolean isVideo) {
        TextDialog textDialog = new TextDialog(mContext);
        textDialog.show();
        textDialog.setTitle(title);
        textDialog.setContent(message);
        // The label and the action both follow status: 2 means start, anything else means stop.
        textDialog.setConfirmText(data.getOrder_status() == 2 ? "确认开始" : "确认结束");
        textDialog.setCancelText("再等一等");
        textDialog.setEventListener(new TextDialog.EventConfig() {
            @Override
            public void onConfirm() {
                // Status is read again at confirm time, so a poll that changed the order while the
                // dialog was open picks the current action.
                if (data.getOrder_status() == 2) {
                    orderStart(data.getOrder_no(), isVideo);
                } else {
                    orderStop(data.getOrder_no(), isVideo);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void startTimer() {
        // Disposing the previous interval first keeps at most one interval held in timeDisposable.
        closeTimer();
        timeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    getOrderData();
                }, v -> {
                    closeTimer();
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callSend(EventSendCall eventSendCall) {
        VoiceBean voiceBean = new VoiceBean();
        voiceBean.setVideoState(eventSendCall.callType);
        voiceBean.setRoomID(roomID);
        voiceBean.setRequestUser(userName);
        voiceBean.setVersion(3);
        MessageInfo customSendCallMessage = MessageInfoUtil.buildCustomMessage(JSON.toJSONString(voiceBean));
        layoutImMessage.sendMessage(customSendCallMessage, false);
    }

    public void configPage() {
        // The title bar is hidden but kept in a field, because setMessageClose clicks its left
        // group to close the chat.
        titleBarLayout = layoutImMessage.getTitleBar();
        titleBarLayout.getRootView().setVisibility(View.GONE);
        titleBarLayout.setVisibility(View.GONE);
        layoutImMessage.setBackgroundResource(R.color.transparent);
        titleBarLayout.setBackgroundResource(R.color.transparent);
        layoutImMessage.getNoticeLayout().setVisibility(View.GONE);
        MessageLayoutUI messageLayout = layoutImMessage.getMessageLayout();
        messageLayout.setAvatar(R.mipmap.ic_user_photo);
        messageLayout.setAvatarRadius(50);
        messageLayout.setRightChatContentFontColor(mContext.getResources().getColor(R.color.font_color_white));
        messageLayout.setRightBubble(mContext.getResources().getDrawable(R.drawable.ic_chat_right));
        messageLayout.setLeftBubble(mContext.getResources().getDrawable(R.drawable.ic_chat_left));
        messageLayout.setLeftChatContentFontColor(mContext.getResources().getColor(R.color.font_color));
        messageLayout.setAvatarSize(new int[]{48, 48});
        // userName must already be read, as initChat does, since CustomMessageDraw receives it
        // here.
        CustomMessageDraw customMessageDraw = new CustomMessageDraw(userName);
        customMessageDraw.setOperatingMessageMonitor(new CustomMessageDraw.OperatingMessageMonitor() {
            @Override
            public void onStart(MessageInfo startInfo) {
                // A start request from the other side prompts only while the order is at status 2,
                // whereas a stop request prompts at any status once the order is loaded.
                if (data != null && data.getOrder_status() == 2) {
                    stopOrder("咨询师(" + data.getCounselor_name() + ")发起对话", false);
                }
            }

            @Override
            public void onStop(MessageInfo stopInfo) {
                if (data != null) {
                    stopOrder("咨询师(" + data.getCounselor_name() + ")发起对话", false);
                }
            }

            @Override
            public void onComplete(MessageInfo messageInfo) {
                // Marks the custom message as read once it has been handled.
                if (layoutImMessage != null) {
                    layoutImMessage.readMessage(messageInfo);
                }
            }
        });
        customMessageDraw.setCallMessageMonitor(new CustomMessageDraw.CallMessageMonitor() {
            @Override
            public void onHasCall(String roomId) {
                String imName = "";
                String photo = "";
                // Name and avatar come from the order, so both stay empty strings until a fetch
                // succeeds.
                if (data != null) {
                    imName = data.getCounselor_name();
                    photo = data.getCounselor_avatar();
                }
                // Counselor info not loaded yet: retry opening the call a second later
                if (imName == null || imName.isEmpty()) {
                    ToastUtil.toastShortMessage("联系人还未初始化成功请稍后");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String retryName = "";
                            String retryPhoto = "";
                            // The retry runs once and opens the call with whatever the order holds
                            // after one second, even if the name is still empty.
                            if (data != null) {
                                retryName = data.getCounselor_name();
                                retryPhoto = data.getCounselor_avatar();
                            }
                            CallActivity call = new CallActivity(mContext);
                            call.create();
                            call.initData(retryName, roomId + "", userName, retryPhoto, 51);
                            call.show();
                        }
                    }, 1000);
                } else {
                    CallActivity call = new CallActivity(mContext);
                    call.create();
                    call.initData(imName, roomId + "", userName, photo, 51);
                    call.show();
                }
            }

            @Override
            public void onDisconnect(int callType) {
                // Broadcasts the call type over EventBus for other screens to react to the
                // disconnect.
                EventBusUtils.post(new EventAcceptCall(callType));
            }
        });
        messageLayout.setOnCustomMessageDrawListener(customMessageDraw);
        InputLayout inputLayout = layoutImMessage.getInputLayout();
        // File sending and video recording are turned off, so only the remaining input actions and
        // the added call action are offered.
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
        inputLayout.setMsgListener(new InputLayout.MsgListener() {
            @Override
            public void onVoiceMsg() {
                // Voice and image sends only report analytics events here; the messages themselves
                // are sent by the input layout.
                App.getInstance().pushEvent("101060103");
            }

            @Override
            public void onImageMsg() {
                App.getInstance().pushEvent("101060105");
            }
        });
        InputMoreActionUnit inputMoreActionUnit = new InputMoreActionUnit();
        inputMoreActionUnit.setIconResId(R.drawable.ic_conversation_more_phone);
        inputMoreActionUnit.setTitleId(R.string.call_phone);
        // The extra call action reports an analytics event and then asks for confirmation before
        // inviting.
        inputMoreActionUnit.setOnClickListener(v-> {
            App.getInstance().pushEvent("101060104");
            showCallDialog();
        });
        inputLayout.addAction(inputMoreActionUnit);
    }

    @Override
    public CurrentChatOrderEntity getOrderInfo() {
        // Returns null until the first order fetch succeeds.
        return data;
    }

    /**
     * The order matters here. userName must be read before configPage passes it to
     * CustomMessageDraw, and layoutImMessage must be set before getChat calls setChatInfo.
     * getOrderData reads mChatInfo, which getChat fills; without it no order is fetched.
     */
    @Override
    public void initChat() {
        userName = SpUtil.getInstance().getString("IM_USER_NAME", "");
        layoutImMessage = mView.getChatLayout();
        layoutImMessage.initDefault();
        getChat(getIntent());
        configPage();
        if (mChatInfo != null) {
            getOrderData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMessage(LoadMessagesEvent messagesEvent) {
        // Only logs; it has no effect on the chat.
        CodeLog.e("loadMessage");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the interval first prevents a poll from touching the chat layout after
        // exitChat.
        closeTimer();
        if (layoutImMessage != null) {
            layoutImMessage.exitChat();
        }
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CodeLog.e("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        CodeLog.e("onResume");
    }

    public void orderStart(String orderNo, boolean isVideo) {
        Map<String, Object> param = new TreeMap<>();
        param.put("order_no", orderNo);
        // The service receives type 1 for video and 2 otherwise; orderStop uses the same mapping.
        param.put("type", isVideo ? 1 : 2);
        orderLoader.consultStart(param, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String tips) {
                CodeLog.e("开始沟通失败：" + tips);
                ToastUtil.toastShortMessage(tips);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> dataBaseResult) {
                // Refetching applies the new status at once instead of waiting for the next poll,
                // then the start notice is sent to the chat.
                getOrderData();
                MessageInfo startTip = MessageInfoUtil.buildCustomMessage("咨询开始");
                layoutImMessage.sendMessage(startTip, false);
            }
        });
    }

    public void orderStop(String orderNo, boolean isVideo) {
        Map<String, Object> param = new TreeMap<>();
        param.put("order_no", orderNo);
        param.put("type", isVideo ? 1 : 2);
        orderLoader.consultEnd(param, new BaseResultObserver<BaseResult<Object>>(mContext) {
            @Override
            public void onErrorListener(String tips) {
                CodeLog.e("结束沟通失败：" + tips);
                ToastUtil.toastShortMessage(tips);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> dataBaseResult) {
                // On success the end notice is sent, the evaluation screen opens with the order
                // number, and this screen finishes.
                MessageInfo endTip = MessageInfoUtil.buildCustomMessage("咨询结束");
                layoutImMessage.sendMessage(endTip, false);
                Intent intent = new Intent(mContext, EvaluationActivity.class);
                intent.putExtra("ORDER_NUMBER", orderNo);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void setMessageClose() {
        // Closing goes through the hidden title bar's back control so the chat layout runs its own
        // exit handling.
        titleBarLayout.getLeftGroup().performClick();
    }

    @Override
    public void startConsultantAttention(boolean isAttention) {
        // Ignored while a request is pending or before the order is loaded; both callbacks clear
        // isLoading so the next tap works.
        if (isLoading || data == null) return;
        Map<String, Object> param = new TreeMap<>();
        param.put("counselor_id", data.getCounselor_id());
        isLoading = true;
        if (isAttention) {
            counselorLoader.getConsultantAttention(param, new BaseResultObserver<BaseResult<ConsultantAttentionEntity>>(mContext) {
                @Override
                public void onErrorListener(String tips) {
                    isLoading = false;
                    CodeLog.e("关注失败：" + tips);
                }

                @Override
                public void onSucceedListener(BaseResult<ConsultantAttentionEntity> dataBaseResult) {
                    isLoading = false;
                    mView.showTips("关注成功");
                    // Refetching the order updates the follow indicator through setFollow with the
                    // server's is_follow value.
                    getOrderData();
                }
            });
        } else {
            counselorLoader.getConsultantUnAttention(param, new BaseResultObserver<BaseResult<ConsultantUnAttentionEntity>>(mContext) {
                @Override
                public void onErrorListener(String tips) {
                    isLoading = false;
                    CodeLog.e("取消关注失败：" + tips);
                }

                @Override
                public void onSucceedListener(BaseResult<ConsultantUnAttentionEntity> dataBaseResult) {
                    isLoading = false;
                    mView.showTips("取消关注");
                    getOrderData();
                }
            });
        }
    }

    @Override
    public void startConsultantDetails() {
        if (data == null) return;
        Intent intent = new Intent(mContext, ConsultantDetailsActivity.class);
        ConsultantEntity consultantEntity = new ConsultantEntity();
        consultantEntity.setConsultantID(data.getCounselor_id());
        intent.putExtra("CONSULTANT_ENTITY", consultantEntity);
        startActivity(intent);
    }

    @Override
    public void startOrderActivity() {
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        intent.putExtra("ORDER_NUMBER", data.getOrder_no());
        startActivity(intent);
    }

    @Override
    public void stopOrder(String tips, boolean isVideo) {
        try {
            String title;
            String content;
            // Status 2 gives start wording and any other status gives stop wording; with empty
            // tips a plain question is shown, otherwise the tips text gets a request suffix, e.g.
            // a counselor tip at status 3 becomes that tip followed by the stop-request text.
            if (data.getOrder_status() != 2) {
                title = "结束计时";
                content = tips.isEmpty() ? "是否结束计时？" : tips + "结束申请";
            } else {
                title = "开始计时";
                content = tips.isEmpty() ? "是否开始计时？" : tips + "开始申请";
            }
            showTextDialog(title, content, isVideo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
