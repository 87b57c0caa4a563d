/*
 * Shows filter labels as check boxes whose checked state mirrors each label's own select flag.
 * onBind sets the text and state from the label, and a tap flips the flag stored on the label
 * itself before notifying the optional listener, so the selection lives in the data and survives
 * row recycling.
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
import com.evtenix.consultation.bean.response.ConsultantFilterEntity;

import java.util.List;

public class FilterLabelListAdapter extends BaseRecyclerAdapter<ConsultantFilterEntity.LabelListBean.ValueBeanXX> {

    private Context mContext;

    private int selectPosition = 0;

    public FilterLabelListAdapter(Context context, List<ConsultantFilterEntity.LabelListBean.ValueBeanXX> list) {
        this.mContext = context;
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ConsultantFilterEntity.LabelListBean.ValueBeanXX item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.cbLabel.setText(item.getName());
        // State comes from the label on every bind, so a recycled box never keeps the previous
        // label's tick.
        viewHolder.cbLabel.setChecked(false);
        viewHolder.cbLabel.setChecked(item.isSelect());
        viewHolder.cbLabel.setOnClickListener(v -> {
            // The CheckBox flips its own tick on a click, and this flips the model to match, so
            // view and data stay equal; the listener then sees the new value.
            item.setSelect(!item.isSelect());
            if (onItemClickListeners != null) {
                onItemClickListeners.onItem(item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_label, parent, false);
        return new ViewHolder(view);
    }

    private OnItemClickListeners<ConsultantFilterEntity.LabelListBean.ValueBeanXX> onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners<ConsultantFilterEntity.LabelListBean.ValueBeanXX> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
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
