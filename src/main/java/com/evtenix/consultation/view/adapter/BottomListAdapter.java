/*
 * Renders a plain list of strings as centred, padded text rows built in code, and forwards a tap
 * on a row to the listener set through setOnItemClickListeners with that row's string. onCreate
 * builds each row and onBind fills and wires it, so the listener is read at tap time and may be
 * set or replaced after rows are shown.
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
import com.evtenix.consultation.utils.AppUtil;

import java.util.List;

public class BottomListAdapter extends BaseRecyclerAdapter<String> {

    private Context mContext;

    public BottomListAdapter(Context context, List<String> list) {
        this.mContext = context;
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, String item) {
        // The cast holds because onCreate makes the TextView itself the holder's item view.
        TextView textView = (TextView) holder.itemView;
        textView.setText(item);
        // A new listener is set on each bind so a recycled row reports its current string, not the
        // one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListeners != null) {
                    onItemClickListeners.onItem(item);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // 12dp of top and bottom padding, converted to pixels for this device's density.
        textView.setPadding(0, AppUtil.dpToPx(mContext, 12), 0, AppUtil.dpToPx(mContext, 12));
        textView.setTextColor(mContext.getResources().getColor(R.color.font_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return new ViewHolder(textView);
    }

    private OnItemClickListeners<String> onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners<String> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
