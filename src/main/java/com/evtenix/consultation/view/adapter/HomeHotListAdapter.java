/*
 * Shows recommended hot items as image cards. onCreate inflates each card into a ViewHolder.
 * onBind starts a Glide load of the item's image URL into the card's image and sets a card click
 * that passes the item to an optional listener. That listener is read when the click happens, not
 * when the row is bound.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.HotRecommendEntity;

import java.util.List;

/**
 * 首页推荐热点列表
 */
public class HomeHotListAdapter extends BaseRecyclerAdapter<HotRecommendEntity> {
    /**
     * Used only to get a LayoutInflater in onCreate.
     */
    private final Context mContext;
    //列表子项的点击事件
    private OnItemClickListeners<HotRecommendEntity> onItemClickListeners;

    public HomeHotListAdapter(Context context, List<HotRecommendEntity> list) {
        mContext = context;
    }

    /**
     * 为各个控件赋值的方法
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, HotRecommendEntity data) {
        ViewHolder mHolder = (ViewHolder) holder;
        // The click lambda captures this row's entity and is replaced on every bind, so recycled
        // cards report their current item.
        mHolder.layoutRoot.setOnClickListener(v -> {
            if (null != onItemClickListeners){
                onItemClickListeners.onItem(data);
            }
        });

        // Glide is tied to the card view's lifecycle, and loading into the same ImageView cancels
        // that view's earlier request, so a recycled card does not later show the previous item's
        // image. No placeholder is set.
        Glide.with(mHolder.layoutRoot).load(data.getBitmapUrl()).into(mHolder.ivHotImage);

    }

    /**
     * 为控件生成方法
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the card while keeping the parent's layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_hot_image, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.iv_hot_image)
        ImageView ivHotImage;
        @BindView(R.id.layout_root)
        CardView layoutRoot;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; with null, card clicks do nothing.
     */
    public void setOnItemClickListeners(OnItemClickListeners<HotRecommendEntity> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }
}
