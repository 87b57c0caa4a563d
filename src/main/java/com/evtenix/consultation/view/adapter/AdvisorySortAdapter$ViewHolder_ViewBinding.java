/*
 * Binds the single ImageTextView of a category row to its ViewHolder field and clears the field on
 * unbind. Binding throws if the row lacks that id or has a different view type under it.
 */
package com.evtenix.consultation.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.evtenix.consultation.view.widget.ImageTextView;

public class AdvisorySortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvisorySortAdapter.ViewHolder target;

  @UiThread
  public AdvisorySortAdapter$ViewHolder_ViewBinding(AdvisorySortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The source is the row inflated in onCreate, so the id is looked up within that row only.
    target.itvSort = Utils.findRequiredViewAsType(source, R.id.itv_sort, "field 'itvSort'", ImageTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisorySortAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvSort = null;
  }
}
