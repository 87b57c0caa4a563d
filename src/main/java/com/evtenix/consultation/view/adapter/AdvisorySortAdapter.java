/*
 * Fills a RecyclerView with category items, each an ImageTextView showing the category name and a
 * round image. Rows come from the data list held by BaseRecyclerAdapter, and onBind receives the
 * data index with any header already accounted for. A tap pushes an event code through App, then
 * passes the entity to the item listener if one is set.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.App;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.AdvisorySortEntity;
import com.evtenix.consultation.view.widget.ImageTextView;

import java.util.List;

/**
 * @ClassName: AdvisorySortAdapter
 * @Description: 咨询分类适配器
 */
public class AdvisorySortAdapter extends BaseRecyclerAdapter<AdvisorySortEntity> {

    private OnItemClickListeners<AdvisorySortEntity> onItemClickListeners;
    private Context mContext;

    public AdvisorySortAdapter(Context context, List<AdvisorySortEntity> dataList) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_advisory_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, AdvisorySortEntity advisorySortEntity) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itvSort.setImageText(advisorySortEntity.getSortName());
        viewHolder.itvSort.setOnClickListener(v -> {
            // The event code is 101020101 plus the row's data index, so index 2 sends "101020103".
            // The index used is the one captured at bind time.
            int code = 101020101 + position;
            App.getInstance().pushEvent(code + "");
            if (onItemClickListeners != null)
                onItemClickListeners.onItem(advisorySortEntity);
        });

        Object photo;
        // Prefers the remote photo and falls back to the bundled drawable; an Object holds either
        // model for Glide.
        if (advisorySortEntity.getSortPhoto() == null) {
            photo = advisorySortEntity.getResDrawable();
        } else {
            photo = advisorySortEntity.getSortPhoto();
        }

        // A failed load shows the loading icon as the error image, and the result is cropped to a
        // circle.
        Glide.with(mContext)
                .load(photo)
                .error(R.mipmap.ic_photo_loading)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.itvSort.getImageView());
    }

    /**
     * An inner class, not a static one, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.itv_sort)
        ImageTextView itvSort;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListeners(OnItemClickListeners<AdvisorySortEntity> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }
}
