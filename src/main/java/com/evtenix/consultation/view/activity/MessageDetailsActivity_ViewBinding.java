/*
 * Binds MessageDetailsActivity's title view, root layout, the message title and time views, and
 * the WebView by id. It also sends clicks on the back view to onViewClicked through a debounced
 * listener. unbind nulls those fields, detaches the click listener, and throws if it is called
 * again.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  private View ivBackView;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // Same as the two-argument constructor, with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    target.tvWebTime = Utils.findRequiredViewAsType(source, R.id.tv_web_time, "field 'tvWebTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_details, "field 'webView'", WebView.class);
    // The back view has no field in the activity. This binder keeps the only reference, which
    // unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    MessageDetailsActivity target = this.target;
    // target is cleared on the first call, which makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layoutRoot = null;
    target.tvWebTitle = null;
    target.tvWebTime = null;
    // Only the activity's reference is dropped here; the binder does not destroy the WebView
    // itself.
    target.webView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
