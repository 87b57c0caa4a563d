/*
 * Points SplashActivity's view fields at views found in a source view and sends taps on the
 * leapfrog view to onLeapfrogClicked through a debouncing listener. unbind undoes this. It nulls
 * the activity's view fields, removes the click listener and drops its own references. It can run
 * only once per binding.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View leapfrogView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // The one-argument form searches the whole window decor view, so the activity's content
        // layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", ImageView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        View view;
        // The leapfrog view is kept both as the activity field and in leapfrogView, so unbind can
        // still reach it to detach the listener.
        view = Utils.findRequiredView(source, R.id.leapfrog, "field 'leapfrog' and method 'onLeapfrogClicked'");
        target.leapfrog = Utils.castView(view, R.id.leapfrog, "field 'leapfrog'", TextView.class);
        leapfrogView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call next()
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeapfrogClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // target doubles as the bound flag: once it is cleared, a second unbind throws instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imIcon = null;
        target.layoutRoot = null;
        target.leapfrog = null;

        // Clearing the listener drops the view's reference to the activity, which the anonymous
        // listener holds through target.
        leapfrogView.setOnClickListener(null);
        leapfrogView = null;
    }
}
