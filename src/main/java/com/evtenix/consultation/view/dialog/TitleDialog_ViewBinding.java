/*
 * Binds TitleDialog's five TextView fields and attaches debouncing click listeners to four views,
 * each forwarding the tapped view to onViewClicked. tv_see_order and tv_action are both fields and
 * click targets, while appBarLayout and view only get listeners and are kept in private fields so
 * unbind can detach them. unbind clears the five fields and the four listeners, and throws if
 * called twice. The one-argument constructor searches the dialog window's decor view.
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

public class TitleDialog_ViewBinding implements Unbinder {

    private TitleDialog target;
    private View tvSeeOrderView;
    private View tvActionView;
    private View appBarLayoutView;
    private View viewView;

    @UiThread
    public TitleDialog_ViewBinding(TitleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TitleDialog_ViewBinding(final TitleDialog target, View source) {
        this.target = target;
        View view;

        // Each required lookup throws with this description when the id is missing or the view is
        // not a TextView.
        target.tvLeftoverTime = Utils.findRequiredViewAsType(source, R.id.tv_leftover_time, "field 'tvLeftoverTime'", TextView.class);
        target.tvConsultantType = Utils.findRequiredViewAsType(source, R.id.tv_consultant_type, "field 'tvConsultantType'", TextView.class);
        target.tvConsultantStatus = Utils.findRequiredViewAsType(source, R.id.tv_consultant_status, "field 'tvConsultantStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_see_order, "field 'tvSeeOrder' and method 'onViewClicked'");
        target.tvSeeOrder = Utils.castView(view, R.id.tv_see_order, "field 'tvSeeOrder'", TextView.class);
        tvSeeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
        target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
        tvActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the method is named in the description, since no field of TitleDialog holds this
        // view.
        view = Utils.findRequiredView(source, R.id.appBarLayout, "method 'onViewClicked'");
        appBarLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same shape as appBarLayout; onViewClicked treats both ids as taps that only close the
        // dialog.
        view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
        viewView = view;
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
        TitleDialog target = this.target;
        // target is nulled first, so a repeated unbind fails at this check instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeftoverTime = null;
        target.tvConsultantType = null;
        target.tvConsultantStatus = null;
        target.tvSeeOrder = null;
        target.tvAction = null;

        // Detaching the listeners drops the references they hold to the dialog.
        tvSeeOrderView.setOnClickListener(null);
        tvSeeOrderView = null;
        tvActionView.setOnClickListener(null);
        tvActionView = null;
        appBarLayoutView.setOnClickListener(null);
        appBarLayoutView = null;
        viewView.setOnClickListener(null);
        viewView = null;
    }
}
