/*
 * Binds ChangeBindPhoneActivity's title text and root layout to the layout's views, and sends
 * clicks on the next-step and back views to onViewClicked through debouncing listeners. The click
 * views are not fields of the activity; they are kept here only so unbind can remove their
 * listeners. unbind works once and throws IllegalStateException if repeated.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class ChangeBindPhoneActivity_ViewBinding implements Unbinder {
  private ChangeBindPhoneActivity target;

  private View btNextStepView;
  private View ivBackView;

  @UiThread
  public ChangeBindPhoneActivity_ViewBinding(ChangeBindPhoneActivity target) {
    // Searches from the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindPhoneActivity_ViewBinding(final ChangeBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvBindPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_bindPhone_title, "field 'tvBindPhoneTitle'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    // The description names only the method, since this view has no matching field; a missing id
    // throws with it.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "method 'onViewClicked'");
    btNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ChangeBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindPhoneTitle = null;
    target.layoutRoot = null;

    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
