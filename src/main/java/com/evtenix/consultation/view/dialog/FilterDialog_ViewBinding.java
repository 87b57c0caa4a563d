/*
 * Links FilterDialog's bound fields and its click handler to views in its window. The constructor
 * looks up four views, failing if any is missing or of the wrong type, and sends reset and confirm
 * taps to onViewClicked. unbind nulls those fields and detaches both click listeners, and it can
 * succeed only once per instance.
 */
package com.evtenix.consultation.view.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class FilterDialog_ViewBinding implements Unbinder {
    private FilterDialog target;

    private View tvResetView;
    private View tvConfirmView;

    @UiThread
    public FilterDialog_ViewBinding(FilterDialog target) {
        // The search starts at the window's decor view, so the content view must already be set,
        // as FilterDialog.onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterDialog_ViewBinding(final FilterDialog target, View source) {
        this.target = target;

        View view;
        target.cbSexMan = Utils.findRequiredViewAsType(source, R.id.cb_sex_man, "field 'cbSexMan'", CheckBox.class);
        target.cbSexWoman = Utils.findRequiredViewAsType(source, R.id.cb_sex_woman, "field 'cbSexWoman'", CheckBox.class);
        target.rlLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'rlLabel'", RecyclerView.class);
        target.cbSeeOnlyReady = Utils.findRequiredViewAsType(source, R.id.cb_see_only_ready, "field 'cbSeeOnlyReady'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        tvResetView = view;
        // The debouncing listener drops a repeat tap that comes before clicks are re-enabled, so a
        // quick double tap on confirm reports only once.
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
        FilterDialog target = this.target;
        // target is cleared first, so a second unbind throws here instead of touching views that
        // were already released. FilterDialog avoids this by nulling its own reference after each
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbSexMan = null;
        target.cbSexWoman = null;
        target.rlLabel = null;
        target.cbSeeOnlyReady = null;

        tvResetView.setOnClickListener(null);
        tvResetView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
