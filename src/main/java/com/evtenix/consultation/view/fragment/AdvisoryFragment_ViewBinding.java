/*
 * Binds the three layout-backed views of AdvisoryFragment and clears them again. The constructor
 * looks each view up by ID in the inflated layout and throws if one is missing or has the wrong
 * type; unbind nulls the same fields and can succeed only once.
 */
package com.evtenix.consultation.view.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvisoryFragment_ViewBinding implements Unbinder {
  private AdvisoryFragment target;

  @UiThread
  public AdvisoryFragment_ViewBinding(AdvisoryFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the error that is thrown when the view is absent or is
    // not of the given type.
    target.rvAdvisoryList = Utils.findRequiredViewAsType(source, R.id.rv_advisory_list, "field 'rvAdvisoryList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAdvisoryList = null;
    target.refreshLayout = null;
    target.layoutRoot = null;
  }
}
