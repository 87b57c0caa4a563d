/*
 * Renders consultant entities as cards in a RecyclerView through BaseRecyclerAdapter's onCreate
 * and onBind hooks. onCreate inflates the item layout and wraps it in a ViewHolder whose fields
 * ButterKnife binds. onBind fills the name, evaluation, reply count, a shortened introduction and
 * a circle-cropped photo, and wires the card click to the registered listener.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;

import java.util.List;

public class HotRecommendAdapter extends BaseRecyclerAdapter<ConsultantEntity> {
    /**
     * Used both to inflate item layouts and to read the reply string resource.
     */
    private final Context mContext;
    private OnItemClickListeners<ConsultantEntity> onItemClickListeners;

    public HotRecommendAdapter(Context mContext, List<ConsultantEntity> data) {
        this.mContext = mContext;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ConsultantEntity data) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // The listener is read when the click happens, so one set after binding still receives
        // clicks.
        holder.layoutRoot.setOnClickListener(v -> {
            if (onItemClickListeners != null) {
                onItemClickListeners.onItem(data);
            }
        });

        //loading Consultant data
        holder.tvConsultantName.setText(data.getConsultantName());
        // A null evaluation hides the view, and the else branch is needed so a recycled row does
        // not keep showing another consultant's text.
        if (data.getConsultantEvaluation() != null) {
            holder.tvConsultantEvaluate.setText(data.getConsultantEvaluation());
            holder.tvConsultantEvaluate.setVisibility(View.VISIBLE);
        } else {
            holder.tvConsultantEvaluate.setVisibility(View.GONE);
        }
        // The reply value is turned into a string before formatting, e.g. 12 becomes "12" and
        // fills the format resource.
        String replyValue = String.format(mContext.getResources().getString(R.string.reply_s), data.getConsultantReply() + "");
        holder.tvConsultantReply.setText(replyValue);
        String tvConsultantIntroductionValue;
        // Introductions longer than 50 characters keep their first 49 and gain six dots, e.g. 80
        // characters become 49 plus "......"; exactly 50 is shown whole. A null introduction would
        // throw here.
        if (data.getConsultantIntroduction().length() > 50) {
            tvConsultantIntroductionValue = data.getConsultantIntroduction().substring(0, 49) + "......";
        } else {
            tvConsultantIntroductionValue = data.getConsultantIntroduction();
        }
        holder.tvConsultantIntroduction.setText(tvConsultantIntroductionValue);
        //set RequestBuilder(load,placeholder,error,apply) and circular photo
        Glide.with(holder.layoutRoot)
                .load(data.getConsultantPhotoUrl())
                .placeholder(R.mipmap.ic_photo_loading)
                .error(R.mipmap.ic_user_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.ivConsultantPhoto);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item use the parent's layout params
        // while RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_hot_consultant, parent, false));
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.layout_root)
        CardView layoutRoot;
        @BindView(R.id.iv_consultant_photo)
        ImageView ivConsultantPhoto;
        @BindView(R.id.tv_consultant_name)
        TextView tvConsultantName;
        @BindView(R.id.tv_consultant_evaluate)
        TextView tvConsultantEvaluate;
        @BindView(R.id.tv_consultant_reply)
        TextView tvConsultantReply;
        @BindView(R.id.tv_consultant_introduction)
        TextView tvConsultantIntroduction;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    public void setOnItemClickListeners(OnItemClickListeners<ConsultantEntity> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }
}
