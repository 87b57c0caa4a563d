/*
 * Binds the photo, four text and card fields of a HotRecommendAdapter.ViewHolder to views looked
 * up by id in an item view, and clears them on unbind. Each lookup throws if the id is absent or
 * the view has another type, naming the field in the message. unbind clears the target first, so
 * only the first call succeeds.
 */
package com.evtenix.consultation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class HotRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotRecommendAdapter.ViewHolder target;

  @UiThread
  public HotRecommendAdapter$ViewHolder_ViewBinding(HotRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All six ids must exist in the inflated consultant item layout, or construction fails at the
    // first missing one.
    target.ivConsultantPhoto = Utils.findRequiredViewAsType(source, R.id.iv_consultant_photo, "field 'ivConsultantPhoto'", ImageView.class);
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'tvConsultantName'", TextView.class);
    target.tvConsultantEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_consultant_evaluate, "field 'tvConsultantEvaluate'", TextView.class);
    target.tvConsultantReply = Utils.findRequiredViewAsType(source, R.id.tv_consultant_reply, "field 'tvConsultantReply'", TextView.class);
    target.tvConsultantIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_consultant_introduction, "field 'tvConsultantIntroduction'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields makes any later unbind call throw instead of clearing
    // twice.
    this.target = null;

    target.ivConsultantPhoto = null;
    target.tvConsultantName = null;
    target.tvConsultantEvaluate = null;
    target.tvConsultantReply = null;
    target.tvConsultantIntroduction = null;
    target.layoutRoot = null;
  }
}
