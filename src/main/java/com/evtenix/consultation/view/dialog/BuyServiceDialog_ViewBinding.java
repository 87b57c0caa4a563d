/*
 * ButterKnife binding for BuyServiceDialog. The constructor looks up the seven annotated views in
 * the dialog's decor view and assigns them to its fields. It then routes taps on the buy button to
 * onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener, leaving the dialog without views until it is bound again.
 */
package com.evtenix.consultation.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class BuyServiceDialog_ViewBinding implements Unbinder {
    private BuyServiceDialog target;

    private View tvBuyServiceView;

    @UiThread
    public BuyServiceDialog_ViewBinding(BuyServiceDialog target) {
        // A dialog's views live under its window's decor view, so that view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyServiceDialog_ViewBinding(final BuyServiceDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another type, so
        // the layout must keep these ids and types.
        target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
        target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rvConsultantTime = Utils.findRequiredViewAsType(source, R.id.rv_consultant_time, "field 'rvConsultantTime'", RecyclerView.class);
        target.rvConsultantType = Utils.findRequiredViewAsType(source, R.id.rv_consultant_type, "field 'rvConsultantType'", RecyclerView.class);

        View view;
        // The buy button is both a field and a click target, so its raw view is kept here for
        // detaching the listener in unbind.
        view = Utils.findRequiredView(source, R.id.tv_buy_service, "field 'tvBuyService' and method 'onViewClicked'");
        target.tvBuyService = Utils.castView(view, R.id.tv_buy_service, "field 'tvBuyService'", TextView.class);
        tvBuyServiceView = view;
        // The debouncing listener drops further taps until the main thread re-enables clicks, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final BuyServiceDialog target = this.target;
        // A second unbind throws; BottomDialogView.onStop avoids this by dropping its reference
        // after the first unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvProjectTime = null;
        target.tvPriceTitle = null;
        target.tvPrice = null;
        target.ivClose = null;
        target.rvConsultantTime = null;
        target.rvConsultantType = null;
        target.tvBuyService = null;

        tvBuyServiceView.setOnClickListener(null);
        tvBuyServiceView = null;
    }
}
