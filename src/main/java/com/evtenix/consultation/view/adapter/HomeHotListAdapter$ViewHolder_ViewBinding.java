/*
 * Finds the hot-image row's image view and card root in an inflated layout and stores them into
 * HomeHotListAdapter.ViewHolder, then nulls both fields in unbind. The target is cleared first, so
 * a second unbind throws.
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

public class HomeHotListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHotListAdapter.ViewHolder target;

  @UiThread
  public HomeHotListAdapter$ViewHolder_ViewBinding(HomeHotListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at row creation if the id is missing or has another view class.
    target.ivHotImage = Utils.findRequiredViewAsType(source, R.id.iv_hot_image, "field 'ivHotImage'", ImageView.class);
    // layout_root must be a CardView in this layout, while the coupon layout uses a
    // ConstraintLayout with the same id.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotImage = null;
    target.layoutRoot = null;
  }
}
