/*
 * Shows a promotional image that the user taps anywhere to close. When an activity bean was
 * supplied, the tap also opens MeCouponActivity. Views are bound in the constructor right after
 * the content view is set, so imageView exists before onCreate loads the image. onStop releases
 * the binding and onStart binds again for any later showing.
 */
package com.evtenix.consultation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.HomePageEntity;
import com.evtenix.consultation.model.OrderLoader;
import com.evtenix.consultation.view.activity.MeCouponActivity;

public class GiftPackageDialog extends Dialog {

    private final Context mContext;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;

    private Unbinder bind;

    private final OrderLoader orderLoader;
    private final HomePageEntity.ActivityBean activity;

    public GiftPackageDialog(@NonNull Context context, HomePageEntity.ActivityBean activity) {
        super(context, R.style.defaultDialog);
        mContext = context;
        // The content view is set before ButterKnife.bind so that the views are found in the decor
        // view straight away.
        setContentView(R.layout.dialog_gift_package);
        bind = ButterKnife.bind(this);
        this.activity = activity;
        orderLoader = new OrderLoader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image is loaded only when a bean exists and its type is 2, and otherwise the view
        // keeps what the layout gives it. Glide shows the placeholder until the load finishes.
        if (activity != null && activity.getType()==2) {
            Glide.with(mContext).load(activity.getImage())
                    .placeholder(R.mipmap.ic_head_holder)
                    .into(imageView);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The constructor binds only for the first showing; a later showing binds what the last
        // stop unbound.
        if (bind == null) {
            bind = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        bind.unbind();
        bind = null;
    }

    @OnClick(R.id.layout_root)
    public void onViewClicked() {
        // With no bean, the tap only dismisses the dialog.
        if (activity != null) {
            mContext.startActivity(new Intent(mContext, MeCouponActivity.class));
        }
        dismiss();
    }
}
