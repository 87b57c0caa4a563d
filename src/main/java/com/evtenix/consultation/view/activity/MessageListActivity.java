/*
 * Lists system messages above the chat conversation list. initData sets up a RecyclerView adapter
 * whose item clicks go to the presenter, and gives the conversation layout its defaults, sending a
 * tapped conversation to the presenter to open the chat. The presenter then pushes data back:
 * setHasUnReadMessage shows or hides the dot, and notifyListData hands the rows to the adapter.
 */
package com.evtenix.consultation.view.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.consultation.R;
import com.evtenix.consultation.bean.response.SystemMessageListEntity;
import com.evtenix.consultation.controller.IMessageListController;
import com.evtenix.consultation.presenter.IMessageListPresenter;
import com.evtenix.consultation.view.adapter.SystemMessageAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import java.util.List;

/**
 * The message list: the system messages with their unread dot, and the chats.
 */
public class MessageListActivity extends BaseActivity<IMessageListController.IPresenter> implements IMessageListController.IView {
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.v_dot)
    View vDot;
    @BindView(R.id.rv_system_message)
    RecyclerView rvSystemMessage;
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    private SystemMessageAdapter systemMessageAdapter;

    @NonNull
    @Override
    protected View getRootLayout() {
        return layoutRoot;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initData() {
        rvSystemMessage.setLayoutManager(new LinearLayoutManager(mContext));
        systemMessageAdapter = new SystemMessageAdapter(mContext);
        // The lambda reads mPresenter only when a click happens, so the presenter must be set by
        // then.
        systemMessageAdapter.setOnItemClickListeners(item -> mPresenter.onItemClick(item));
        rvSystemMessage.setAdapter(systemMessageAdapter);
        conversationLayout.initDefault();
        // The listener gets the tapped conversation's info and passes it on unchanged to
        // startChatActivity; view and position go unused.
        conversationLayout.getConversationList().setOnItemClickListener((view, position, info) -> mPresenter.startChatActivity(info));
    }

    @Override
    protected IMessageListController.IPresenter initPresenter() {
        return new IMessageListPresenter(this, mContext);
    }

    @Override
    public void setHasUnReadMessage(boolean hasUnRead) {
        // GONE rather than INVISIBLE, so the hidden dot takes no space in the layout.
        vDot.setVisibility(hasUnRead ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyListData(List<SystemMessageListEntity.RowsBean> systemMessageListEntityList) {
        systemMessageAdapter.setDatas(systemMessageListEntityList);
    }

    @Override
    public View getLayoutRoot() {
        return rootLayout;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
