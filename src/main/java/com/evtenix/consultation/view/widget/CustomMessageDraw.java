/*
 * Draws custom chat messages into the chat list, turning the raw payload of each message into a
 * view and notifying listeners. onDraw reads the first element's bytes as text and picks one of
 * several paths. A fixed five-minute notice gets its own layout. Consultation start and end
 * markers become transition items. Any other payload is parsed as JSON: if it has no request user
 * it is a voice clip with tap-to-play, and otherwise it is a call event whose state picks the
 * display text. The listeners set through the two setters receive call and operating events, and
 * oldMessages keeps each message ID from firing an event twice on this instance.
 */
package com.evtenix.consultation.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evtenix.consultation.App;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.localBean.AudioBean;
import com.evtenix.consultation.bean.localBean.VoiceBean;
import com.evtenix.consultation.utils.AppUtil;
import com.evtenix.consultation.utils.CodeLog;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：聊天界面自定义消息绘制类，根据不同的消息类型绘制不同的消息内容
 */
public class CustomMessageDraw implements IOnCustomMessageDrawListener {
    /**
     * In seconds, compared with nowSecond minus getMsgTime(); e.g. a message stamped 1000 is fresh
     * at now 1007 (7 < 10) but not at 1010.
     */
    private static final int MIN_RECEIVE_TIME = 10;          //最小接受时间秒 内可信赖

    /**
     * The voice bubble is 60dp wide plus 6dp per second of audio, capped by AUDIO_MAX_WIDTH; e.g.
     * 10 s gives 60+60 = 120dp, and 30 s gives 240dp, which is cut to 200dp.
     */
    private static final int AUDIO_MIN_WIDTH = ScreenUtil.getPxByDp(60);
    private static final int AUDIO_MAX_WIDTH = ScreenUtil.getPxByDp(200);

    /**
     * Static, so it is shared by every instance; it holds the millisecond time at which the last
     * start or end marker passed its duplicate check.
     */
    private static long lastTime = 0;
    private static String lastID = "";

    /**
     * May stay null; every use is null-checked.
     */
    private CallMessageMonitor callMessageMonitor;

    /**
     * IDs of messages that already fired a listener event, so drawing the same message again does
     * not fire it again; entries are never removed.
     */
    private List<String> oldMessages = new ArrayList<>();

    public String userID;

    /**
     * Lets a tap tell "stop the clip that is playing" (same icon) apart from "switch to another
     * clip" (different icon).
     */
    private ImageView lastImageView; // 正在播放的语音的ImageView

    /**
     * May stay null; every use is null-checked.
     */
    private OperatingMessageMonitor operatingMessageMonitor;

    public CustomMessageDraw(String userID) {
        this.userID = userID;
    }

