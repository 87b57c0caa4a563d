/*
 * Wires SearchJustResponseActivity's fields and handlers to a layout's views using ButterKnife's
 * helpers. The constructor finds each view by id and stores it in the matching activity field. It
 * attaches listeners that forward clicks on the classification, sort, filter, search and back
 * views to onViewClicked, and focus changes of the input to inputFocusChange. unbind, allowed
 * once, clears those fields, removes the listeners and drops the kept views.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchJustResponseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding is already released.
     */
    private SearchJustResponseActivity target;

    /**
     * Views holding listeners, kept only so unbind can remove them.
     */
    private View tvClassificationView;
    private View tvSortView;
    private View tvFilterView;
    private View etInputSearchView;
    private View tvSearchView;
    private View ivBackView;

    @UiThread
    public SearchJustResponseActivity_ViewBinding(SearchJustResponseActivity target) {
        // Without an explicit source, the window's decor view is searched, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchJustResponseActivity_ViewBinding(final SearchJustResponseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tvClassification' and method 'onViewClicked'");
        target.tvClassification = Utils.castView(view, R.id.tv_classification, "field 'tvClassification'", TextView.class);
        tvClassificationView = view;
        // Clicks pass through ButterKnife's debouncing listener first; the activity then applies
        // its own clickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
        target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
        tvSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list field is bound to the rv_hot_search id, so the layout for this screen must use
        // that id for its list.
        target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.et_input_search, "field 'etInputSearch' and method 'inputFocusChange'");
        target.etInputSearch = Utils.castView(view, R.id.et_input_search, "field 'etInputSearch'", EditText.class);
        etInputSearchView = view;
        // Only the focus boolean is forwarded; it toggles the search button's visibility in the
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without handlers are found and cast in one step and are not kept here.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.defaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'defaultView'", ImageTextBigView.class);
        // The back button has a click handler but no field, so only the view reference is stored
        // and unbind clears no ivBack field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        SearchJustResponseActivity target = this.target;
        // A second unbind fails here instead of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so its code must not use them once
        // unbinding is done.
        target.tvClassification = null;
        target.tvSort = null;
        target.tvFilter = null;
        target.rvListView = null;
        target.etInputSearch = null;
        target.tvSearch = null;
        target.layoutRoot = null;
        target.refreshLayout = null;
        target.defaultView = null;

        // Detaching listeners stops further callbacks into the released activity.
        tvClassificationView.setOnClickListener(null);
        tvClassificationView = null;
        tvSortView.setOnClickListener(null);
        tvSortView = null;
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        etInputSearchView.setOnFocusChangeListener(null);
        etInputSearchView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
