/*
 * Connects SearchActivity's annotated fields and handlers to the views of a layout using
 * ButterKnife's helpers. The constructor looks up each view by id and casts it into the activity
 * field. It installs listeners that forward focus changes to inputFocusChange and clicks to
 * onViewClicked, keeping the views that carry listeners. unbind reverses this once: it clears the
 * activity's fields, removes the listeners and drops its own references.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.EditText;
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
import com.evtenix.consultation.view.widget.ImageTextBigView;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private SearchActivity target;

    /**
     * Views that received listeners, kept so unbind can detach them.
     */
    private View etInputSearchView;
    private View tvSearchView;
    private View ivBackView;
    private View ivDeleteHistoryView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Without an explicit source, the window's decor view is searched, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_input_search, "field 'etInputSearch' and method 'inputFocusChange'");
        target.etInputSearch = Utils.castView(view, R.id.et_input_search, "field 'etInputSearch'", EditText.class);
        etInputSearchView = view;
        // Only the focus boolean is forwarded; it drives the search button's visibility in the
        // activity.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.inputFocusChange(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // Clicks pass through ButterKnife's debouncing listener and then through the activity's
        // own isClickAllowed() check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back, search and delete-history share one click handler, which tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without handlers are found and cast in one call, and no reference is kept here
        // because nothing needs detaching.
        target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        target.defaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'defaultView'", ImageTextBigView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
        target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
        ivDeleteHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.clHistory = Utils.findRequiredViewAsType(source, R.id.cl_history, "field 'clHistory'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind fails here instead of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so its code must not touch them once
        // unbinding is done.
        target.etInputSearch = null;
        target.tvSearch = null;
        target.ivBack = null;
        target.rvHotSearch = null;
        target.layoutRoot = null;
        target.defaultView = null;
        target.ivDeleteHistory = null;
        target.rvHistory = null;
        target.clHistory = null;

        // Detaching listeners stops further callbacks into the released activity.
        etInputSearchView.setOnFocusChangeListener(null);
        etInputSearchView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivDeleteHistoryView.setOnClickListener(null);
        ivDeleteHistoryView = null;
    }
}
