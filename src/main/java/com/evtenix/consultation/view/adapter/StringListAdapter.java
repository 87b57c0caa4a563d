/*
 * Shows each CostArrBean as a checkbox labelled with its time plus 分钟, checking only the row at
 * selectPosition. A click passes the bean to the listener, moves selectPosition to that row and
 * redraws the previously selected row. With no listener set, a click changes nothing in the
 * adapter. The first row's checkbox is remembered so checkPerformClick can select it from code.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.CostArrBean;

import java.util.List;

/**
 * Single-choice list of a service's durations ("30分钟"); the first row starts checked and can be
 * clicked from code.
 */
public class StringListAdapter extends BaseRecyclerAdapter<CostArrBean> {
    private final Context mContext;
    private OnItemClickListeners<CostArrBean> onItemClickListeners;
    /**
     * Starts at 0, so the first row shows as checked before any click.
     */
    private int selectPosition = 0;
    private View mFirstView;

    public StringListAdapter(Context mContext, List<CostArrBean> list) {
        this.mContext = mContext;
    }

    public void checkPerformClick() {
        if (mFirstView != null) {
            // performClick runs the same listener as a tap, so the listener hears about the first
            // item; nothing happens until row 0 has been bound.
            mFirstView.performClick();
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder rawHolder, final int position, final CostArrBean data) {
        CheckBox cbLabel = ((ViewHolder) rawHolder).cbLabel;
        cbLabel.setText(data.getTime() + "分钟");
        cbLabel.setChecked(position == selectPosition);
        cbLabel.setOnClickListener(v -> {
            if (onItemClickListeners != null) {
                onItemClickListeners.onItem(data);
                int oldPos = selectPosition;
                selectPosition = position;
                // For example, moving from row 0 to row 2 redraws row 0 so its box unchecks, while
                // row 2's box was already toggled by the tap itself.
                notifyItemChanged(oldPos);
            }
        });
        if (position == 0) {
            mFirstView = cbLabel;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_filter_label, parent, false));
    }

    public void setOnItemClickListeners(OnItemClickListeners<CostArrBean> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        final CheckBox cbLabel;

        ViewHolder(View itemView) {
            super(itemView);
            cbLabel = itemView.findViewById(R.id.cb_label);
        }
    }
}
