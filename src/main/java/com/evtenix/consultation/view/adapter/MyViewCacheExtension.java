/*
 * Keeps header views in a sparse array keyed by adapter position and hands them back to
 * RecyclerView before it falls back to its own recycling. cacheView fills the array and clearCache
 * empties it, which is needed once positions change.
 */
package com.evtenix.consultation.view.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义view cache
 */
public class MyViewCacheExtension extends RecyclerView.ViewCacheExtension {

    private SparseArray<View> mViewCache;

    public MyViewCacheExtension() {
        mViewCache = new SparseArray<>(4); // 初始化大小
    }

    @Override
    public View getViewForPositionAndType(RecyclerView.Recycler recycler, int position, int type) {
        if (type == BaseRecyclerAdapter.TYPE_HEADER && mViewCache.indexOfKey(position) >= 0) {
            // 如果没有对应的View，会返回一个null
            return mViewCache.get(position);
        }
        // Returning null tells RecyclerView to get the view from its pools or from the adapter.
        return null;
    }

    public void cacheView(int position, int type, View view) {
        if (type != BaseRecyclerAdapter.TYPE_HEADER) {
            return;
        } else if (mViewCache.get(position) != view) {
            mViewCache.put(position, view);
        }
    }

    public void clearCache() {
        mViewCache.clear();
    }
}
