/*
 * Shows a confirm/cancel dialog with settable title, content and button texts, and reports the
 * tapped button to an EventConfig listener. onCreate inflates dialog_text, binds views and, where
 * overlay permission is present, switches the window to a system-alert or application-overlay type
 * so it can appear above other apps. Binding follows the show cycle: onStop unbinds and clears
 * bind, and onStart rebinds when bind is null. The text setters touch bound views, so they need
 * onCreate to have run first.
 */
package com.evtenix.consultation.view.dialog;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evtenix.consultation.R;
import com.evtenix.consultation.utils.CodeLog;

import java.lang.reflect.Method;

public class TextDialog extends Dialog {

    private Context mContext;
    private Unbinder bind;
    /**
     * Optional; with none set, button taps only dismiss the dialog.
     */
    private EventConfig eventListener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public TextDialog(@NonNull Context context) {
        super(context, R.style.defaultDialog);
        mContext = context;
    }

    public TextDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected TextDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text);
        bind = ButterKnife.bind(this);

        // Without the matching permission the window keeps its default type.
        if (getWindow() != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // 低版本，需要依赖于 SYSTEM_ALERT_WINDOW 权限（op 值 24）
                if (opPermissionCheck(mContext, 24)) {
                    getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            } else {
                // 8.0 及以上使用 TYPE_APPLICATION_OVERLAY，需已获悬浮窗权限
                if (Settings.canDrawOverlays(mContext))
                    getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
        }
        // Touches outside the window leave the dialog open.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 判断当前设备是否对应用授予指定 op 对应的权限
     *
     * @param context 上下文
     * @param op      AppOps 操作码
     * @return true:已授权 false:未授权
     */
    private boolean opPermissionCheck(Context context, int op) {
        boolean granted = true;
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp(int, int, String) is looked up by reflection; if the lookup or the call
            // throws, the catch turns that into false, so the overlay type is not set.
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
            // Outside an incoming binder call, Binder.getCallingUid returns this process's own
            // uid; only MODE_ALLOWED counts as granted, and every other mode yields false.
            granted = (Integer) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            granted = false;
            CodeLog.e(Log.getStackTraceString(e));
        }
        return granted;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate binds only on the first showing; a later showing binds what the last stop
        // unbound.
        if (bind == null) {
            bind = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing bind after unbind lets onStart know to rebind and prevents a second unbind on
        // the same binding, which would throw.
        bind.unbind();
        bind = null;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // dismiss runs before the callback, so the dialog has already closed when onCancel or
        // onConfirm runs; the view argument still carries the tapped id.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (eventListener != null)
                    eventListener.onCancel();
                break;
            case R.id.tv_confirm:
                if (eventListener != null)
                    eventListener.onConfirm();
                break;
        }
    }

    public void setCancelText(String cancelText) {
        tvCancel.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        tvConfirm.setText(confirmText);
    }

    public void setContent(String content) {
        tvAppName.setText(content);
    }

    public void setEventListener(EventConfig eventListener) {
        this.eventListener = eventListener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface EventConfig {
        void onCancel();

        void onConfirm();
    }
}
