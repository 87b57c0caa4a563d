/*
 * Shows system messages as rows with a title, a time, a summary and an unread dot. onCreate
 * inflates item_system_message and onBind copies one RowsBean into it. A tap anywhere on the root
 * layout hands that bean to the listener set with setOnItemClickListeners.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.SystemMessageListEntity;

public class SystemMessageAdapter extends BaseRecyclerAdapter<SystemMessageListEntity.RowsBean> {

    private Context mContext;

    private OnItemClickListeners<SystemMessageListEntity.RowsBean> onItemClickListeners;

    public SystemMessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder rawHolder, final int position, final SystemMessageListEntity.RowsBean item) {
        ViewHolder holder = (ViewHolder) rawHolder;

        // Set on each bind so a recycled row reports its current bean. The listener field is read
        // at click time, so setting it later still takes effect.
        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeners != null) {
                    onItemClickListeners.onItem(item);
                }
            }
        });

        holder.tvMessageTitle.setText(item.getName());
        // The time is shown as the bean returns it, with no formatting here.
        holder.tvMessageTime.setText(item.getCreate_time());
        holder.tvMessageContent.setText(item.getSub_name());

        // Only status 0 shows the dot: 0 gives VISIBLE, while 1 or any other value gives GONE, so
        // the dot takes no space in read rows. Both states are set explicitly because a recycled
        // row may carry the other one.
        int status = item.getRead_status();
        holder.ivDot.setVisibility(status == 0 ?  View.VISIBLE :  View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false);

        return new ViewHolder(rootView);
    }

    public void setOnItemClickListeners(OnItemClickListeners<SystemMessageListEntity.RowsBean> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.layout_root)
        ConstraintLayout layoutRoot;
        @BindView(R.id.iv_dot)
        ImageView ivDot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
