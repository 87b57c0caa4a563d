/*
 * Binds the sixteen view fields of a MeAttentionListAdapter.ViewHolder to views by id in an item
 * view: photo, rating bar, name, rating, two flag texts, un-attention text, introduction, three
 * price texts, three row layouts, an operating area and the root. The constructor fills every
 * field from the source view, and unbind nulls them all, so the holder stops referencing the views
 * afterwards. Each lookup throws if the id is missing or the view has another type, so the layout
 * must contain all sixteen ids.
 */
package com.evtenix.consultation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class MeAttentionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeAttentionListAdapter.ViewHolder target;

  @UiThread
  public MeAttentionListAdapter$ViewHolder_ViewBinding(MeAttentionListAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can null the same holder's fields; it becomes null after the first unbind.
    this.target = target;

    // The message string names the field, so a failed lookup reports which binding broke.
    target.ivConsultant = Utils.findRequiredViewAsType(source, R.id.iv_consultant, "field 'ivConsultant'", ImageView.class);
    target.rbConsultant = Utils.findRequiredViewAsType(source, R.id.rb_consultant, "field 'rbConsultant'", RatingBar.class);
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'tvConsultantName'", TextView.class);
    target.tvConsultantRating = Utils.findRequiredViewAsType(source, R.id.tv_consultant_rating, "field 'tvConsultantRating'", TextView.class);
    target.tvConsultantFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_consultant_flag_1, "field 'tvConsultantFlag1'", TextView.class);
    target.tvUnAttention = Utils.findRequiredViewAsType(source, R.id.tv_un_attention, "field 'tvUnAttention'", TextView.class);
    target.tvConsultantFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_consultant_flag_2, "field 'tvConsultantFlag2'", TextView.class);
    target.tvConsultantIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_consultant_introduction, "field 'tvConsultantIntroduction'", TextView.class);
    target.tvConsultantNowPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_consultant_now_price_title, "field 'tvConsultantNowPriceTitle'", TextView.class);
    target.tvConsultantNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_consultant_now_price, "field 'tvConsultantNowPrice'", TextView.class);
    target.tvConsultantOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_consultant_old_price, "field 'tvConsultantOldPrice'", TextView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.rlFan = Utils.findRequiredViewAsType(source, R.id.rl_fan, "field 'rlFan'", RelativeLayout.class);
    // The operating area and the root are both ConstraintLayouts; a different view type under
    // either id makes this lookup throw.
    target.clOperatingLayout = Utils.findRequiredViewAsType(source, R.id.cl_operating_layout, "field 'clOperatingLayout'", ConstraintLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared before the fields, so a second unbind throws
    // instead of running again.
    MeAttentionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order.
    target.ivConsultant = null;
    target.rbConsultant = null;
    target.tvConsultantName = null;
    target.tvConsultantRating = null;
    target.tvConsultantFlag1 = null;
    target.tvUnAttention = null;
    target.tvConsultantFlag2 = null;
    target.tvConsultantIntroduction = null;
    target.tvConsultantNowPriceTitle = null;
    target.tvConsultantNowPrice = null;
    target.tvConsultantOldPrice = null;
    target.rlReply = null;
    target.rlComment = null;
    target.rlFan = null;
    target.clOperatingLayout = null;
    target.layoutRoot = null;
  }
}
