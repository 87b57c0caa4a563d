/*
 * Connects EvaluationActivity's @BindView fields and its click handler to the views of the
 * inflated layout, following the ButterKnife binding pattern. The constructors look up each view
 * by id and assign it to the matching activity field. They also attach debouncing click listeners
 * that forward back and submit taps to onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it can run only once per binding.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evtenix.consultation.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private EvaluationActivity target;

    private View tvSubmitView;
    private View ivBackView;

    @UiThread
    public EvaluationActivity_ViewBinding(EvaluationActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // or the view has another type. A layout change therefore fails at bind time rather than
        // as a later null.
        target.ivConsultantPhoto = Utils.findRequiredViewAsType(source, R.id.iv_consultant_photo, "field 'ivConsultantPhoto'", ImageView.class);
        target.rbConsultantQuality = Utils.findRequiredViewAsType(source, R.id.rb_consultant_quality, "field 'rbConsultantQuality'", RatingBar.class);
        target.rbConsultantAttitude = Utils.findRequiredViewAsType(source, R.id.rb_consultant_attitude, "field 'rbConsultantAttitude'", RatingBar.class);
        target.rbConsultantSpeed = Utils.findRequiredViewAsType(source, R.id.rb_consultant_speed, "field 'rbConsultantSpeed'", RatingBar.class);
        target.tvConsultantName = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'tvConsultantName'", TextView.class);
        target.tvConsultantType = Utils.findRequiredViewAsType(source, R.id.tv_consultant_type, "field 'tvConsultantType'", TextView.class);
        target.etHost = Utils.findRequiredViewAsType(source, R.id.et_host, "field 'etHost'", TextInputEditText.class);
        target.inputHost = Utils.findRequiredViewAsType(source, R.id.input_host, "field 'inputHost'", TextInputLayout.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit
        // reaches onViewClicked once instead of sending two reviews.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        EvaluationActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivConsultantPhoto = null;
        target.rbConsultantQuality = null;
        target.rbConsultantAttitude = null;
        target.rbConsultantSpeed = null;
        target.tvConsultantName = null;
        target.tvConsultantType = null;
        target.etHost = null;
        target.inputHost = null;
        target.layoutRoot = null;

        // Detaching the listeners stops the views from holding references back into the activity.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
