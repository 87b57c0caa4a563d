/*
 * Connects an OrderListActivity to its layout. The constructor looks up each required view under a
 * root view, which is the window's decor view unless another is given, and stores each one in the
 * activity's fields. It also routes the back button's clicks to onViewClicked. unbind reverses all
 * of this by nulling the fields and the listener, and it may be called only once.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evtenix.consultation.R;

/**
 * Provides unbinding for {@link OrderListActivity}.
 */
public class OrderListActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private OrderListActivity target;

    /**
     * Kept here so unbind can still remove the back button's listener after the activity's own
     * field has been cleared.
     */
    private View ivBackView1;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

        View view;
        // One lookup serves both the field cast and the listener. The quoted text only labels the
        // error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView1 = view;
        // The debouncing listener ignores a click that follows too closely on an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListActivity target = this.target;
        // The target is read into a local so the check and the clearing act on one value. A second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.ivBack = null;
        target.title = null;
        target.tabs = null;
        target.appBarLayout = null;
        target.layoutRoot = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        ivBackView1.setOnClickListener(null);
        ivBackView1 = null;
    }
}
