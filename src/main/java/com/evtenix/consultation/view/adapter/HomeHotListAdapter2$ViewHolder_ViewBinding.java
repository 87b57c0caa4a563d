/*
 * Binds the image and card fields of a HomeHotListAdapter2.ViewHolder to the views with matching
 * ids inside an item view, and nulls them again on unbind. Each lookup throws if its view is
 * missing or has the wrong type, so the item layout must contain both ids.
 */
package com.evtenix.consultation.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class HomeHotListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private HomeHotListAdapter2.ViewHolder target;

  @UiThread
  public HomeHotListAdapter2$ViewHolder_ViewBinding(HomeHotListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHotImage = Utils.findRequiredViewAsType(source, R.id.iv_hot_image, "field 'ivHotImage'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotListAdapter2.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotImage = null;
    target.layoutRoot = null;
  }
}
