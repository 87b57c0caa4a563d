/*
 * Lists consultants the user follows, using the consultant item layout with its price and
 * operating areas hidden and the un-attention text shown. onBind wires two callbacks: a card click
 * goes to the item listener and an un-attention click goes to UnAttentionListeners. It then fills
 * the rating stars and text, the name, up to two flags, the introduction and a circle-cropped
 * photo. Both listeners are read at click time, so they can be set before or after rows bind.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;

import java.util.List;

public class MeAttentionListAdapter extends BaseRecyclerAdapter<ConsultantEntity> {
    /**
     * Used only to inflate rows in onCreate.
     */
    private Context mContext;
    private OnItemClickListeners<ConsultantEntity> onItemClickListeners;
    /**
     * Receives the entity whose un-attention text was tapped; the adapter itself does not change
     * its data in response.
     */
    private UnAttentionListeners unAttentionListeners;

    public MeAttentionListAdapter(Context context, List<ConsultantEntity> mDataList) {
        this.mContext = context;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ConsultantEntity data) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.layoutRoot.setOnClickListener(v -> {
            if (onItemClickListeners != null) {
                onItemClickListeners.onItem(data);
            }
        });

        // Like the card click, this handler is replaced on every bind so a recycled row reports
        // its current consultant.
        holder.tvUnAttention.setOnClickListener(v -> {
            if (unAttentionListeners != null) {
                unAttentionListeners.unAttention(data);
            }
        });


        // Visibility is set on each bind, not only at inflate, so every row, recycled or new,
        // hides the prices the same way.
        holder.tvConsultantNowPrice.setVisibility(View.GONE);
        holder.tvConsultantNowPriceTitle.setVisibility(View.GONE);
        holder.tvConsultantOldPrice.setVisibility(View.GONE);

        // In each row the operating area is swapped for the un-attention text.
        holder.clOperatingLayout.setVisibility(View.GONE);
        holder.tvUnAttention.setVisibility(View.VISIBLE);


        // The cast drops the fraction before the stars are set, e.g. 4.7 shows 4 stars while the
        // text below reads "4.7".
        holder.rbConsultant.setRating((int)data.getConsultantRating());
        // Formats to one decimal in the default locale, e.g. 3.96 prints as "4.0", or "4,0" where
        // the locale uses a decimal comma.
        holder.tvConsultantRating.setText(String.format("%.1f", data.getConsultantRating()));
        holder.tvConsultantName.setText(data.getConsultantName());
        // A non-empty field list wins over the two flag properties. Two or more entries fill both
        // flags from the first two, and one entry shows only the first flag.
        List<String> list = data.getConsultantFields();
        if (list != null && !list.isEmpty()) {
            if (list.size() > 1) {
                holder.tvConsultantFlag1.setText(list.get(0));
                holder.tvConsultantFlag2.setText(list.get(1));
                // Both visibilities are set explicitly so a recycled row that had hidden flags
                // shows them again.
                holder.tvConsultantFlag1.setVisibility(View.VISIBLE);
                holder.tvConsultantFlag2.setVisibility(View.VISIBLE);
            } else if (list.size() > 0) {
                holder.tvConsultantFlag1.setText(list.get(0));
                holder.tvConsultantFlag1.setVisibility(View.VISIBLE);
                // Hiding the second flag keeps a value left from a recycled two-field row out of
                // view.
                holder.tvConsultantFlag2.setVisibility(View.GONE);
            }
        } else {
            // Without a field list, a null or empty flag hides its view and a non-empty one shows
            // it.
            holder.tvConsultantFlag1.setVisibility(View.VISIBLE);
            holder.tvConsultantFlag2.setVisibility(View.VISIBLE);
            if (data.getConsultantFlag1() == null || data.getConsultantFlag1().isEmpty()) {
                holder.tvConsultantFlag1.setVisibility(View.GONE);
            }
            if (data.getConsultantFlag2() == null || data.getConsultantFlag2().isEmpty()) {
                holder.tvConsultantFlag2.setVisibility(View.GONE);
            }

            // The text is set even when the view is hidden, so a hidden flag still holds the
            // current value.
            holder.tvConsultantFlag1.setText(data.getConsultantFlag1());
            holder.tvConsultantFlag2.setText(data.getConsultantFlag2());
        }

        // The introduction is shown in full here, unlike the 50-character cut in the
        // hot-recommendation list.
        holder.tvConsultantIntroduction.setText(data.getConsultantIntroduction());

        //set RequestBuilder(load,placeholder,error,apply) and circular photo
        Glide.with(holder.layoutRoot)
                .load(data.getConsultantPhotoUrl())
                .placeholder(R.mipmap.ic_photo_loading)
                .error(R.mipmap.ic_user_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.ivConsultant);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Rows use the consultant item layout, whose price and operating views onBind hides.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_consultant, parent, false));
    }


    /**
     * ButterKnife fills all sixteen fields from the item view when the holder is built.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.iv_consultant)
        ImageView ivConsultant;
        @BindView(R.id.rb_consultant)
        RatingBar rbConsultant;
        @BindView(R.id.tv_consultant_name)
        TextView tvConsultantName;
        @BindView(R.id.tv_consultant_rating)
        TextView tvConsultantRating;
        @BindView(R.id.tv_consultant_flag_1)
        TextView tvConsultantFlag1;
        @BindView(R.id.tv_un_attention)
        TextView tvUnAttention;
        @BindView(R.id.tv_consultant_flag_2)
        TextView tvConsultantFlag2;
        @BindView(R.id.tv_consultant_introduction)
        TextView tvConsultantIntroduction;
        @BindView(R.id.tv_consultant_now_price_title)
        TextView tvConsultantNowPriceTitle;
        @BindView(R.id.tv_consultant_now_price)
        TextView tvConsultantNowPrice;
        @BindView(R.id.tv_consultant_old_price)
        TextView tvConsultantOldPrice;
        @BindView(R.id.rl_reply)
        RelativeLayout rlReply;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;
        @BindView(R.id.rl_fan)
        RelativeLayout rlFan;
        @BindView(R.id.cl_operating_layout)
        ConstraintLayout clOperatingLayout;
        @BindView(R.id.layout_root)
        ConstraintLayout layoutRoot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Callback for the un-attention text; it receives the row's consultant entity.
     */
    public interface UnAttentionListeners{
        void unAttention(ConsultantEntity info);
    }

    public void setOnUnAttentionListeners(UnAttentionListeners unAttentionListeners) {
        this.unAttentionListeners = unAttentionListeners;
    }

    public void setOnItemClickListeners(OnItemClickListeners<ConsultantEntity> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }
}
