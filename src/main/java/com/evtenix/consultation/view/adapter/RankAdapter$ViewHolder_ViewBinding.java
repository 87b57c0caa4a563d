/*
 * Connects the itv_sort view of an inflated rank row to RankAdapter.ViewHolder.itvSort, and
 * detaches it again on unbind.
 */
package com.evtenix.consultation.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.evtenix.consultation.view.widget.ImageTextView;

public class RankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankAdapter.ViewHolder target;

  @UiThread
  public RankAdapter$ViewHolder_ViewBinding(RankAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails when the holder is created if the row has no itv_sort view or that view is not an
    // ImageTextView.
    target.itvSort = Utils.findRequiredViewAsType(source, R.id.itv_sort, "field 'itvSort'", ImageTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvSort = null;
  }
}