    /**
     * 描述： TUIKit中进行的自定义的逻辑绘制，均调用该函数进行绘制
     */
    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        if (oldMessages == null)
            oldMessages = new ArrayList<>();
        //消息的自定义对象
        TIMMessage timMessage = messageInfo.getTIMMessage();
        // The cast assumes element 0 is a custom element; its byte payload is decoded with the
        // platform default charset.
        TIMCustomElem elem = (TIMCustomElem) timMessage.getElement(0);
        String content = new String(elem.getData());
        CodeLog.e("CustomMessageDraw : " + content);
        CodeLog.e("CustomMessageDraw info isSelf: " + messageInfo.isSelf());
        CodeLog.e("CustomMessageDraw info isRead: " + messageInfo.isRead());
        CodeLog.e("CustomMessageDraw info isPeerRead: " + messageInfo.isPeerRead());
        CodeLog.e("CustomMessageDraw info timMessage isRead: " + timMessage.isRead());
        CodeLog.e("CustomMessageDraw info timMessage isPeerRead: " + timMessage.isPeerReaded());
        CodeLog.e("CustomMessageDraw info getMsgTime: " + messageInfo.getMsgTime());
        // Whole seconds, the same unit as getMsgTime(), for the freshness checks below.
        long nowSecond = System.currentTimeMillis() / 1000;
        CodeLog.e("CustomMessageDraw info now getMsgTime: " + nowSecond);
        CodeLog.e("CustomMessageDraw info getStatus: " + messageInfo.getStatus());
        try {
            Context applicationContext = App.getInstance().getApplicationContext();
            // Default item: a text notice whose body is filled at the end; branches that return
            // early replace it or never add it.
            View indexView = LayoutInflater.from(applicationContext).inflate(R.layout.notfiy_text_style, null, false);
            TextView body_tv = indexView.findViewById(R.id.msg_body_tv);
            // Exact match, drawn with its own layout; no listener is notified for this notice.
            if (content.equals("订单还有5分钟")) {
                View view = LayoutInflater.from(applicationContext).inflate(R.layout.message_min_5, null, false);
                parent.addMessageItemView(view);
                return;
            } else if (content.contains("咨询开始")) {
                // Both values are in milliseconds, so this is true only when a marker passed this
                // check in the same millisecond; lastTime starts at 0, so the first marker never
                // matches.
                if (System.currentTimeMillis() - lastTime < 1) {
                    indexView = LayoutInflater.from(applicationContext).inflate(R.layout.message_tran, null, false);
                    parent.addMessageItemView(indexView);
                    if (operatingMessageMonitor != null) {
                        operatingMessageMonitor.onComplete(messageInfo);
                    }
                    return;
                }
                // A marker sent by this side skips the block below and falls through to the
                // generic text path, showing the raw marker text.
                lastTime = System.currentTimeMillis();
                if (!messageInfo.isSelf()) {
                    // onStart fires only for a peer's marker younger than MIN_RECEIVE_TIME and not
                    // seen before; older history is just drawn.
                    if ((nowSecond - messageInfo.getMsgTime()) < MIN_RECEIVE_TIME && !oldMessages.contains(messageInfo.getId())) {
                        oldMessages.add(messageInfo.getId());
                        if (operatingMessageMonitor != null) {
                            operatingMessageMonitor.onStart(messageInfo);
                        }
                    }
                    indexView = LayoutInflater.from(applicationContext).inflate(R.layout.message_tran, null, false);
                    parent.addMessageItemView(indexView);
                    if (operatingMessageMonitor != null) {
                        operatingMessageMonitor.onComplete(messageInfo);
                    }
                    return;
                }
            } else if (content.contains("咨询结束")) {
                // Same duplicate window as the start marker, but 3 ms wide; lastTime is shared
                // with the start branch.
                if (System.currentTimeMillis() - lastTime < 3) {
                    indexView = LayoutInflater.from(applicationContext).inflate(R.layout.message_tran, null, false);
                    parent.addMessageItemView(indexView);
                    if (operatingMessageMonitor != null) {
                        operatingMessageMonitor.onComplete(messageInfo);
                    }
                    return;
                }
                lastTime = System.currentTimeMillis();
                if (!messageInfo.isSelf()) {
                    // Mirrors the start branch but reports onStop.
                    if ((nowSecond - messageInfo.getMsgTime()) < MIN_RECEIVE_TIME && !oldMessages.contains(messageInfo.getId())) {
                        oldMessages.add(messageInfo.getId());
                        if (operatingMessageMonitor != null) {
                            operatingMessageMonitor.onStop(messageInfo);
                        }
                    }
                    indexView = LayoutInflater.from(applicationContext).inflate(R.layout.message_tran, null, false);
                    parent.addMessageItemView(indexView);
                    if (operatingMessageMonitor != null) {
                        operatingMessageMonitor.onComplete(messageInfo);
                    }
                    return;
                }
            } else {
                // A payload that is not valid JSON throws JsonSyntaxException, which is caught at
                // the end of the method, so nothing is drawn.
                VoiceBean callModel = new Gson().fromJson(content, VoiceBean.class);
                // No request user means the payload is a voice clip, so it is parsed again as
                // AudioBean.
                if (callModel.getRequestUser() == null) {
                    AudioBean audioBean = new Gson().fromJson(content, AudioBean.class);
                    indexView = LayoutInflater.from(applicationContext).inflate(R.layout.message_adapter_content_audio,
                            null, false);
                    ImageView played_iv = indexView.findViewById(R.id.audio_play_iv);
                    // Static last frame, shown until the clip is played.
                    played_iv.setImageResource(R.drawable.voice_msg_playing_3);
                    // Inflating with no parent leaves no layout params, so WRAP_CONTENT params are
                    // created and only the width is then set.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indexView.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    params.width = AUDIO_MIN_WIDTH + ScreenUtil.getPxByDp((float) (audioBean.getSecond() * 6.0));
                    if (params.width > AUDIO_MAX_WIDTH) {
                        params.width = AUDIO_MAX_WIDTH;
                    }
                    indexView.setPadding(AppUtil.dpToPx(applicationContext, 0), AppUtil.dpToPx(applicationContext, 10),
                            AppUtil.dpToPx(applicationContext, 0), AppUtil.dpToPx(applicationContext, 10));
                    indexView.setLayoutParams(params);
                    // Tapping while a clip plays stops it; if the tap is on that same clip's icon,
                    // the handler stops there, and otherwise it goes on to play the tapped clip.
                    indexView.setOnClickListener(v -> {
                        CodeLog.i("语音消息： " + audioBean.getUrl());
                        try {
                            if (AudioPlayer.getInstance().isPlaying()) {
                                AudioPlayer.getInstance().stopPlay();
                                if (lastImageView == played_iv) {
                                    lastImageView = null;
                                    return;
                                }
                            }
                            // The cast assumes play_voice_message is an AnimationDrawable.
                            played_iv.setImageResource(R.drawable.play_voice_message);
                            AnimationDrawable animationDrawable = (AnimationDrawable) played_iv.getDrawable();
                            animationDrawable.start();
                            lastImageView = played_iv;

                            // post() runs the reset on the view's UI thread, whatever thread
                            // reports completion.
                            AudioPlayer.getInstance().startPlay(audioBean.getUrl(), player ->
                                    played_iv.post(() -> {
                                        animationDrawable.stop();
                                        lastImageView = null;
                                        played_iv.setImageResource(R.drawable.voice_msg_playing_3);
                                    })
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                            lastImageView = null;
                        }
                    });
                    // The cast truncates the duration; e.g. 12.7 s is labelled "  12\"".
                    parent.addMessageContentView(indexView, "  " + (int) audioBean.getSecond() + "\"");

                    if (operatingMessageMonitor != null) {
                        operatingMessageMonitor.onComplete(messageInfo);
                    }
                    return;
                } else {
                    CodeLog.e("CustomMessageDraw : callModel " + callModel);
                    switch (callModel.getVideoState()) {
                        case 6: // 用户通话中
                            content = "用户通话中";
                            break;
                        case 0:
                            content = "发起通话";
                            CodeLog.e("info.isSelf() : " + messageInfo.isSelf());
                            CodeLog.e("info.isRead() : " + messageInfo.isRead());
                            CodeLog.d("info : " + messageInfo);
                            // The incoming-call event needs a peer's message that is unread or
                            // younger than MIN_RECEIVE_TIME, and not seen before; the room ID is
                            // passed as a string.
                            if (!messageInfo.isSelf()
                                    && (!timMessage.isRead() || ((nowSecond - messageInfo.getMsgTime()) < MIN_RECEIVE_TIME))
                                    && !oldMessages.contains(messageInfo.getId())) {
                                oldMessages.add(messageInfo.getId());
                                if (callMessageMonitor != null) {
                                    callMessageMonitor.onHasCall(callModel.getRoomID() + "");
                                }
                            }
                            break;
                        case 1:
                            content = "取消通话";
                            if (!messageInfo.isSelf()
                                    && (!timMessage.isRead() || ((nowSecond - messageInfo.getMsgTime()) < MIN_RECEIVE_TIME))
                                    && !oldMessages.contains(messageInfo.getId())) {
                                oldMessages.add(messageInfo.getId());
                                if (callMessageMonitor != null) {
                                    // Cancel and reject both report 2.
                                    callMessageMonitor.onDisconnect(2);
                                }
                            }
                            break;
                        case 2:
                            content = "用户拒绝语音";
                            if (!messageInfo.isSelf()
                                    && (!timMessage.isRead() || ((nowSecond - messageInfo.getMsgTime()) < MIN_RECEIVE_TIME))
                                    && !oldMessages.contains(messageInfo.getId())) {
                                oldMessages.add(messageInfo.getId());
                                if (callMessageMonitor != null) {
                                    callMessageMonitor.onDisconnect(2);
                                }
                            }
                            break;
                        case 3:
                            content = "用户未应答";
                            // Unlike the other states, this fires for a message sent by this side,
                            // and it reports 3.
                            if (messageInfo.isSelf()
                                    && (!timMessage.isRead() || ((nowSecond - messageInfo.getMsgTime()) < MIN_RECEIVE_TIME))
                                    && !oldMessages.contains(messageInfo.getId())) {
                                oldMessages.add(messageInfo.getId());
                                if (callMessageMonitor != null) {
                                    callMessageMonitor.onDisconnect(3);
                                }
                            }
                            break;
                        case 4:
                            content = "开始通话";
                            break;
                        case 5:
                            content = "结束通话";
                            // A peer's end-of-call adds a transition item in addition to the text
                            // item added below.
                            if (!messageInfo.isSelf()) {
                                parent.addMessageItemView(LayoutInflater.from(applicationContext).inflate(R.layout.message_tran, null, false));
                            }
                            break;
                        default:
                            // Unknown states clear content, so nothing is drawn below.
                            content = "";
                            break;

                    }
                }
            }
            // Stores the display text, or an empty string for unknown states, on the message.
            messageInfo.setExtra(content);
            // Empty content means nothing is drawn and onComplete is not called.
            if (!content.isEmpty()) {
                body_tv.setText(content);
                if (operatingMessageMonitor != null) {
                    operatingMessageMonitor.onComplete(messageInfo);
                }
                parent.addMessageItemView(indexView);
            }
        } catch (JsonSyntaxException e) {
            // A malformed payload is only logged, and the message gets no view.
            e.printStackTrace();
        }
    }

    public void setCallMessageMonitor(CallMessageMonitor callMessageMonitor) {
        this.callMessageMonitor = callMessageMonitor;
    }


    /**
     * onHasCall receives the room ID of a fresh incoming call; onDisconnect receives 2 when the
     * peer cancels or rejects, and 3 when a call goes unanswered.
     */
    public interface CallMessageMonitor {

        void onHasCall(String roomID);

        void onDisconnect(int who);
    }

    /**
     * onStart and onStop fire for fresh, unseen peer start and end markers; onComplete follows
     * each drawn item except the five-minute notice.
     */
    public interface OperatingMessageMonitor {

        void onStart(MessageInfo msg);

        void onStop(MessageInfo msg);

        void onComplete(MessageInfo msg);
    }

    public void setOperatingMessageMonitor(OperatingMessageMonitor operatingMessageMonitor) {
        this.operatingMessageMonitor = operatingMessageMonitor;
    }
}
