/*
 * Looks up the label CheckBox of a filter row for FilterLabelListAdapter.ViewHolder and clears it
 * again on unbind, which throws if called a second time.
 */
package com.evtenix.consultation.view.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class FilterLabelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterLabelListAdapter.ViewHolder target;

  @UiThread
  public FilterLabelListAdapter$ViewHolder_ViewBinding(FilterLabelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the row has no view with this id or it is not a CheckBox.
    target.cbLabel = Utils.findRequiredViewAsType(source, R.id.cb_label, "field 'cbLabel'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterLabelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLabel = null;
  }
}
