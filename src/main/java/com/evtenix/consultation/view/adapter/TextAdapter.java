/*
 * Builds plain single-line TextView rows in code for a list of strings, with no layout file. The
 * constructor fixes the right margin and two backgrounds. onCreate applies the margin and the
 * normal background. onBind sets the text and, when a first-item background is given, restyles the
 * rows so that position 0 stands out in orange.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.consultation.R;
import com.evtenix.consultation.utils.AppUtil;

public class TextAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    private final int marginRight;
    private final int backgroundResId;
    /**
     * A value of 0 means there is no special first row. onBind then only sets text and leaves the
     * colours and the background from onCreate untouched.
     */
    private final int firstBackgroundResId;

    public TextAdapter(Context mContext, int marginRight, @DrawableRes int backgroundResId, @DrawableRes int firstBackgroundResId) {
        this.mContext = mContext;
        this.marginRight = marginRight;
        this.backgroundResId = backgroundResId;
        this.firstBackgroundResId = firstBackgroundResId;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder rawHolder, int position, String bean) {
        ViewHolder holder = (ViewHolder) rawHolder;
        holder.textView.setText(bean);
        // Every row turns green and takes the normal background when a first-item background is
        // given; position 0 is then changed again below.
        if (firstBackgroundResId != 0) {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.font_color_green));
            holder.textView.setBackgroundResource(backgroundResId);
        }

        // With a first-item background, position 0 ends up orange on firstBackgroundResId and
        // position 1 green on backgroundResId. A recycled position-0 row regains the green style
        // at the step above.
        if (firstBackgroundResId != 0 && position == 0) {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.color_font_orange));
            holder.textView.setBackgroundResource(firstBackgroundResId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        // Horizontal padding uses 12 and vertical padding uses 5, each passed through
        // AppUtil.dpToPx before use.
        view.setPadding(AppUtil.dpToPx(mContext, 12), AppUtil.dpToPx(mContext, 5), AppUtil.dpToPx(mContext, 12), AppUtil.dpToPx(mContext, 5));
        view.setSingleLine(true);

        view.setBackgroundResource(backgroundResId);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // marginRight is a pixel value. The margin is kept because RecyclerView copies margins
        // from MarginLayoutParams into its own params.
        lp.setMargins(0, 0, marginRight, 0);

        view.setLayoutParams(lp);

        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }
}
