package com.evtenix.consultation.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f0a0165;

  private View view7f0a0073;

  private View view7f0a016d;

  private View view7f0a007b;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.layoutImMessage = Utils.findRequiredViewAsType(source, R.id.layout_im_message, "field 'layoutImMessage'", ChatLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivUserTitlePhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_title_photo, "field 'ivUserTitlePhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_attention, "field 'cbAttention' and method 'setOnCheckChanged'");
    target.cbAttention = Utils.castView(view, R.id.cb_attention, "field 'cbAttention'", CheckBox.class);
    view7f0a0073 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setOnCheckChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown' and method 'onViewClicked'");
    target.ivDropDown = Utils.castView(view, R.id.iv_drop_down, "field 'ivDropDown'", ImageView.class);
    view7f0a016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOverInput = Utils.findRequiredViewAsType(source, R.id.ll_over_input, "field 'llOverInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_user, "method 'onViewClicked'");
    view7f0a007b = view;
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutImMessage = null;
    target.layoutRoot = null;
    target.ivBack = null;
    target.title = null;
    target.ivUserTitlePhoto = null;
    target.cbAttention = null;
    target.ivDropDown = null;
    target.llOverInput = null;

    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
    ((CompoundButton) view7f0a0073).setOnCheckedChangeListener(null);
    view7f0a0073 = null;
    view7f0a016d.setOnClickListener(null);
    view7f0a016d = null;
    view7f0a007b.setOnClickListener(null);
    view7f0a007b = null;
  }
}
