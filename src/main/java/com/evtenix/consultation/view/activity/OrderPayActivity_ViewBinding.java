/*
 * Connects an OrderPayActivity to its layout. The constructor finds each required view under the
 * source root, assigns the activity's fields, and attaches listeners. Clicks on tv_confirm,
 * iv_back and both method labels go to onViewClicked; check changes on the two radio buttons go to
 * onViewCheckedChanged. Every view with a listener is also held here, so unbind can detach them
 * after clearing the activity's fields. unbind works only once.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

/**
 * Provides unbinding for {@link OrderPayActivity}.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private OrderPayActivity target;

    /**
     * Views that have listeners are kept so unbind can detach them. iv_back and tv_ali_pay_title
     * have no field in the activity, so this class holds their only references.
     */
    private View ivBackView1;
    private View tvConfirmView2;

    private View tvWechatPayTitleView3;
    private View rbWechatPayView4;
    private View rbAliPayView5;
    private View tvAliPayTitleView6;

    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        // Searches the whole window, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        View view;
        // One lookup supplies both the field and the click target. The quoted text only names the
        // binding in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView2 = view;
        // The debouncing listener ignores a click that follows too closely on an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPayPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_title, "field 'tvPayPriceTitle'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.cvOrderInfo = Utils.findRequiredViewAsType(source, R.id.cv_order_info, "field 'cvOrderInfo'", CardView.class);

        view = Utils.findRequiredView(source, R.id.rb_wechat_pay, "field 'rbWechatPay' and method 'onViewCheckedChanged'");
        target.rbWechatPay = Utils.castView(view, R.id.rb_wechat_pay, "field 'rbWechatPay'", RadioButton.class);
        rbWechatPayView4 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean arg1) {
                target.onViewCheckedChanged(compoundButton, arg1);
            }
        });

        view = Utils.findRequiredView(source, R.id.rb_ali_pay, "field 'rbAliPay' and method 'onViewCheckedChanged'");
        target.rbAliPay = Utils.castView(view, R.id.rb_ali_pay, "field 'rbAliPay'", RadioButton.class);
        rbAliPayView5 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean arg1) {
                target.onViewCheckedChanged(compoundButton, arg1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_pay_title, "field 'tvWechatPayTitle' and method 'onViewClicked'");
        target.tvWechatPayTitle = Utils.castView(view, R.id.tv_wechat_pay_title, "field 'tvWechatPayTitle'", TextView.class);
        tvWechatPayTitleView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvOrderPayType = Utils.findRequiredViewAsType(source, R.id.cv_order_pay_type, "field 'cvOrderPayType'", CardView.class);
        target.ivPayInfo = Utils.findRequiredViewAsType(source, R.id.iv_pay_info, "field 'ivPayInfo'", ImageView.class);
        target.tvPayResponse = Utils.findRequiredViewAsType(source, R.id.tv_pay_response, "field 'tvPayResponse'", TextView.class);
        target.tvPayResponseInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_response_info, "field 'tvPayResponseInfo'", TextView.class);
        target.cvPayInfo = Utils.findRequiredViewAsType(source, R.id.cv_pay_info, "field 'cvPayInfo'", CardView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);

        // Only a listener is wired here, since the activity declares no field for iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Same listener-only binding for the Alipay label, which the activity forwards to
        // rbAliPay.
        view = Utils.findRequiredView(source, R.id.tv_ali_pay_title, "method 'onViewClicked'");
        tvAliPayTitleView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPayActivity target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.tvPayPriceTitle = null;
        target.tvPayPrice = null;
        target.cvOrderInfo = null;
        target.rbWechatPay = null;
        target.rbAliPay = null;
        target.tvWechatPayTitle = null;
        target.cvOrderPayType = null;
        target.ivPayInfo = null;
        target.tvPayResponse = null;
        target.tvPayResponseInfo = null;
        target.cvPayInfo = null;
        target.title = null;
        target.layoutRoot = null;

        tvConfirmView2.setOnClickListener(null);
        tvConfirmView2 = null;
        ((CompoundButton) rbWechatPayView4).setOnCheckedChangeListener(null);
        rbWechatPayView4 = null;
        ((CompoundButton) rbAliPayView5).setOnCheckedChangeListener(null);
        rbAliPayView5 = null;
        tvWechatPayTitleView3.setOnClickListener(null);
        tvWechatPayTitleView3 = null;
        ivBackView1.setOnClickListener(null);
        ivBackView1 = null;
        tvAliPayTitleView6.setOnClickListener(null);
        tvAliPayTitleView6 = null;

    }
}
