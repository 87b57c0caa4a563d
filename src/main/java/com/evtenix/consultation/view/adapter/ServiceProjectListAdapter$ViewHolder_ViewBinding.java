/*
 * Connects the cb_label CheckBox of an inflated filter row to
 * ServiceProjectListAdapter.ViewHolder.cbLabel, and detaches it on unbind.
 */
package com.evtenix.consultation.view.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class ServiceProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceProjectListAdapter.ViewHolder target;

  @UiThread
  public ServiceProjectListAdapter$ViewHolder_ViewBinding(
      ServiceProjectListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails when the holder is created if the row lacks cb_label or that view is not a CheckBox.
    target.cbLabel = Utils.findRequiredViewAsType(source, R.id.cb_label, "field 'cbLabel'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProjectListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLabel = null;
  }
}
