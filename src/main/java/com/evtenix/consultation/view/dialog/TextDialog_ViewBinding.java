/*
 * Binds TextDialog's title, content and two button fields to views under a root, and routes both
 * buttons' clicks into the shared onViewClicked, which tells them apart by id. unbind nulls the
 * fields, detaches the listeners and clears target, and a second unbind throws, which is why
 * TextDialog drops its Unbinder after each stop. The one-argument constructor searches the dialog
 * window's decor view.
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

public class TextDialog_ViewBinding implements Unbinder {

    private TextDialog target;
    private View tvCancelView;

    private View tvConfirmView;

    @UiThread
    public TextDialog_ViewBinding(TextDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextDialog_ViewBinding(final TextDialog target, View source) {
        this.target = target;
        View view;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        // The description string appears in the exception thrown when the id is absent, naming
        // both the field and the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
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
        TextDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAppName = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
