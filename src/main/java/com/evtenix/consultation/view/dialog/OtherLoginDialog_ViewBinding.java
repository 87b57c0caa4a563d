/*
 * Binds OtherLoginDialog's title view and sends taps on its cancel and confirm views to
 * onViewClicked, which tells the two apart by view id. unbind nulls the title field and detaches
 * both click listeners, and a second call throws.
 */
package com.evtenix.consultation.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class OtherLoginDialog_ViewBinding implements Unbinder {
    private OtherLoginDialog target;

    private View tvCancelView;
    private View tvConfirmView;

    @UiThread
    public OtherLoginDialog_ViewBinding(OtherLoginDialog target) {
        // The search starts at the dialog's decor view, which holds the layout once onCreate has
        // set the content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherLoginDialog_ViewBinding(final OtherLoginDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // Both buttons share one handler, and the debouncing listener drops a quick repeat tap, so
        // a double tap will not fire the listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherLoginDialog target = this.target;
        // target is cleared before the views are released, so any later unbind stops here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
