/*
 * Fills the ViewHolder fields of an evaluation row with the views found under the row's root, and
 * clears them again on unbind. Each lookup goes by resource id and checks the view's type. A
 * layout that lacks one of these ids, or uses another view class for it, makes binding fail with
 * an exception rather than leave a null field.
 */
package com.evtenix.consultation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

/**
 * One binder exists per ViewHolder, created when the holder's constructor calls ButterKnife.bind
 * with the inflated row.
 */
public class AdvisoryEvaluationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvisoryEvaluationListAdapter.ViewHolder target;

  /**
   * The source is the row view inflated in getView, so ids resolve within that row only, not
   * across the whole list.
   */
  @UiThread
  public AdvisoryEvaluationListAdapter$ViewHolder_ViewBinding(AdvisoryEvaluationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderProject = Utils.findRequiredViewAsType(source, R.id.tv_order_project, "field 'tvOrderProject'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.ivConsultantPhoto = Utils.findRequiredViewAsType(source, R.id.iv_consultant_photo, "field 'ivConsultantPhoto'", ImageView.class);
    target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'tvConsultantName'", TextView.class);
    target.tvConsultantWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_consultant_work_time, "field 'tvConsultantWorkTime'", TextView.class);
    target.tvConsultantIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_consultant_introduction, "field 'tvConsultantIntroduction'", TextView.class);
    target.tvConsultantCommunication = Utils.findRequiredViewAsType(source, R.id.tv_consultant_communication, "field 'tvConsultantCommunication'", TextView.class);
    target.clConsultant = Utils.findRequiredViewAsType(source, R.id.cl_consultant, "field 'clConsultant'", ConstraintLayout.class);
    target.tvConsultantReplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_consultant_reply_title, "field 'tvConsultantReplyTitle'", TextView.class);
    target.tvConsultantReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_consultant_reply_content, "field 'tvConsultantReplyContent'", TextView.class);
    target.clConsultantReply = Utils.findRequiredViewAsType(source, R.id.cl_consultant_reply, "field 'clConsultantReply'", ConstraintLayout.class);
    // The root is bound too, because getView uses it both as the click target for the whole row
    // and as the Glide context for photo loading.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryEvaluationListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the target reference is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder outlive its views without holding on to them; any later
    // bind on this holder would hit null views.
    target.ivUserPhoto = null;
    target.tvUserPhone = null;
    target.tvOrderTime = null;
    target.tvOrderProject = null;
    target.tvEvaluation = null;
    target.ivConsultantPhoto = null;
    target.tvConsultantName = null;
    target.tvConsultantWorkTime = null;
    target.tvConsultantIntroduction = null;
    target.tvConsultantCommunication = null;
    target.clConsultant = null;
    target.tvConsultantReplyTitle = null;
    target.tvConsultantReplyContent = null;
    target.clConsultantReply = null;
    target.layoutRoot = null;
  }
}
