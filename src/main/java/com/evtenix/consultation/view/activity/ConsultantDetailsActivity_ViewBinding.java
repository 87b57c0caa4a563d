/*
 * Connects the activity's annotated fields and handlers to its views. Each required view is found
 * by ID and cast to its field's type. Clicks on the back arrow, the buy button and the whole
 * source view, and changes to the checkbox, are forwarded to the activity's methods. unbind undoes
 * this once, nulling the fields and detaching each listener it set; a second call throws.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evtenix.consultation.R;
import com.evtenix.consultation.view.widget.StatusBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultantDetailsActivity_ViewBinding implements Unbinder {
  private ConsultantDetailsActivity target;

  /**
   * These keep the views that received listeners, so unbind can detach them after the target's
   * fields are cleared.
   */
  private View viewSource;

  private View ivBackView;

  private View checkBoxView;

  private View btBuyServiceView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window and the source
   * click handler sits on the decor view.
   */
  @UiThread
  public ConsultantDetailsActivity_ViewBinding(ConsultantDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultantDetailsActivity_ViewBinding(final ConsultantDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // If the ID is missing from the layout or has another type, an exception is thrown; the quoted
    // text names the field in that message.
    target.rvEvaluationList = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_list, "field 'rvEvaluationList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap does not finish the screen or buy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", StatusBarView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'setFollowCheck'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setFollowCheck(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_service, "field 'btBuyService' and method 'onViewClicked'");
    target.btBuyService = Utils.castView(view, R.id.tv_buy_service, "field 'btBuyService'", TextView.class);
    btBuyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = source;
    // Clicks on the root call the no-argument onViewClicked, which finishes the activity.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultantDetailsActivity target = this.target;
    // Clearing target first means a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvaluationList = null;
    target.refreshLayout = null;
    target.layoutRoot = null;
    target.ivBack = null;
    target.appBarLayout = null;
    target.statusBarView = null;
    target.title = null;
    target.checkBox = null;
    target.btBuyService = null;

    // Listeners are removed through the stored views, not the target's fields, because those
    // fields were just set to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    btBuyServiceView.setOnClickListener(null);
    btBuyServiceView = null;
    // Removing the root's listener drops the last reference this binding holds to the activity
    // through its listeners.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
