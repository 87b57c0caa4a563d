/*
 * Binds consultant records to inflated list rows showing photo, name, rating, prices, up to two
 * tags, an introduction and reply, comment and fan counts. onCreate inflates the row layout and
 * its holder, onBind fills it, and taps go to two optional callbacks: the whole-row listener gets
 * the record, and the ConstraintOperating callbacks get it for the reply, comment and fan areas.
 * Both are read when a tap happens, so they can be set after rows are bound.
 */
package com.evtenix.consultation.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.ConsultantEntity;

import java.util.List;

public class ConsultantListAdapter extends BaseRecyclerAdapter<ConsultantEntity> {

    private Context mContext;

    public ConsultantListAdapter(Context context, List<ConsultantEntity> list) {
        this.mContext = context;
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ConsultantEntity item) {
        // Rows are recycled, so every visibility below is set explicitly on each bind rather than
        // left over from a previous consultant.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.layoutRoot.setOnClickListener(v -> {
            if (onItemClickListeners != null) {
                onItemClickListeners.onItem(item);
            }
        });
        viewHolder.tvConsultantNowPrice.setVisibility(View.VISIBLE);
        viewHolder.tvConsultantNowPriceTitle.setVisibility(View.VISIBLE);
        // No old price, or an old price of zero, hides it with INVISIBLE, which keeps its space in
        // the row; any other value is shown struck through.
        if (item.getConsultantOldPrice() == null || item.getConsultantOldPrice().doubleValue() == 0) {
            viewHolder.tvConsultantOldPrice.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvConsultantOldPrice.setVisibility(View.VISIBLE);
            viewHolder.tvConsultantOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        viewHolder.clOperatingLayout.setVisibility(View.VISIBLE);
        // In this adapter the operating strip is always shown and tvUnAttention always hidden.
        viewHolder.tvUnAttention.setVisibility(View.GONE);
        // The three count areas each pass the bound record to the matching ConstraintOperating
        // method, and do nothing while none is set.
        viewHolder.rlReply.setOnClickListener(v -> {
            if (constraintOperating != null) {
                constraintOperating.onReply(item);
            }
        });
        viewHolder.rlComment.setOnClickListener(v -> {
            if (constraintOperating != null) {
                constraintOperating.onComment(item);
            }
        });
        viewHolder.rlFan.setOnClickListener(v -> {
            if (constraintOperating != null) {
                constraintOperating.onFan(item);
            }
        });
        // Prices get two decimals, e.g. 99.5 shows as 99.50, with a ￥ prefix only on the old
        // price.
        viewHolder.tvConsultantNowPrice.setText(String.format("%.2f", item.getConsultantNowPrice()));
        viewHolder.tvConsultantOldPrice.setText(String.format("￥%.2f", item.getConsultantOldPrice()));
        // The bar gets the rating cut to a whole number while the text keeps one decimal, so 4.7
        // fills four stars beside the text 4.7.
        viewHolder.rbConsultant.setRating((int) item.getConsultantRating());
        viewHolder.tvConsultantRating.setText(String.format("%.1f", item.getConsultantRating()));
        // Each count is turned into a string and put into the %s-style placeholder of its format
        // resource.
        viewHolder.tvReply.setText(String.format(mContext.getResources().getString(R.string.reply_s), "" + item.getConsultantReply()));
        viewHolder.tvComment.setText(String.format(mContext.getResources().getString(R.string.comment_s), "" + item.getConsultantComment()));
        viewHolder.tvFan.setText(String.format(mContext.getResources().getString(R.string.fan_s), "" + item.getConsultantFan()));
        viewHolder.tvConsultantName.setText(item.getConsultantName());
        viewHolder.tvConsultantIntroduction.setText(item.getConsultantIntroduction());
        // A non-empty field list takes precedence over the two flag properties. Only its first two
        // entries are shown.
        List<String> consultantFieldList = item.getConsultantFields();
        if (consultantFieldList != null && !consultantFieldList.isEmpty()) {
            // With two or more entries both tags are filled; a single entry fills the first tag
            // and hides the second.
            if (consultantFieldList.size() > 1) {
                viewHolder.tvConsultantFlag1.setText(consultantFieldList.get(0));
                viewHolder.tvConsultantFlag2.setText(consultantFieldList.get(1));
                viewHolder.tvConsultantFlag1.setVisibility(View.VISIBLE);
                viewHolder.tvConsultantFlag2.setVisibility(View.VISIBLE);
            } else if (consultantFieldList.size() > 0) {
                viewHolder.tvConsultantFlag1.setText(consultantFieldList.get(0));
                viewHolder.tvConsultantFlag1.setVisibility(View.VISIBLE);
                viewHolder.tvConsultantFlag2.setVisibility(View.GONE);
            }
        } else {
            // Without a field list each tag is shown, then hidden again when its own flag is null
            // or empty; the text is set either way.
            viewHolder.tvConsultantFlag1.setVisibility(View.VISIBLE);
            viewHolder.tvConsultantFlag2.setVisibility(View.VISIBLE);
            if (item.getConsultantFlag1() == null || item.getConsultantFlag1().isEmpty()) {
                viewHolder.tvConsultantFlag1.setVisibility(View.GONE);
            }
            if (item.getConsultantFlag2() == null || item.getConsultantFlag2().isEmpty()) {
                viewHolder.tvConsultantFlag2.setVisibility(View.GONE);
            }
            viewHolder.tvConsultantFlag1.setText(item.getConsultantFlag1());
            viewHolder.tvConsultantFlag2.setText(item.getConsultantFlag2());
        }
        // Glide loads the photo with a circular crop, shows a loading image meanwhile and a
        // default user image if the load fails; the request is tied to layoutRoot's lifecycle.
        Glide.with(viewHolder.layoutRoot).load(item.getConsultantPhotoUrl())
                .placeholder(R.mipmap.ic_photo_loading)
                .error(R.mipmap.ic_user_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.ivConsultant);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row use the parent's layout
        // params; RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_consultant, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Optional receiver for taps on the reply, comment and fan areas; null means those taps are
     * ignored.
     */
    private ConstraintOperating constraintOperating;

    public void setConstraintOperating(ConstraintOperating constraintOperating) {
        this.constraintOperating = constraintOperating;
    }

    /**
     * Each method receives the record of the row whose area was tapped.
     */
    public interface ConstraintOperating {
        void onReply(ConsultantEntity item);

        void onComment(ConsultantEntity item);

        void onFan(ConsultantEntity item);
    }

    private OnItemClickListeners<ConsultantEntity> onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners<ConsultantEntity> onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as the
     * holder exists.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.iv_consultant)
        ImageView ivConsultant;
        @BindView(R.id.rb_consultant)
        RatingBar rbConsultant;
        @BindView(R.id.tv_consultant_name)
        TextView tvConsultantName;
        @BindView(R.id.tv_consultant_rating)
        TextView tvConsultantRating;
        @BindView(R.id.tv_consultant_flag_1)
        TextView tvConsultantFlag1;
        @BindView(R.id.tv_un_attention)
        TextView tvUnAttention;
        @BindView(R.id.tv_consultant_flag_2)
        TextView tvConsultantFlag2;
        @BindView(R.id.tv_consultant_introduction)
        TextView tvConsultantIntroduction;
        @BindView(R.id.tv_consultant_now_price_title)
        TextView tvConsultantNowPriceTitle;
        @BindView(R.id.tv_consultant_now_price)
        TextView tvConsultantNowPrice;
        @BindView(R.id.tv_consultant_old_price)
        TextView tvConsultantOldPrice;
        @BindView(R.id.rl_reply)
        RelativeLayout rlReply;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;
        @BindView(R.id.rl_fan)
        RelativeLayout rlFan;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_fan)
        TextView tvFan;
        @BindView(R.id.cl_operating_layout)
        ConstraintLayout clOperatingLayout;
        @BindView(R.id.layout_root)
        ConstraintLayout layoutRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
