/*
 * Lists project rows in a RecyclerView, each row being a single centered TextView, built in code,
 * that shows the item's name. A tap on a row passes its RowsBean to the listener set through
 * setOnItemClickListeners. That listener is read at tap time, so one set later still works.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ServerProjectEntity;
import com.evtenix.consultation.utils.AppUtil;

import java.util.List;

/**
 * 项目列表
 */
public class ProjectListAdapter extends BaseRecyclerAdapter<ServerProjectEntity.RowsBean> {

    private Context mContext;
    private OnItemClickListeners<ServerProjectEntity.RowsBean> onItemClickListeners; // item点击事件

    public ProjectListAdapter(Context context, List<ServerProjectEntity.RowsBean> projectList) {
        this.mContext = context;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final ServerProjectEntity.RowsBean rowsBean) {
        ((TextView) holder.itemView).setText(rowsBean.getName());

        // The click listener is replaced on every bind so that it captures the row's current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListeners != null)
                    onItemClickListeners.onItem(rowsBean);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        // The padding is 12 passed through AppUtil.dpToPx on the top and bottom, with none at the
        // sides. The text size of 18 is in scaled pixels, so it follows the user's font-size
        // setting.
        view.setPadding(0, AppUtil.dpToPx(mContext, 12), 0, AppUtil.dpToPx(mContext, 12));
        view.setTextColor(mContext.getResources().getColor(R.color.font_color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return new ViewHolder(view);
    }

    /**
     * ViewHolder
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        /**
         * The holder adds no fields, and onBind reaches the text through itemView, which onCreate
         * made a TextView.
         */
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 点击监听
     */
    public void setOnItemClickListeners(OnItemClickListeners<ServerProjectEntity.RowsBean> listeners) {
        onItemClickListeners = listeners;
    }

}
