/*
 * Looks up each bound view in the source tree and fails at bind time, citing the quoted
 * description, when an id is missing or has the wrong class. The back button is kept so unbind can
 * detach its listener. unbind clears the fields and then the listener, and it can run only once.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.consultation.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Binds MessageListActivity's four view fields and its back-button click.
 */
public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View backClickView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    // vDot is used only as a plain View, so findRequiredView needs no cast.
    target.vDot = Utils.findRequiredView(source, R.id.v_dot, "field 'vDot'");
    target.rvSystemMessage = Utils.findRequiredViewAsType(source, R.id.rv_system_message, "field 'rvSystemMessage'", RecyclerView.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    // DebouncingOnClickListener ignores clicks that come right after another one, so a fast double
    // tap finishes the activity only once.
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
    MessageListActivity target = this.target;
    // target doubles as the bound flag: nulling it first makes a repeated unbind throw instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.vDot = null;
    target.rvSystemMessage = null;
    target.conversationLayout = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
