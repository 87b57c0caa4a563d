/*
 * Binds GiftPackageDialog's image and root views, sends taps on the root to onViewClicked, and
 * reverses both on unbind. A missing view or one of the wrong type makes the constructor throw.
 */
package com.evtenix.consultation.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class GiftPackageDialog_ViewBinding implements Unbinder {
    private GiftPackageDialog target;

    private View layoutRootView;

    @UiThread
    public GiftPackageDialog_ViewBinding(GiftPackageDialog target) {
        // The lookup starts at the dialog's decor view, so it works only after the content view is
        // set, as the dialog's constructor does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftPackageDialog_ViewBinding(final GiftPackageDialog target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the layoutRoot field and the click handler. castView then
        // checks that the view really is a ConstraintLayout.
        view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot' and method 'onViewClicked'");
        target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        layoutRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftPackageDialog target = this.target;
        // A second unbind throws here because target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRoot = null;
        target.imageView = null;

        layoutRootView.setOnClickListener(null);
        layoutRootView = null;
    }
}
