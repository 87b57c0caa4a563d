/*
 * Binds ServerAgreementActivity's WebView and root layout from the source view and routes
 * debounced back-button clicks to onViewClicked, which finishes the activity. unbind clears those
 * fields and the back listener, and it throws if called a second time.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class ServerAgreementActivity_ViewBinding implements Unbinder {
  private ServerAgreementActivity target;

  private View backClickView;

  @UiThread
  public ServerAgreementActivity_ViewBinding(ServerAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerAgreementActivity_ViewBinding(final ServerAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'webView'", WebView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    // The back view has no activity field; it is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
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
    ServerAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layoutRoot = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
