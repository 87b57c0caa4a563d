/*
 * Looks up each view of a consultant row by id and stores it in the matching field of a
 * ConsultantListAdapter.ViewHolder, and later clears those fields again. The constructor does all
 * lookups at once; unbind reverses them and may run only once per instance.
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

public class ConsultantListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run, which is how a second unbind is detected.
   */
  private ConsultantListAdapter.ViewHolder target;

  /**
   * Meant for the main thread, as it reads views from the inflated row.
   */
  @UiThread
  public ConsultantListAdapter$ViewHolder_ViewBinding(ConsultantListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is of another type;
    // the quoted text names the field in that failure message.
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
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
    // The operating strip and the root are both ConstraintLayouts; layoutRoot is the view the
    // adapter makes clickable for the whole row.
    target.clOperatingLayout = Utils.findRequiredViewAsType(source, R.id.cl_operating_layout, "field 'clOperatingLayout'", ConstraintLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field cleared before the views are released, so
    // calling unbind twice throws IllegalStateException instead of running again.
    ConsultantListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views.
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
    target.tvReply = null;
    target.tvComment = null;
    target.tvFan = null;
    target.clOperatingLayout = null;
    target.layoutRoot = null;
  }
}
