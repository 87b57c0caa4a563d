/*
 * Gives RecyclerView adapters a list of items of type T and an optional header view kept at
 * adapter position 0. While a header is set, the item count, the view types and the positions all
 * shift by one. Subclasses implement only onCreate and onBind for normal rows, and receive the
 * data index with the header already subtracted. The header spans a full row in grid and staggered
 * grid layouts.
 */
package com.evtenix.consultation.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_HEADER also serves as the header's adapter position, 0, in setHeaderView's insert and
     * remove notifications.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_NORMAL = 1;
    public final static int TYPE_HD = 153;
    //存储列表所需数据对象的ArrayList
    private ArrayList<T> mDatas = new ArrayList<>();
    /**
     * When set, it is handed the header view each time the header position is bound.
     */
    private MyViewCacheExtension myViewCacheExtension;
    //表头view
    private View mHeaderView;
    //添加数据
    public void addDatas(List<T> datas) {
        if (datas==null){
            // A null list is ignored without a refresh.
            return;
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
    public View getHeaderView() {
        return mHeaderView;
    }
    @Override
    public int getItemCount() {
        // With a header the count is one more than the data size; for example, 5 items plus a
        // header give 6.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        // Only position 0 is the header. Every other position, and every position when there is no
        // header, is TYPE_NORMAL.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Maps a holder's layout position to a data index. For example, layout position 3 is index
        // 2 with a header and 3 without one.
        return mHeaderView == null ? position : position - 1;
    }

    public void notifyHeader(){
        notifyItemChanged(0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only if the grid manager is set before the adapter is
        // attached. The header then takes every column, such as 3 of 3, and each item takes 1.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            //判断是当前layoutManager是否为GridLayoutManager
            // 如果是，返回相应的占用的列
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = getItemViewType(position);
                    if (itemViewType == TYPE_HEADER) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, T data);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            if (myViewCacheExtension != null) {
                myViewCacheExtension.cacheView(position, type, mHeaderView);
            }
            // The header view is supplied whole, so nothing is bound into it.
            return;
        }
        // The index comes from the holder's layout position, not from the position argument.
        int realPosition = getRealPosition(holder);
        onBind(holder, realPosition, mDatas.get(realPosition));
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every header holder wraps the same mHeaderView instance.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            //如果传入的headerView不为空且视图类型是表头的类型，直接返回表头的view
            return new ViewHolder(mHeaderView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // In a staggered grid, whatever item sits at layout position 0 gets full span, whether it
        // is the header or not.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getLayoutPosition() == 0) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    //设置数据
    public void setDatas(List<T> datas) {
        mDatas.clear();
        // The data is copied into the adapter's own list, so later changes to the caller's list
        // are not seen; null clears the list.
        datas = datas == null ? new ArrayList<>() : datas;
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
    public void setHeaderView(View headerView) {
        // A header already set goes out first; null only removes it.
        if (mHeaderView != null) {
            notifyItemRemoved(TYPE_HEADER);
        }
        mHeaderView = headerView;

        if (headerView != null) {
            notifyItemInserted(TYPE_HEADER);
        }

    }

    public void setViewCacheExtension(MyViewCacheExtension viewCacheExtension) {
        this.myViewCacheExtension = viewCacheExtension;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
