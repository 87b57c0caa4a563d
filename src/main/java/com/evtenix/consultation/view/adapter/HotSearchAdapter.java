/*
 * Shows hot-search tags in a RecyclerView through BaseRecyclerAdapter's onCreate and onBind hooks:
 * each row inflates the hot search item layout, shows the row's name and forwards card clicks to
 * the registered listener with that row's bean.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.HotPostEntity;

import java.util.List;

public class HotSearchAdapter extends BaseRecyclerAdapter<HotPostEntity.RowsBean> {
    /**
     * Kept only to get a LayoutInflater in onCreate.
     */
    private final Context mContext;
    private OnItemClickListeners<HotPostEntity.RowsBean> onItemClickListeners;

    public HotSearchAdapter(Context mContext, List<HotPostEntity.RowsBean> data) {
        this.mContext = mContext;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, HotPostEntity.RowsBean data) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Each bind installs a fresh click handler capturing this row's bean, replacing the one
        // left on a recycled view; without a listener a click does nothing.
        holder.layoutRoot.setOnClickListener(v -> {
            if (onItemClickListeners != null) {
                onItemClickListeners.onItem(data);
            }
        });

        //loading hot search tag data
        holder.tvHotSearch.setText(data.getName());


    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_hot_search, parent, false));
    }

    /**
     * ButterKnife fills the two fields from the item view when the holder is built.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.layout_root)
        CardView layoutRoot;
        @BindView(R.id.tv_hot_search)
        TextView tvHotSearch;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListeners(OnItemClickListeners<HotPostEntity.RowsBean> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }
}
