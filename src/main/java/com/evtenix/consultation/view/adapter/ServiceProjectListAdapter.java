/*
 * Lists project names as single-choice CheckBox rows and remembers which row is selected. onBind
 * checks only the row at selectPosition and records two boxes: the first row's box and the box
 * whose name equals defaultItem. checkPerformClick later clicks the default box, or the first box
 * when no default was bound, so the listener runs as if the user chose it. This only has an effect
 * after rows are bound and a listener is set.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ProjectArrBean;
import com.evtenix.consultation.utils.CodeLog;

import java.util.List;

public class ServiceProjectListAdapter extends BaseRecyclerAdapter<ProjectArrBean> {

    private Context mContext;

    private OnItemClickListeners<ProjectArrBean> onItemClickListeners;

    /**
     * Position of the checked row; it starts at 0, so the first row is checked before any click.
     */
    private int selectPosition = 0;

    private String defaultItem;

    private View mDefaultView; // 预设的默认View
    private View mFirstView; // 第一项的View

    public ServiceProjectListAdapter(Context mContext, List<ProjectArrBean> mProjectArrBeans) {
        this.mContext = mContext;
    }

    public void checkPerformClick() {
        CodeLog.i("checkPerformClick mDefaultView " + mDefaultView);

        if (mDefaultView != null) {
            mDefaultView.performClick();
        } else if (mFirstView != null) {
            mFirstView.performClick();
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder rawHolder, final int position, final ProjectArrBean data) {
        ViewHolder holder = (ViewHolder) rawHolder;

        holder.cbLabel.setText(data.getName());
        // Cleared first because a recycled box may still be checked from its previous row.
        holder.cbLabel.setChecked(false);
        if (position == selectPosition) {
            holder.cbLabel.setChecked(true);
        }

        // Without a listener, clicks do not move selectPosition. With one, clicking row 3 while
        // row 1 is selected sets selectPosition to 3 and rebinds only row 1 to uncheck it. Row 3
        // relies on the CheckBox's own toggle on click.
        holder.cbLabel.setOnClickListener(v -> {
            if (onItemClickListeners != null) {
                onItemClickListeners.onItem(data);

                int oldPos = selectPosition;
                selectPosition = position;

                notifyItemChanged(oldPos);
            }
        });

        if (position == 0) {
            mFirstView = holder.cbLabel;
        }

        CodeLog.i("defaultItem: " + defaultItem);
        CodeLog.i("data.getName(): " + data.getName());
        CodeLog.i("data.getName() equals: " + data.getName().equals(defaultItem));

        // A null or empty defaultItem matches no row, so checkPerformClick falls back to the first
        // row.
        if (defaultItem != null && !defaultItem.isEmpty()) {
            if (defaultItem.equals(data.getName())) {
                mDefaultView = holder.cbLabel;
                CodeLog.i("mDefaultView " + mDefaultView);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_label, parent, false);

        return new ServiceProjectListAdapter.ViewHolder(rootView);
    }

    public void setOnItemClickListeners(OnItemClickListeners<ProjectArrBean> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public void setDefaultItem(String defaultItem) {
        this.defaultItem = defaultItem;
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.cb_label)
        CheckBox cbLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
