/*
 * Shows a full-window, top-anchored panel for the current chat order: remaining time, project
 * name, status text and an action button whose label and color depend on the order status.
 * setContent fills the views and, unless the status is BE_COMMUNICATED, starts a one-second RxJava
 * countdown that rewrites the remaining time on the main thread. The countdown is held in
 * countDownTimer and disposed by setContent, onStop and the countdown's own end. Taps go through
 * onViewClicked, which maps see-order to onCancel and the action button to onConfirm, then closes
 * the dialog.
 */
package com.evtenix.consultation.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.CurrentChatOrderEntity;
import com.evtenix.consultation.bean.response.OrderListDetailEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TitleDialog extends BottomDialogView {

    @BindView(R.id.tv_leftover_time)
    TextView tvLeftoverTime;
    @BindView(R.id.tv_consultant_type)
    TextView tvConsultantType;
    @BindView(R.id.tv_consultant_status)
    TextView tvConsultantStatus;
    @BindView(R.id.tv_see_order)
    TextView tvSeeOrder;
    @BindView(R.id.tv_action)
    TextView tvAction;

    /**
     * Last entity passed to setContent; a null entity leaves the views and any running countdown
     * unchanged.
     */
    private CurrentChatOrderEntity orderInfo;

    /**
     * Holds the subscription from startCountdown; it stays assigned after disposal, hence the
     * isDisposed check in closeTimer.
     */
    private Disposable countDownTimer;
    private EventConfig eventListener;

    public TitleDialog(@NonNull Context context) {
        super(context, R.style.trDialog);
    }

    private void closeTimer() {
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
    }

    /**
     * Interval emits 0, 1, 2 and so on, one second apart, so each tick shows remainTime minus the
     * elapsed ticks; for remainTime 3 the label reads 3, 2, 1, 0 over four seconds and the fifth
     * tick disposes. A value of zero or less starts nothing.
     */
    private void startCountdown(final long remainTime) {
        if (remainTime > 0) {
            countDownTimer = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long count) {
                            if (remainTime - count >= 0) {
                                tvLeftoverTime.setText(formatTime(remainTime - count));
                            } else {
                                closeTimer();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            closeTimer();
                        }
                    }, new Action() {
                        @Override
                        public void run() {
                            closeTimer();
                        }
                    });
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds, padding each value below 10 with a leading
     * zero: 3725 gives 1 h, leaving 125, then 2 m and 5 s, so 01:02:05. Hours are not capped, so
     * 360000 gives 100:00:00.
     */
    public String formatTime(long remainTime) {
        long h = remainTime / 3600;
        remainTime -= 3600 * h;
        long m = remainTime / 60;
        remainTime -= 60 * m;
        long s = remainTime;

        StringBuilder builder = new StringBuilder();
        builder.append(h < 10 ? "0" + h : h).append(":");
        builder.append(m < 10 ? "0" + m : m).append(":");
        if (s < 10)
            builder.append("0" + s);
        else
            builder.append(s);

        return builder.toString();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_consultant_time;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialogDirection(Gravity.TOP);

        //设置窗口的属性
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Both dimensions fill the screen and the background is transparent, so only the
            // layout's own content is visible.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT; //全屏缩放
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing here stops the countdown once the dialog goes away; a later setContent starts
        // a new one.
        closeTimer();
    }

    @OnClick({R.id.view, R.id.tv_see_order, R.id.tv_action, R.id.appBarLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view:
            case R.id.appBarLayout:
                dismiss();
                break;
            case R.id.tv_see_order:
                if (eventListener != null)
                    eventListener.onCancel();
                break;
            case R.id.tv_action:
                if (eventListener != null)
                    eventListener.onConfirm();
                break;
        }
        dismiss();
    }

    public void setCanCommunication(boolean canCommunication) {
        // The null check lets this run before the views have been bound.
        if (tvAction != null)
            tvAction.setVisibility(canCommunication ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setCanCommunication, this dereferences the views without a null check, so call it
     * only while bound. Status 2 shows "开始" without a countdown; every other status starts the
     * countdown from getRemain_time. A countdown from an earlier call stops first.
     */
    public void setContent(CurrentChatOrderEntity entity) {
        orderInfo = entity;
        if (orderInfo != null) {
            closeTimer();
            tvLeftoverTime.setText(orderInfo.getRemain_time_format());
            tvConsultantType.setText(orderInfo.getProject_name());
            tvConsultantStatus.setText(orderInfo.getOrder_status_text());
            if (orderInfo.getOrder_status() == OrderListDetailEntity.BE_COMMUNICATED) {
                tvAction.setText("开始");
                tvAction.setBackgroundColor(mContext.getResources().getColor(R.color.green));
            } else {
                startCountdown(orderInfo.getRemain_time());
                tvAction.setText("结束");
                tvAction.setBackgroundColor(mContext.getResources().getColor(R.color.read_dot_bg));
            }
        }
    }

    public void setEventListener(EventConfig eventListener) {
        this.eventListener = eventListener;
    }

    public interface EventConfig {
        void onCancel();

        void onConfirm();
    }
}
