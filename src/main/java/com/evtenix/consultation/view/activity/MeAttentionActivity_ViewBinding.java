/*
 * Finds MeAttentionActivity's views inside a source view, assigns them to its fields and routes
 * back-button clicks to onViewClicked. unbind clears those fields and the listener so the activity
 * keeps no views afterwards.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;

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

public class MeAttentionActivity_ViewBinding implements Unbinder {
  private MeAttentionActivity target;

  private View ivBackView;

  @UiThread
  public MeAttentionActivity_ViewBinding(MeAttentionActivity target) {
    // Without a source view, lookup starts from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeAttentionActivity_ViewBinding(final MeAttentionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rvAttentionList = Utils.findRequiredViewAsType(source, R.id.rv_attention_list, "field 'rvAttentionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'defaultView'", ImageTextBigView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAttentionActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttentionList = null;
    target.refreshLayout = null;
    target.layoutRoot = null;
    target.defaultView = null;

    // The listener is removed before the reference is dropped, so the view no longer points at the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
