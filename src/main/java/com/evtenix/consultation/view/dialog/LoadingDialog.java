/*
 * Keeps one dialog holding a spinner above a message line, and rebuilds it whenever the requesting
 * context is not its owner activity. showLoadingDialog updates the text on every call, but shows
 * the dialog only when it is hidden and its owner is still alive. dismissLoadingDialog hides it
 * only when it is showing. Touches outside the dialog do not close it.
 */
package com.evtenix.consultation.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtenix.consultation.R;

/**
 * The waiting dialog shown while a request runs: one per screen, shown at most once at a time.
 */
public class LoadingDialog extends Dialog {
    private static LoadingDialog instance;
    private final TextView message;

    private LoadingDialog(Context context) {
        super(context, R.style.defaultDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        layout.addView(message);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog getInstance(Context context) {
        // A non-activity context never equals the owner, so it gets a fresh dialog on each call,
        // and that dialog has no owner to show over.
        if (instance == null || instance.getOwnerActivity() != context) {
            instance = new LoadingDialog(context);
            if (context instanceof Activity) {
                instance.setOwnerActivity((Activity) context);
            }
        }
        return instance;
    }

    public void showLoadingDialog(String msg) {
        message.setText(msg);
        Activity owner = getOwnerActivity();
        // Showing over a finishing or destroyed activity would fail for lack of a valid window, so
        // those cases are skipped.
        if (!isShowing() && owner != null && !owner.isFinishing() && !owner.isDestroyed()) {
            show();
        }
    }

    public void dismissLoadingDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
