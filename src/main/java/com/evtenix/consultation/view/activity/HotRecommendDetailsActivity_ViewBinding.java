/*
 * Binds HotRecommendDetailsActivity's list, title and root views, and connects the back button to
 * onViewClicked; unbind clears them. Each required lookup throws if its ID is missing or has the
 * wrong type, and the error message names the field. The header WebView is not bound here.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class HotRecommendDetailsActivity_ViewBinding implements Unbinder {
  private HotRecommendDetailsActivity target;

  private View ivBackView;

  @UiThread
  public HotRecommendDetailsActivity_ViewBinding(HotRecommendDetailsActivity target) {
    // Searches from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotRecommendDetailsActivity_ViewBinding(final HotRecommendDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvTopicConsultant = Utils.findRequiredViewAsType(source, R.id.rv_topic_consultant, "field 'rvTopicConsultant'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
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
    HotRecommendDetailsActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopicConsultant = null;
    target.title = null;
    target.layoutRoot = null;

    // Removing the listener drops the back view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
