/*
 * Lists history strings as clickable rows. onCreate inflates each row into a ViewHolder, and
 * onBind shows the string and forwards it to the item listener on click. The listener is read at
 * click time, so setting it after binding still takes effect.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtenix.consultation.R;

public class HistoryAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    //列表子项的点击事件
    private OnItemClickListeners<String> onItemClickListeners;

    public HistoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * 为各个控件赋值的方法
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, String data) {
        ViewHolder mHolder = (ViewHolder) holder;
        // The lambda captures this row's string, so a recycled row replaces the listener on every
        // bind and never reports a stale value.
        mHolder.tvHistory.setOnClickListener(v -> {
            if (null != onItemClickListeners){
                onItemClickListeners.onItem(data);
            }
        });
        // The string is shown as it is; a null entry would give an empty text.
        mHolder.tvHistory.setText(data);
    }

    /**
     * 为控件生成方法
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // lets RecyclerView attach the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_history, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.tv_history)
        TextView tvHistory;
        /**
         * ButterKnife fills tvHistory when the holder is created.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    /**
     * 按键点击事件回调
     *
     * @param onItemClickListeners 回调接口
     */
    public void setOnItemClickListeners(OnItemClickListeners<String> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }
}
