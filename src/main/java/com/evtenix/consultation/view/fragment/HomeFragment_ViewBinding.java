/*
 * Binds the home layout's views into HomeFragment's fields and sends clicks on the login text, the
 * search text and the message icon to target.onViewClicked, each through a debouncing listener.
 * The constructor does every lookup at once and throws if a required view is missing or has the
 * wrong class. unbind then nulls each field and detaches the three listeners. The two are meant to
 * run once each, in that order: a second unbind throws.
 */
package com.evtenix.consultation.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; unbind sets it to null, which marks the
     * binding as used up.
     */
    private HomeFragment target;

    /**
     * The three click sources are kept here because only the login text also has a field on the
     * fragment, and unbind needs all three to detach their listeners.
     */
    private View tvSearchView;
    private View tvLoginView;
    private View ivMessageView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails fast: a missing id or a view of another class throws, and the quoted
        // text names the field in that error.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Looked up untyped first because this view is both a field and a click source; the cast
        // to TextView is a separate step.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        // The anonymous listener captures target, so the fragment stays reachable from this view
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search and message views are bound only for their clicks and get no field on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vDot = Utils.findRequiredView(source, R.id.v_dot, "field 'vDot'");
        target.rvHotList = Utils.findRequiredViewAsType(source, R.id.rv_hot_list, "field 'rvHotList'", RecyclerView.class);
        target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
        target.layoutFeeling = Utils.findRequiredView(source, R.id.layout_feeling, "field 'layoutFeeling'");
        target.ivFeeling = Utils.findRequiredViewAsType(source, R.id.iv_feeling, "field 'ivFeeling'", ImageView.class);
        target.tvFeeling = Utils.findRequiredViewAsType(source, R.id.tv_feeling, "field 'tvFeeling'", TextView.class);
        target.layoutCause = Utils.findRequiredView(source, R.id.layout_cause, "field 'layoutCause'");
        target.ivCause = Utils.findRequiredViewAsType(source, R.id.iv_cause, "field 'ivCause'", ImageView.class);
        target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
        target.layoutMarriage = Utils.findRequiredView(source, R.id.layout_marriage, "field 'layoutMarriage'");
        target.ivMarriage = Utils.findRequiredViewAsType(source, R.id.iv_marriage, "field 'ivMarriage'", ImageView.class);
        target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
        target.layoutLuck = Utils.findRequiredView(source, R.id.layout_luck, "field 'layoutLuck'");
        target.ivLuck = Utils.findRequiredViewAsType(source, R.id.iv_luck, "field 'ivLuck'", ImageView.class);
        target.tvLuck = Utils.findRequiredViewAsType(source, R.id.tv_luck, "field 'tvLuck'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second call finds target already null and throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so the binding counts as released from here on.
        this.target = null;

        target.layoutRoot = null;
        target.banner = null;
        target.tvLogin = null;
        target.vDot = null;
        target.rvHotList = null;
        target.rvRecommendList = null;
        target.layoutFeeling = null;
        target.ivFeeling = null;
        target.tvFeeling = null;
        target.layoutCause = null;
        target.ivCause = null;
        target.tvCause = null;
        target.layoutMarriage = null;
        target.ivMarriage = null;
        target.tvMarriage = null;
        target.layoutLuck = null;
        target.ivLuck = null;
        target.tvLuck = null;

        // Removing each listener drops its captured reference to the fragment; the kept view
        // references are then nulled too.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
    }
}
