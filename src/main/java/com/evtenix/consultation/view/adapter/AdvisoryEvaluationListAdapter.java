/*
 * Feeds a ListView with user evaluations, one row per UserEvaluationEntity, and switches each row
 * between two layouts by the isReply flag. In reply mode a row shows the consultant's reply card;
 * otherwise it shows the consultant's profile card with a contact button. getView inflates a row
 * only when no recycled view is offered and keeps its ViewHolder in the view's tag. Row taps and
 * contact taps go to listeners the caller sets, and a tap is ignored while its listener is unset.
 * The data list is held by reference and can be appended to or replaced.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.bean.response.UserEvaluationEntity;
import com.evtenix.consultation.utils.StringUtils;

import java.util.List;

public class AdvisoryEvaluationListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<UserEvaluationEntity> dataList;
    private OnItemClickListeners<UserEvaluationEntity> onItemClickListeners;
    /**
     * Read on every getView call. setIsReply does not refresh the list, so the caller must trigger
     * a redraw for a change to show.
     */
    private boolean isReply = false;
    private ConsultantCommunicationListener communicationListener;

    public AdvisoryEvaluationListAdapter(Context context, List<UserEvaluationEntity> dataList) {
        mContext = context;
        // The list is kept as given, not copied, so addDatas appends into the caller's own list.
        this.dataList = dataList;
    }

    /**
     * Receives the consultant and the order project of the row whose contact button was tapped.
     */
    public interface ConsultantCommunicationListener {
        void onClick(ConsultantEntity consultantEntity, String orderProject);
    }

    static
    class ViewHolder {
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_project)
        TextView tvOrderProject;
        @BindView(R.id.tv_evaluation)
        TextView tvEvaluation;
        @BindView(R.id.iv_consultant_photo)
        ImageView ivConsultantPhoto;
        @BindView(R.id.tv_consultant_name)
        TextView tvConsultantName;
        @BindView(R.id.tv_consultant_work_time)
        TextView tvConsultantWorkTime;
        @BindView(R.id.tv_consultant_introduction)
        TextView tvConsultantIntroduction;
        @BindView(R.id.tv_consultant_communication)
        TextView tvConsultantCommunication;
        @BindView(R.id.cl_consultant)
        ConstraintLayout clConsultant;
        @BindView(R.id.tv_consultant_reply_title)
        TextView tvConsultantReplyTitle;
        @BindView(R.id.tv_consultant_reply_content)
        TextView tvConsultantReplyContent;
        @BindView(R.id.cl_consultant_reply)
        ConstraintLayout clConsultantReply;
        @BindView(R.id.layout_root)
        ConstraintLayout layoutRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null URL is swapped for an empty string. Glide shows the loading placeholder meanwhile,
     * shows the default user image when the load fails, and crops the result to a circle.
     */
    private void loadPhoto(String url, View view, ImageView imageView) {
        String photo;
        if (url == null) {
            photo = "";
        } else {
            photo = url;
        }
        Glide.with(view)
                .load(photo)
                .placeholder(R.mipmap.ic_photo_loading)
                .error(R.mipmap.ic_user_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    public void addDatas(List<UserEvaluationEntity> datas) {
        if (datas != null) {
            dataList.addAll(datas);
        }
        // The list is refreshed even when datas is null and nothing was added.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public UserEvaluationEntity getItem(int position) {
        // There is no bounds check here; the position comes from the ListView and must be below
        // getCount.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow rows, not entities, when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once; recycled rows reuse the holder stored in their
        // tag, which saves repeated view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_evaluation, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserEvaluationEntity userEvaluationEntity = getItem(position);

        // Listeners are set again on every bind, so a recycled row reports its current entity,
        // captured in this lambda, and not the one it showed before.
        holder.layoutRoot.setOnClickListener(v -> {
            if (onItemClickListeners != null) onItemClickListeners.onItem(userEvaluationEntity);
        });

        loadPhoto(userEvaluationEntity.getUserPhoto(), holder.layoutRoot, holder.ivUserPhoto);
        holder.tvUserPhone.setText(StringUtils.encryptMsg(userEvaluationEntity.getUserPhone()));
        holder.tvOrderTime.setText(userEvaluationEntity.getOrderTime());
        holder.tvOrderProject.setText(String.format("已购买：%s", userEvaluationEntity.orderProject));
        holder.tvEvaluation.setText(userEvaluationEntity.userEvaluation);

        if (isReply) {
            holder.clConsultant.setVisibility(View.GONE);
            // This VISIBLE is provisional; the check below sets the final visibility. For example,
            // a null or empty reply hides the card.
            holder.clConsultantReply.setVisibility(View.VISIBLE);

            String consultantReply = userEvaluationEntity.consultantReply;
            if (consultantReply != null && !consultantReply.isEmpty()) {
                holder.clConsultantReply.setVisibility(View.VISIBLE);
            } else {
                holder.clConsultantReply.setVisibility(View.GONE);
            }
            // With no consultant the name falls back to an empty string, so the title still
            // formats.
            holder.tvConsultantReplyTitle.setText(String.format(mContext.getResources().getString(R.string.consultant_reply_s), userEvaluationEntity.getConsultantEntity() == null ? "" : userEvaluationEntity.getConsultantEntity().getConsultantName()));
            holder.tvConsultantReplyContent.setText(userEvaluationEntity.consultantReply);
        } else {
            // Outside reply mode the profile card appears only when the entity has a consultant,
            // and in that case the reply card is hidden.
            if (userEvaluationEntity.getConsultantEntity() != null) {
                holder.clConsultant.setVisibility(View.VISIBLE);
                holder.clConsultantReply.setVisibility(View.GONE);

                // In this mode the evaluation line shows the consultant's reply, replacing the
                // user's evaluation set above.
                holder.tvEvaluation.setText(userEvaluationEntity.consultantReply);

                loadPhoto(userEvaluationEntity.getConsultantEntity().getConsultantPhotoUrl(), holder.layoutRoot, holder.ivConsultantPhoto);
                holder.tvConsultantName.setText(userEvaluationEntity.getConsultantEntity().getConsultantName());
                // A working time of 5 shows as 从业年限：5年.
                holder.tvConsultantWorkTime.setText(String.format("从业年限：%s年", userEvaluationEntity.getConsultantEntity().getConsultantWorkingTime()));
                holder.tvConsultantIntroduction.setText(userEvaluationEntity.getConsultantEntity().getConsultantIntroduction());

                holder.tvConsultantCommunication.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (communicationListener != null) {
                            communicationListener.onClick(userEvaluationEntity.getConsultantEntity(), userEvaluationEntity.getOrderProject());
                        }
                    }
                });
            } else {
                holder.clConsultant.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public void setConsultantCommunicationListener(ConsultantCommunicationListener consultantCommunicationListener) {
        this.communicationListener = consultantCommunicationListener;
    }

    public void setDatas(List<UserEvaluationEntity> datas) {
        // Replaces the list reference outright, so later addDatas calls append to this new list; a
        // null list shows as empty.
        dataList = datas;
        notifyDataSetChanged();
    }

    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
    }

    public void setOnItemClickListeners(OnItemClickListeners<UserEvaluationEntity> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }
}
