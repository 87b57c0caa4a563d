/*
 * Points UserAgreementActivity's webView and layoutRoot fields at views found by id. It also sends
 * clicks on iv_back to onViewClicked, which finishes the activity. The back view is kept only
 * here, in backView, so unbind can remove its listener after clearing the activity's fields. A
 * second call to unbind throws.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    private UserAgreementActivity target;

    private View backView;

    @UiThread
    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        // The decor view is the search root, so the layout from setContentLayout must be inflated
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'webView'", WebView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        View view;
        // The description names only a method because the activity has no field for iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementActivity target = this.target;
        // The null check on target makes unbind a one-time operation.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.layoutRoot = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
