/*
 * Feeds a list-style widget with hot-recommendation images, one card per entity. getView inflates
 * an item layout only when no recycled view is given, keeps its ViewHolder in the view tag,
 * rebinds the click handler and loads the entity's image URL with Glide. The data list is shared
 * state: setDatas replaces it, addDatas appends to it, and both call notifyDataSetChanged so the
 * widget asks again for counts and views.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtenix.consultation.App;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.HotRecommendEntity;

import java.util.List;

public class HomeHotListAdapter2 extends BaseAdapter {
    private final Context mContext;
    private OnItemClickListeners<HotRecommendEntity> onItemClickListeners;
    private List<HotRecommendEntity> dataList;

    public HomeHotListAdapter2(Context context, List<HotRecommendEntity> list) {
        this.mContext = context;
        this.dataList = list;
    }

    /**
     * Appends to the list held now, which is the same list object passed to the constructor or
     * setDatas, so dataList must be non-null here.
     */
    public void addDatas(List<HotRecommendEntity> datas) {
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no items.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public HotRecommendEntity getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_hot_image, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries the ViewHolder that was put in its tag when it was
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.layoutRoot.setOnClickListener(v -> {
            if (onItemClickListeners != null) {
                onItemClickListeners.onItem(getItem(position));
                // The event id adds the position to a base number, e.g. position 2 gives
                // "101010403"; it is sent only when a listener is set.
                App.getInstance().pushEvent((101010401 + position) + "");
            }
        });

        //set hot topics list image
        Glide.with(viewHolder.layoutRoot).load(getItem(position).getBitmapUrl()).into(viewHolder.ivHotImage);
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.iv_hot_image)
        ImageView ivHotImage;
        @BindView(R.id.layout_root)
        CardView layoutRoot;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDatas(List<HotRecommendEntity> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListeners(OnItemClickListeners<HotRecommendEntity> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }
}
