/*
 * Shows coupon entries as list rows: onCreate inflates the item layout into a ViewHolder and
 * onBind fills one row from a CouponListEntity. The entity's enabled flag decides the claim
 * button's text, enablement and background, the row background and the flag icon; the coupon type
 * changes the icon only for enabled coupons. Two optional callbacks, set through the setters, are
 * read only when a row or its claim button is clicked, so they can be set after rows are already
 * bound.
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

public class GetCouponListAdapter extends BaseRecyclerAdapter<CouponListEntity> {
    /**
     * Used only to get a LayoutInflater in onCreate.
     */
    private Context mContext;
    //列表子项的点击事件
    private OnItemClickListeners<CouponListEntity> onItemClickListeners;
    //优惠券领取回调
    private CouponGetListeners couponGetListeners;

    public GetCouponListAdapter(Context context, List<CouponListEntity> list) {
        mContext = context;
    }

    /**
     * 为各个控件赋值的方法
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, CouponListEntity data) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvCouponTitle.setText(data.getCouponName());
        mHolder.tvCouponExplanation.setText(data.getCouponExplanation());
        // The explanation text is filled but the view is hidden on every bind, so rows show only
        // the title and the time.
        mHolder.tvCouponExplanation.setVisibility(View.GONE);
        mHolder.tvCouponTime.setText("领取时间：" + data.getGetCouponTime());
        //领取按钮
        mHolder.tvCouponGet.setEnabled(data.isCouponEnable());
        mHolder.tvCouponGet.setText(data.isCouponEnable() ? "领取" : "已领取");

        // Disabled coupons get the grey flag, grey background and grey button whatever their type.
        if (!data.isCouponEnable()){
            mHolder.ivArrFlag.setImageResource(R.mipmap.ic_arr_flag_coupon_fail);

            //背景修改为过期 或已领取的背景
            mHolder.rootLayout.setBackgroundResource(R.mipmap.bg_lost_coupon);

            mHolder.tvCouponGet.setBackgroundResource(R.color.gray);
        }else {
            //背景修改
            mHolder.rootLayout.setBackgroundResource(R.mipmap.bg_coupon);
            // Both branches set every styled property, so a recycled row that last showed a
            // disabled coupon does not keep its grey look.
            mHolder.tvCouponGet.setBackgroundResource(R.drawable.ripple_green_rectangle);
            // Types 1 and 3 have their own flag icons; any other value, for example 2, falls back
            // to the generic coupon flag.
            switch (data.getCouponType()){
                case 1: //折扣券
                    mHolder.ivArrFlag.setImageResource(R.mipmap.ic_arr_flag_discount);
                    break;
                case 3: //满减券
                    mHolder.ivArrFlag.setImageResource(R.mipmap.ic_arr_flag_full_reduction);
                    break;
                default:
                    mHolder.ivArrFlag.setImageResource(R.mipmap.ic_arr_flag_coupon);
                    break;
            }

        }

        // With no listener set the click does nothing and the coupon stays enabled. Otherwise the
        // entity is marked disabled and notifyItemChanged rebinds the row at the position captured
        // at bind time, which takes the disabled branch and turns off the button.
        mHolder.tvCouponGet.setOnClickListener(v -> {
            if (null != couponGetListeners){
                couponGetListeners.getCoupon(data);
                //置为false，防止重复领取
                data.setCouponEnable(false);
                //刷新item
                notifyItemChanged(position);
            }
        });

        // The whole row forwards its entity to the item listener, if one is set.
        mHolder.rootLayout.setOnClickListener(v -> {
            if (null != onItemClickListeners){
                onItemClickListeners.onItem(data);
            }
        });
    }

    /**
     * 为控件生成方法
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_coupon, parent, false);
        return new ViewHolder(view);
    }

    /**
     * ButterKnife fills the annotated fields from the row view when the holder is built, so they
     * are non-null by the time onBind runs.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.iv_arr_flag)
        ImageView ivArrFlag;
        @BindView(R.id.tv_coupon_title)
        TextView tvCouponTitle;
        @BindView(R.id.tv_coupon_explanation)
        TextView tvCouponExplanation;
        @BindView(R.id.tv_coupon_time)
        TextView tvCouponTime;
        @BindView(R.id.tv_coupon_get)
        TextView tvCouponGet;
        @BindView(R.id.layout_root)
        ConstraintLayout rootLayout;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 领取优惠券的回调
     */
    public interface CouponGetListeners{
        void getCoupon(CouponListEntity data);
    }
    /**
     * Replaces any earlier claim callback; passing null turns claim clicks into no-ops.
     */
    public void setOnCouponGetListeners(CouponGetListeners couponGetListeners) {
        this.couponGetListeners = couponGetListeners;
    }
    public void setOnItemClickListeners(OnItemClickListeners<CouponListEntity> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }
}
