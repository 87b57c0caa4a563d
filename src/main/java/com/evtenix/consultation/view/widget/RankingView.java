/*
 * Five-slot ranking strip in which each slot is an ImageTextView with a label, a decoration image
 * and an avatar. The constructor inflates the layout and wires every slot, so a tap logs and then
 * reports that slot's current label text to the registered ViewClick, if there is one. Callers
 * fill slots through the setItvRank methods. Each of these updates only the parts whose arguments
 * are given, so earlier text or images otherwise stay in place. The getters expose the slot views
 * for further changes.
 */
package com.evtenix.consultation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.R;
import com.evtenix.consultation.utils.CodeLog;

/**
 * 对应 [layout_ranking]
 */
public class RankingView<T> extends LinearLayout {
    private View rootView;
    private ImageTextView itvRank1;
    private ImageTextView itvRank2;
    private ImageTextView itvRank3;
    private ImageTextView itvRank4;
    private ImageTextView itvRank5;
    /**
     * Receiver of slot taps. It may stay null, and taps are then only logged.
     */
    private ViewClick viewClick;

    public RankingView(Context context) {
        this(context, null);
    }

    public RankingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so rootView is this LinearLayout; it is later used
        // as the Glide lifecycle anchor.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_ranking, this, true);

        itvRank1 = rootView.findViewById(R.id.itv_rank_1);
        itvRank2 = rootView.findViewById(R.id.itv_rank_2);
        itvRank3 = rootView.findViewById(R.id.itv_rank_3);
        itvRank4 = rootView.findViewById(R.id.itv_rank_4);
        itvRank5 = rootView.findViewById(R.id.itv_rank_5);

        // The label is read at tap time, so the reported string follows any later setItvRank1 call
        // rather than the value at wiring time.
        itvRank1.setOnClickListener(v -> {
            CodeLog.d("itvRank1 OnClick");
            if (viewClick != null) {
                viewClick.onRankClick(itvRank1.getImageText());
            }
        });

        itvRank2.setOnClickListener(v -> {
            CodeLog.d("itvRank2 OnClick");
            if (viewClick != null) {
                viewClick.onRankClick(itvRank2.getImageText());
            }
        });

        itvRank3.setOnClickListener(v -> {
            CodeLog.d("itvRank3 OnClick");
            if (viewClick != null) {
                viewClick.onRankClick(itvRank3.getImageText());
            }
        });

        itvRank4.setOnClickListener(v -> {
            CodeLog.d("itvRank4 OnClick");
            if (viewClick != null) {
                viewClick.onRankClick(itvRank4.getImageText());
            }
        });

        itvRank5.setOnClickListener(v -> {
            CodeLog.d("itvRank5 OnClick");
            if (viewClick != null) {
                viewClick.onRankClick(itvRank5.getImageText());
            }
        });
    }


    /**
     * Returns the live slot view, so changes made through it show directly in this strip.
     */
    public ImageTextView getItvRank1() {
        return itvRank1;
    }

    public ImageTextView getItvRank2() {
        return itvRank2;
    }

    public ImageTextView getItvRank3() {
        return itvRank3;
    }

    public ImageTextView getItvRank4() {
        return itvRank4;
    }

    public ImageTextView getItvRank5() {
        return itvRank5;
    }

    /**
     * A null label leaves the previous text. Passing false for isShowRankImage does not clear a
     * decoration already loaded; it only skips loading the first-place badge.
     */
    public void setItvRank1(String itvRank1Text, String imgUrl, boolean isShowRankImage) {
        if (itvRank1Text != null) {
            this.itvRank1.setImageText(itvRank1Text);
        }
        if (isShowRankImage) {
            Glide.with(this.rootView).load(R.mipmap.ic_ranking_1).into(this.itvRank1.getImageDecorationView());
        }
        if (imgUrl != null) {
            // Loads the avatar through Glide, showing the loading placeholder meanwhile and the
            // default user photo on failure, cropped to a circle.
            Glide.with(this.rootView).load(imgUrl).placeholder(R.mipmap.ic_photo_loading).error(R.mipmap.ic_user_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(itvRank1.getImageView());
        }
    }

    /**
     * Same steps as setItvRank1 for the second slot, with the second-place badge.
     */
    public void setItvRank2(String itvRank2Text, String imgUrl, boolean isShowRankImage) {
        if (itvRank2Text != null) {
            this.itvRank2.setImageText(itvRank2Text);
        }
        if (isShowRankImage) {
            Glide.with(this.rootView).load(R.mipmap.ic_ranking_2).into(this.itvRank2.getImageDecorationView());
        }
        if (imgUrl != null) {
            Glide.with(this.rootView).load(imgUrl).placeholder(R.mipmap.ic_photo_loading).error(R.mipmap.ic_user_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(itvRank2.getImageView());
        }
    }

    /**
     * Same steps for the third slot, with the third-place badge.
     */
    public void setItvRank3(String itvRank3Text, String imgUrl, boolean isShowRankImage) {
        if (itvRank3Text != null) {
            this.itvRank3.setImageText(itvRank3Text);
        }
        if (isShowRankImage) {
            Glide.with(this.rootView).load(R.mipmap.ic_ranking_3).into(this.itvRank3.getImageDecorationView());
        }
        if (imgUrl != null) {
            Glide.with(this.rootView).load(imgUrl).placeholder(R.mipmap.ic_photo_loading).error(R.mipmap.ic_user_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(itvRank3.getImageView());
        }
    }

    /**
     * Same steps for the fourth slot. Its badge is the same ic_ranking_3 image used by the third
     * slot.
     */
    public void setItvRank4(String itvRank4Text, String imgUrl, boolean isShowRankImage) {
        if (itvRank4Text != null) {
            this.itvRank4.setImageText(itvRank4Text);
        }
        if (isShowRankImage) {
            Glide.with(this.rootView).load(R.mipmap.ic_ranking_3).into(this.itvRank4.getImageDecorationView());
        }
        if (imgUrl != null) {
            Glide.with(this.rootView).load(imgUrl).placeholder(R.mipmap.ic_photo_loading).error(R.mipmap.ic_user_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(itvRank4.getImageView());
        }
    }

    /**
     * Same steps for the fifth slot, again loading ic_ranking_3 as its badge.
     */
    public void setItvRank5(String itvRank5Text, String imgUrl, boolean isShowRankImage) {
        if (itvRank5Text != null) {
            this.itvRank5.setImageText(itvRank5Text);
        }
        if (isShowRankImage) {
            Glide.with(this.rootView).load(R.mipmap.ic_ranking_3).into(this.itvRank5.getImageDecorationView());
        }
        if (imgUrl != null) {
            Glide.with(this.rootView).load(imgUrl).placeholder(R.mipmap.ic_photo_loading).error(R.mipmap.ic_user_photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(itvRank5.getImageView());
        }
    }

    /**
     * Replaces any earlier receiver. Passing null stops tap reports.
     */
    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    /**
     * Callback for slot taps. The argument is the tapped slot's label text as returned by
     * getImageText, not a slot index.
     */
    public interface ViewClick {
        void onRankClick(String rankNumber);
    }

}
