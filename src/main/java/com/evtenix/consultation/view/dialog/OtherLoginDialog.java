/*
 * Asks the user to confirm or cancel, with a title built from a string resource and a value from
 * the caller. Each button calls the matching EventConfig method when a listener is set, then
 * dismisses the dialog. A tap outside the window does not close it.
 */
package com.evtenix.consultation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evtenix.consultation.R;

public class OtherLoginDialog extends Dialog {

    private Unbinder bind;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public OtherLoginDialog(@NonNull Context context) {
        super(context, R.style.defaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_other_login);
        bind = ButterKnife.bind(this);
        // Only outside taps are blocked. The back key can still cancel, and that path calls
        // neither listener method.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bind.unbind();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (eventListener != null) {
                    eventListener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                if (eventListener != null) {
                    eventListener.onConfirm();
                }
                break;
        }
        // The dialog closes after either button, even when no listener was set.
        dismiss();
    }

    /**
     * tvTitle is bound only in onCreate, so this must be called after the first show. The argument
     * fills the format placeholder in otherLoginTitle.
     */
    public void setTitle(String token) {
        tvTitle.setText(String.format(getContext().getResources().getString(R.string.otherLoginTitle), token));
    }

    private EventConfig eventListener;

    public void setEventListener(EventConfig eventListener) {
        this.eventListener = eventListener;
    }

    public interface EventConfig {
        void onConfirm();

        void onCancel();
    }
}
