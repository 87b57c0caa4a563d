/*
 * Fills each coupon row of a RecyclerView from a CouponListEntity and reports taps to two
 * listeners the caller sets. onCreate inflates the row layout and binds its views through the
 * ViewHolder. onBind then picks the flag icon and background from whether the coupon is enabled
 * and from its type, sets the texts, and attaches click handlers. The isUse flag, fixed at
 * construction, chooses both the button label and which listener method a button tap calls.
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
import com.evtenix.consultation.bean.response.CouponListEntity;

import java.util.List;

/**
 * 优惠券列表
 */
public class MeCouponListAdapter extends BaseRecyclerAdapter<CouponListEntity> {

    private Context mContext;
    private OnItemClickListeners<CouponListEntity> onItemClickListeners;
    private CouponGetListeners couponGetListeners;
    private boolean isFailure = false;
    private boolean isUse;

    /**
     * Callbacks for the row's button: onBind sends a tap to getCoupon when isUse is true and to
     * getCouponList otherwise.
     */
    public interface CouponGetListeners {
        void getCoupon(CouponListEntity coupon); // 使用优惠券

        void getCouponList(CouponListEntity coupon);
    }

    public MeCouponListAdapter(Context context, List<CouponListEntity> couponList, boolean isUse) {
        this.mContext = context;
        this.isUse = isUse;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final CouponListEntity entity) {
        final ViewHolder couponHolder = (ViewHolder) holder;

        // A disabled coupon gets the lost background and a hidden button. The enabled branch sets
        // the icon, background and visibility again, which a recycled row needs after it has shown
        // a disabled coupon.
        if (!entity.isCouponEnable()) {
            couponHolder.ivArrFlag.setImageResource(R.mipmap.ic_arr_flag_coupon_fail);
            couponHolder.rootLayout.setBackgroundResource(R.mipmap.bg_lost_coupon);
            couponHolder.tvCouponGet.setVisibility(View.GONE);

        } else {
            // Types 1 and 3 have their own flag icons, and any other type, such as 2, falls to the
            // generic coupon icon.
            switch (entity.getCouponType()) {
                case 1: // 折扣
                    couponHolder.ivArrFlag.setImageResource(R.mipmap.ic_arr_flag_discount);
                    break;
                case 3: // 满减
                    couponHolder.ivArrFlag.setImageResource(R.mipmap.ic_arr_flag_full_reduction);
                    break;
                default:
                    couponHolder.ivArrFlag.setImageResource(R.mipmap.ic_arr_flag_coupon);
            }
            couponHolder.rootLayout.setBackgroundResource(R.mipmap.bg_coupon);
            couponHolder.tvCouponGet.setVisibility(View.VISIBLE);
        }

        if (isUse) {
            couponHolder.tvCouponGet.setText("使用");
        } else {
            couponHolder.tvCouponGet.setText("去使用");
        }

        // 设置数据
        couponHolder.tvCouponTitle.setText(entity.getCouponName());
        couponHolder.tvCouponExplanation.setText(entity.getCouponExplanation());
        // The explanation text is set but kept INVISIBLE, so it still takes its space in the
        // layout.
        couponHolder.tvCouponExplanation.setVisibility(View.INVISIBLE);
        couponHolder.tvCouponTime.setText("剩余时间：" + entity.getGetCouponTime());

        // Handlers are set again on every bind and capture this row's entity, so a recycled row
        // never reports the item it showed before. The listener field is read at tap time, so a
        // listener set after binding still receives taps.
        couponHolder.tvCouponGet.setOnClickListener(view -> {
            if (couponGetListeners != null) {
                if (isUse) {
                    couponGetListeners.getCoupon(entity);
                } else
                    couponGetListeners.getCouponList(entity);
            }
        });

        // 点击事件
        couponHolder.rootLayout.setOnClickListener(view -> {
            if (onItemClickListeners != null) {
                onItemClickListeners.onItem(entity);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // 加载子项布局
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_coupon, parent, false);
        return new ViewHolder(view);
    }

    /**
     * ViewHolder
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.layout_root)
        ConstraintLayout rootLayout;
        @BindView(R.id.tv_coupon_title)
        TextView tvCouponTitle;
        @BindView(R.id.tv_coupon_explanation)
        TextView tvCouponExplanation;
        @BindView(R.id.tv_coupon_time)
        TextView tvCouponTime;
        @BindView(R.id.tv_coupon_get)
        TextView tvCouponGet;
        @BindView(R.id.iv_arr_flag)
        ImageView ivArrFlag;

        /**
         * ButterKnife.bind fills the annotated fields by ID from the inflated view and throws if a
         * required view is missing.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setCouponStyle(boolean couponStyle) {
        isFailure = couponStyle;
    }

    /**
     * 点击监听
     */
    public void setOnItemClickListeners(OnItemClickListeners<CouponListEntity> listeners) {
        onItemClickListeners = listeners;
    }

    /**
     * 优惠券操作监听
     */
    public void setOnCouponGetListeners(CouponGetListeners listeners) {
        couponGetListeners = listeners;
    }

}
