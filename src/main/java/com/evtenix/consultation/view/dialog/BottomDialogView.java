/*
 * Bottom-sheet base dialog. A subclass supplies a layout and an init step. onCreate inflates the
 * layout, binds its views with ButterKnife, runs init, applies the two cancel flags and pins the
 * window to the bottom at full width. The bindings follow the visible lifetime: onStop releases
 * them and onStart restores them when the dialog is shown again. Subclasses should therefore touch
 * bound views only between start and stop.
 */
package com.evtenix.consultation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evtenix.consultation.R;

/**
 * 底部弹出视图
 */
public abstract class BottomDialogView extends Dialog {

    /**
     * Assigned only by the two public constructors.
     */
    protected Context mContext;
    /**
     * Both flags are read once in onCreate, after init, so a subclass must change them before the
     * first show or inside init.
     */
    protected boolean isCancelable = true;
    protected boolean isOutsideCancelable = true;
    private Unbinder bind;


    public BottomDialogView(@NonNull Context context) {
        super(context, R.style.defaultDialog);
        this.mContext = context;
    }

    public BottomDialogView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected BottomDialogView(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    protected abstract @LayoutRes
    int getContentLayout();

    protected abstract void init();

    /**
     * Gravity alone would not widen the dialog, so the width is forced to fill the screen and the
     * height to fit its content.
     */
    protected void initDialogDirection(int gravity) {
        Window window = getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must exist before binding, because the binding looks its views up in the
        // window's decor view.
        setContentView(getContentLayout());

        bind = ButterKnife.bind(this);

        // Runs after binding so that subclass setup can use the bound fields.
        init();

        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isOutsideCancelable);

        initDialogDirection(Gravity.BOTTOM);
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
        // Clearing the reference lets onStart tell that a rebind is needed, and unbinding the same
        // binder twice throws.
        bind.unbind();
        bind = null;
    }
}
