/*
 * Wires PrivacyDialog's annotated fields and click handlers to views found under a given root, and
 * undoes that wiring in unbind. The one-argument constructor uses the dialog window's decor view
 * as root; each lookup fails with an exception naming the field when the id is missing or the type
 * differs. Cancel and confirm get debouncing listeners that forward to onTvCancelClicked and
 * onTvConfigClicked, and their views are kept so unbind can detach them.
 */
package com.evtenix.consultation.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class PrivacyDialog_ViewBinding implements Unbinder {

    private PrivacyDialog target;
    private View tvCancelView;
    private View tvConfigView;

    @UiThread
    public PrivacyDialog_ViewBinding(PrivacyDialog target) {
        // The decor view holds the inflated dialog_privacy layout, so every lookup searches the
        // dialog's own content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
        this.target = target;

        View view;
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_config, "field 'tvConfig' and method 'onTvConfigClicked'");
        target.tvConfig = Utils.castView(view, R.id.tv_config, "field 'tvConfig'", TextView.class);
        tvConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvConfigClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyDialog target = this.target;
        // A second unbind on the same binding throws here, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRoot = null;
        target.tvContext = null;
        target.tvCancel = null;
        target.tvConfig = null;

        // Removing the listeners drops the references to the dialog that the anonymous listener
        // classes hold.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfigView.setOnClickListener(null);
        tvConfigView = null;
    }
}
