/*
 * Shows a ranked list of consultants as ImageTextView rows, each with a name, a circular photo and
 * a medal badge. onCreate inflates item_advisory_sort and onBind fills it from one
 * ConsultantEntity. setRankNumber decides how many leading rows get a medal, and
 * setOnItemClickListeners receives the tapped entity. Both setters only change fields read during
 * binding, so rows already on screen keep their old look until they are rebound.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;
import com.evtenix.consultation.view.widget.ImageTextView;

import java.util.List;

public class RankAdapter extends BaseRecyclerAdapter<ConsultantEntity> {

    private Context mContext;

    private OnItemClickListeners<ConsultantEntity> onItemClickListeners;

    /**
     * Count of leading rows that show a medal; the default of 0 gives every row the transparent
     * image.
     */
    private int rankNumber = 0;

    public RankAdapter(Context mContext, List<ConsultantEntity> mBeans) {
        this.mContext = mContext;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder rawHolder, int position, ConsultantEntity bean) {
        ViewHolder holder = (ViewHolder) rawHolder;

        holder.itvSort.setImageText(bean.getConsultantName());

        // Reattached on every bind so a recycled row reports the entity it shows now, not its
        // first one. The listener field is read at click time, so it may be set after binding.
        holder.itvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeners != null) {
                    onItemClickListeners.onItem(bean);
                }
            }
        });

        // With rankNumber 3, position 0 gets ic_ranking_1, position 1 gets ic_ranking_2, position
        // 2 gets ic_ranking_3, and position 3 onward gets the transparent image. With rankNumber
        // 5, positions 2 to 4 all share ic_ranking_3.
        if (position < rankNumber) {
            switch (position) {
                case 0:
                    Glide.with(mContext).load(R.mipmap.ic_ranking_1).into(holder.itvSort.getImageDecorationView());
                    break;
                case 1:
                    Glide.with(mContext).load(R.mipmap.ic_ranking_2).into(holder.itvSort.getImageDecorationView());
                    break;
                default:
                    Glide.with(mContext).load(R.mipmap.ic_ranking_3).into(holder.itvSort.getImageDecorationView());
            }
        } else {
            // Loading a transparent image instead of skipping this step clears any medal left from
            // the row's previous use.
            Glide.with(mContext).load(R.drawable.trans_bg).into(holder.itvSort.getImageDecorationView());
        }

        Glide.with(mContext).load(bean.getConsultantPhotoUrl())
                .placeholder(R.mipmap.ic_user_photo)
                .error(R.mipmap.ic_user_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.itvSort.getImageView());

        // View.setForeground only exists from API 23, so older devices show the photo without the
        // overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.itvSort.getImageView().setForeground(mContext.getDrawable(R.mipmap.ic_head_forge));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_advisory_sort, parent, false);

        return new ViewHolder(rootView);
    }

    public void setOnItemClickListeners(OnItemClickListeners<ConsultantEntity> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public void setRankNumber(int rankNumber) {
        this.rankNumber = rankNumber;
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.itv_sort)
        ImageTextView itvSort;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
