/*
 * ButterKnife binding for ConsultantSortDialog. It finds the list view in the dialog's decor view
 * and wires the cancel text to onViewClicked through a debouncing listener. unbind clears both
 * again.
 */
package com.evtenix.consultation.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class ConsultantSortDialog_ViewBinding implements Unbinder {
    private ConsultantSortDialog target;

    private View tvCancelView;

    @UiThread
    public ConsultantSortDialog_ViewBinding(ConsultantSortDialog target) {
        // A dialog's views live under its window's decor view, so that view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultantSortDialog_ViewBinding(final ConsultantSortDialog target, View source) {
        this.target = target;

        View view;
        target.rlDialogTextList = Utils.findRequiredViewAsType(source, R.id.rl_dialog_text_list, "field 'rlDialogTextList'", RecyclerView.class);
        // The cancel text is only a click target with no field, so its view is kept here for
        // detaching the listener in unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final ConsultantSortDialog target = this.target;
        // A second unbind throws; the base dialog drops its reference after the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlDialogTextList = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
