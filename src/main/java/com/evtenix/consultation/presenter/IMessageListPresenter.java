/*
 * Backs the message list screen. On every resume it fetches system messages and tells the view
 * whether any are unread and which rows to show. Tapping a system message sends a mark-as-read
 * request and opens its detail screen at once, without waiting for that request. Conversations
 * from the Tencent IM UI kit are turned into a ChatInfo and opened in the chat screen.
 */
package com.evtenix.consultation.presenter;

import android.content.Context;
import android.content.Intent;

import com.evtenix.consultation.bean.response.BaseResult;
import com.evtenix.consultation.bean.response.SystemMessageListEntity;
import com.evtenix.consultation.controller.IMessageListController;
import com.evtenix.consultation.model.BaseResultObserver;
import com.evtenix.consultation.model.SystemLoader;
import com.evtenix.consultation.utils.CodeLog;
import com.evtenix.consultation.view.activity.MessageActivity;
import com.evtenix.consultation.view.activity.MessageDetailsActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.Map;
import java.util.TreeMap;

public class IMessageListPresenter extends BasePresenter<IMessageListController.IView> implements IMessageListController.IPresenter {

    private SystemLoader systemLoader;

    public IMessageListPresenter(IMessageListController.IView view, Context context) {
        super(view, context);
        systemLoader = new SystemLoader();
    }

    /**
     * 获取系统消息列表
     */
    @Override
    public void getSystemMessageList() {
        //获取系统消息列表
        Map<String, Object> param = new TreeMap<>();
        // Only page_size is sent, set to 999, so the list is requested as one large page with no
        // page index.
        param.put("page_size", 999);
        systemLoader.getSystemMessageList(param, new BaseResultObserver<BaseResult<SystemMessageListEntity>>(mContext) {

            @Override
            public void onErrorListener(String errorMsg) {
                CodeLog.e("系统消息加载失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<SystemMessageListEntity> result) {
                SystemMessageListEntity data = result.getData();
                if (null == data) {
                    // Missing data is only logged; the view keeps its previous list and unread
                    // state.
                    onErrorListener("没有消息");
                    return;
                }
                // Any nonzero unread count, including a negative one, turns the unread indicator
                // on.
                mView.setHasUnReadMessage(data.getUnread_msg_count() != 0);
                mView.notifyListData(data.getRows());
            }
        });
    }

    /**
     * 消息条目被点击
     */
    @Override
    public void onItemClick(SystemMessageListEntity.RowsBean entity) {
        //拿到uuid可以调用已读接口
        Map<String, Object> param = new TreeMap<>();
        param.put("uuid", entity.getUuid());
        // The result is only logged, and the detail screen opens immediately below. The screen may
        // therefore open before the read mark is stored; the list reflects the new state on the
        // next onResume.
        systemLoader.markSystemMessageRead(param, new BaseResultObserver<BaseResult<Object>>(mContext) {

            @Override
            public void onErrorListener(String errorMsg) {
                CodeLog.e("系统消息已读失败：" + errorMsg);
            }

            @Override
            public void onSucceedListener(BaseResult<Object> result) {
                CodeLog.i("系统消息已读：" + result.getData());
            }
        });

        //跳到解具体的消息页面
        Intent intent = new Intent(mContext, MessageDetailsActivity.class);
        intent.putExtra("SYSTEM_MESSAGE_UUID", entity.getUuid());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows read states updated after returning from the detail
        // screen.
        getSystemMessageList();
    }

    @Override
    public void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations map to the Group type and all others to one-to-one C2C.
        chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(mContext, MessageActivity.class);
        intent.putExtra("CHAT_INFO", chatInfo);
        // The new-task flag allows the chat screen to be started from a Context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
