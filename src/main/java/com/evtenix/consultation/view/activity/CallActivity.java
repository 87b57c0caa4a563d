/*
 * Runs a voice-call dialog on top of the TRTC SDK. The caller constructs it, shows it, and then
 * calls initData, whose callType picks one of three screens. Type 51 shows the answer controls;
 * answering enters the room, and a positive onEnterRoom result moves the dialog to type 85. Type
 * 17 enters the room at once and starts a 30-second wait timer, and moves to 85 when a new remote
 * user arrives. Type 85 shows mute and a running call timer, while any other type dismisses.
 * Outcomes go out as EventSendCall codes on the event bus, and the end paths go through dismiss,
 * whose onStop releases the SDK.
 */
package com.evtenix.consultation.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.App;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.event.EventAcceptCall;
import com.evtenix.consultation.bean.event.EventSendCall;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.utils.DateUtil;
import com.evtenix.consultation.utils.EventBusUtils;
import com.evtenix.consultation.utils.IMSignUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallActivity extends Dialog {
    private Unbinder bind;
    /**
     * Current screen state: only 51, 17 and 85 are handled by refreshPage and refuseEvent, and
     * listener callbacks move 51 and 17 to 85.
     */
    private int callType;
    private int mUserCount = 0;
    private boolean isMicMute = false;
    /**
     * Shared SDK instance taken in initData; exitRoom nulls it and destroys the shared instance,
     * and its null check makes any later exitRoom call return at once.
     */
    private TRTCCloud mTRTCCloud;

    // 房间相关参数
    private String mRoomId;
    private String mUserId;
    private String userName;
    /**
     * Remote user ids seen in this room, created lazily by the listener so repeated enter
     * callbacks for one id are ignored.
     */
    private List<String> mRemoteUidList;
    /**
     * Call-duration subscription, started when the screen switches to type 85.
     */
    private Disposable disposable;
    /**
     * 30-second no-answer subscription for type 17; startTimer disposes it so the timeout cannot
     * fire after the call connects.
     */
    private Disposable waitDisposable;
    private Context mContext;

    @BindView(R.id.ic_mute)
    ImageView icMute;
    @BindView(R.id.tv_mute)
    TextView tvMute;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.iv_refuse)
    ImageView ivRefuse;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_message_status)
    TextView tvMessageStatus;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;

    /**
     * Handled on the main thread, where the views are touched; calling exitRoom here and again in
     * onStop is harmless because the second call finds a null instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callDisconnect(EventAcceptCall eventAcceptCall) {
        exitRoom();
        this.dismiss();
    }

    public CallActivity(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Must run after the dialog is shown, since the view fields are only bound in onCreate. With
     * an empty userName the page is still set up first, and for type 17 that already enters the
     * room and arms the wait timer. Then the refusal code for the current type is posted, and
     * dismiss tears everything down in onStop.
     */
    public void initData(@NonNull String userName, @NonNull String roomID, @NonNull String userId, @NonNull String photoUrl, int callType) {
        mTRTCCloud = TRTCCloud.sharedInstance(App.getInstance());
        this.mUserId = userId;
        this.mRoomId = roomID;
        this.userName = userName;
        this.tvUserName.setText(userName.isEmpty() ? "未知" : userName);
        setPhotoImage(photoUrl);
        // callType has to be set before refreshPage, which switches on it.
        this.callType = callType;
        refreshPage();
        if (userName.isEmpty()) {
            ToastUtil.toastLongMessage("当前联系人未初始化完成,请稍后再试");
            refuseEvent();
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_call);
        // Binds the view fields and click handler against the dialog window; the returned Unbinder
        // is released in onStop.
        bind = ButterKnife.bind(this);
        // getWindow can be null, in which case the transparent, full-screen, keep-screen-on setup
        // is skipped rather than crashing.
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The back key and outside touches cannot close the call; only the buttons, bus events and
        // listener callbacks end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so callDisconnect only receives events
        // while the dialog is showing.
        EventBusUtils.register(this);
    }

    /**
     * Dialog.dismiss ends in onStop, so every dismiss path stops the call and wait timers, leaves
     * the room and clears the view fields.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
        closeCountdown(disposable);
        closeCountdown(waitDisposable);
        exitRoom();
        // Runs last, after both timers that write to tvMessageStatus have been disposed.
        bind.unbind();
    }

    @OnClick({R.id.ic_mute, R.id.iv_answer, R.id.iv_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_mute:
                // The flag and the icon are flipped together and pushed to the SDK, so a second
                // tap unmutes.
                isMicMute = !isMicMute;
                ToastUtil.toastShortMessage(isMicMute ? "已静音" : "取消静音");
                icMute.setImageResource(isMicMute ? R.drawable.ic_mute : R.drawable.ic_mute_down);
                mTRTCCloud.muteLocalAudio(isMicMute);
                break;
            case R.id.iv_answer:
                enterRoom();
                // The answer controls stay visible until onEnterRoom reports a positive result and
                // refreshPage switches to type 85.
                EventBusUtils.post(new EventSendCall(4));
                break;
            case R.id.iv_refuse:
                // refuseEvent reads callType before dismiss, so the posted code matches the screen
                // the user saw; the case then runs into default, which only breaks.
                refuseEvent();
                this.dismiss();
            default:
                break;
        }
    }

    /**
     * Installs a fresh listener, joins the room as mUserId, starts the microphone, and asks for
     * volume callbacks every 300 ms with capture volume 50. mRoomId must parse as an int,
     * otherwise Integer.parseInt throws NumberFormatException before the room is entered.
     */
    private void enterRoom() {
        mTRTCCloud.setListener(new CallListener(this));
        TRTCCloudDef.TRTCParams param = new TRTCCloudDef.TRTCParams();
        param.sdkAppId = IMSignUtils.SDKAPPID; // TRTC SDKAppID
        param.userId = mUserId;
        param.roomId = Integer.parseInt(mRoomId);
        param.userSig = IMSignUtils.genTestUserSig(param.userId);
        param.role = 20;
        // 语音通话场景
        mTRTCCloud.enterRoom(param, 2);
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.enableAudioVolumeEvaluation(300);
        mTRTCCloud.setAudioCaptureVolume(50);
    }

    /**
     * Stops audio and preview, leaves the room, detaches the listener and destroys the shared
     * instance, so a later enterRoom needs a new instance from initData.
     */
    private void exitRoom() {
        if (mTRTCCloud == null) {
            return;
        }
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.exitRoom();
        if (mTRTCCloud != null) {
            mTRTCCloud.setListener(null);
        }
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    /**
     * An inner class, so the callbacks act on the enclosing dialog directly through
     * CallActivity.this.
     */
    private class CallListener extends TRTCCloudListener {
        private WeakReference<CallActivity> activityRef;

        public CallListener(CallActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            CodeLog.d("sdk callback onError");
            // Any SDK error ends the call without posting an EventSendCall code.
            CallActivity.this.dismiss();
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            // Only a positive result on the answer screen (type 51) switches to 85; for type 17
            // the switch waits for a remote user instead.
            if(result>0 && callType==51){
                CallActivity.this.callType = 85;
                CallActivity.this.refreshPage();
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
            CodeLog.d("onUserVideoAvailable userId " + userId + ", mUserCount " + mUserCount);
            if (mRemoteUidList == null) {
                mRemoteUidList = new ArrayList<>();
            }
            // Repeated enter callbacks for the same id stop here, so the state change below
            // happens at most once per id.
            if (mRemoteUidList.indexOf(userId) != -1) {
                // 当前用户在房间中，无需再显示一次
                return;
            }
            // The first new remote user on the waiting screen connects the call: refreshPage for
            // 85 disposes the wait timer and starts the call timer.
            if (callType == 17) {
                CallActivity.this.callType = 85;
                CallActivity.this.refreshPage();
            }
            mRemoteUidList.add(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            if (mRemoteUidList != null && mRemoteUidList.size() > 0 && mRemoteUidList.indexOf(userId) != -1) {
                mRemoteUidList.remove(userId);
            }
            // Any remote user leaving ends the call, whether or not its id was tracked.
            CallActivity.this.dismiss();
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            super.onUserVoiceVolume(userVolumes, totalVolume);
            CodeLog.d("麦克风接受到消息");
        }
    }



    /**
     * Applies the view state for callType. Type 17 also enters the room and arms the wait timer,
     * type 85 starts the call timer, and unknown types close the dialog.
     */
    private void refreshPage() {
        switch (callType) {
            case 85:
                icMute.setVisibility(View.VISIBLE);
                ivAnswer.setVisibility(View.GONE);
                tvMute.setVisibility(View.VISIBLE);
                tvAnswer.setVisibility(View.GONE);
                startTimer();
                break;
            case 51:
                icMute.setVisibility(View.GONE);
                tvMute.setVisibility(View.GONE);
                tvAnswer.setVisibility(View.VISIBLE);
                ivAnswer.setVisibility(View.VISIBLE);
                break;
            case 17:
                icMute.setVisibility(View.GONE);
                ivAnswer.setVisibility(View.GONE);
                tvMute.setVisibility(View.GONE);
                tvAnswer.setVisibility(View.GONE);
                tvMessageStatus.setText("等待对方接听");
                enterRoom();
                startWaitTimer();
                break;
            default:
                this.dismiss();
                break;
        }
    }

    /**
     * Maps the current type to the code posted when this side ends the call: 51 → 2, 85 → 5, 17 →
     * 1, anything else → 3.
     */
    private void refuseEvent() {
        switch (callType) {
            case 51:
                EventBusUtils.post(new EventSendCall(2));
                break;
            case 85:
                EventBusUtils.post(new EventSendCall(5));
                break;
            case 17:
                EventBusUtils.post(new EventSendCall(1));
                break;
            default:
                EventBusUtils.post(new EventSendCall(3));
                break;
        }
    }


    /**
     * Disposes only a live subscription, so null or already-disposed timers are skipped.
     */
    private void closeCountdown(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Shows a loading placeholder, falls back to a default photo on failure, and crops the result
     * to a circle, using the context given to the constructor.
     */
    private void setPhotoImage(String photo) {
        Glide.with(mContext).load(photo)
                .placeholder(R.mipmap.ic_photo_loading)
                .error(R.mipmap.ic_user_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivUserPhoto);
    }

    private void startTimer() {
        if (waitDisposable != null && !waitDisposable.isDisposed()) {
            waitDisposable.dispose();
        }
        // Ticks start at 0 immediately and then come once a second on a single background thread.
        // Each count is formatted by DateUtil.getTimeStrBySecond and written on the main thread,
        // so the display starts from zero when the call connects.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(DateUtil::getTimeStrBySecond)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> tvMessageStatus.setText(time),
                        e -> ToastUtil.toastShortMessage("计时异常")
                );
    }

    /**
     * Any earlier wait timer is cancelled first, so only one timeout can be pending.
     */
    private void startWaitTimer() {
        if (waitDisposable != null && !waitDisposable.isDisposed()) {
            waitDisposable.dispose();
        }
        // 等待对方接听超时
        waitDisposable = Observable.timer(30L, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    EventBusUtils.post(new EventSendCall(3));
                    if (waitDisposable != null && !waitDisposable.isDisposed()) {
                        waitDisposable.dispose();
                    }
                });
    }


}
