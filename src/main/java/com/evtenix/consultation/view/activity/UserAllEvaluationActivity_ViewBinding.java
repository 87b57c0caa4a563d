/*
 * Points four view fields of UserAllEvaluationActivity at views found in a source view: the list,
 * the refresh layout, the root layout and the placeholder. It also connects iv_back clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields, detaches the back
 * listener and forgets the target. It must be called only once, and afterwards the activity's view
 * fields are null.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.evtenix.consultation.view.widget.ImageTextBigView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserAllEvaluationActivity_ViewBinding implements Unbinder {
    private UserAllEvaluationActivity target;

    private View backView;

    @UiThread
    public UserAllEvaluationActivity_ViewBinding(UserAllEvaluationActivity target) {
        // The window's decor view is the search root, so the activity's layout must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAllEvaluationActivity_ViewBinding(final UserAllEvaluationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so the
        // layout and the annotated fields must stay in step.
        target.rvEvaluationList = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_list, "field 'rvEvaluationList'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        target.defaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'defaultView'", ImageTextBigView.class);
        View view;
        // backView exists only in this class; the activity keeps no field for iv_back.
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
        // Copying target to a local lets the field be cleared first, so any repeat call reaches
        // the IllegalStateException.
        UserAllEvaluationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEvaluationList = null;
        target.refreshLayout = null;
        target.layoutRoot = null;
        target.defaultView = null;

        // Removing the listener breaks the view's link back to the activity through the anonymous
        // listener.
        backView.setOnClickListener(null);
        backView = null;
    }
}
