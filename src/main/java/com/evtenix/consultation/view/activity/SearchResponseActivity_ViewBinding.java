/*
 * Connects SearchResponseActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each id in the source view, stores the view in the activity's field and
 * installs listeners that call onViewClicked or inputFocusChange. The listened views are also kept
 * in private fields so that unbind can detach their listeners. unbind may run only once; it nulls
 * the activity's fields and removes the listeners so the views no longer refer to the activity.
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

public class SearchResponseActivity_ViewBinding implements Unbinder {
  private SearchResponseActivity target;

  private View classificationClickView;

  private View sortClickView;

  private View filterClickView;

  private View inputClickView;

  private View searchClickView;

  private View backClickView;

  @UiThread
  public SearchResponseActivity_ViewBinding(SearchResponseActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResponseActivity_ViewBinding(final SearchResponseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tvClassification' and method 'onViewClicked'");
    target.tvClassification = Utils.castView(view, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    classificationClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click has run. This comes on top of the ClickUtils check the activity makes itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is looked up by the rv_hot_search id and has no listener, so no view needs saving
    // for it.
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_input_search, "field 'etInputSearch' and method 'inputFocusChange'");
    target.etInputSearch = Utils.castView(view, R.id.et_input_search, "field 'etInputSearch'", EditText.class);
    inputClickView = view;
    // Focus changes are forwarded without debouncing and pass only the new focus state.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.inputFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'defaultView'", ImageTextBigView.class);
    // The back button has no field in the activity; it is kept here only for its click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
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
    SearchResponseActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassification = null;
    target.tvSort = null;
    target.tvFilter = null;
    target.rvListView = null;
    target.etInputSearch = null;
    target.tvSearch = null;
    target.layoutRoot = null;
    target.refreshLayout = null;
    target.defaultView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so views that
    // outlive it do not keep it reachable.
    classificationClickView.setOnClickListener(null);
    classificationClickView = null;
    sortClickView.setOnClickListener(null);
    sortClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    inputClickView.setOnFocusChangeListener(null);
    inputClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
