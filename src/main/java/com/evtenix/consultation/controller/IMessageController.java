/*
 * Chat window contract. The view exposes its root view and the imported UI kit's ChatLayout, and
 * shows the title, photo, follow state and whether communication is allowed. The presenter
 * initialises the chat, returns the current order, changes the follow state, opens the consultant
 * details or the order, stops the order with a tip text and closes the message.
 */
package com.evtenix.consultation.controller;

import android.view.View;

import com.evtenix.consultation.bean.response.CurrentChatOrderEntity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

//聊天窗口控制器
public interface IMessageController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setTitleName(String name);
        void setPhotoImage(String url);
        void setCanCommunication(boolean canCommunication);
        void setFollow(boolean follow);
        View getLayoutRoot();
        ChatLayout getChatLayout();
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void initChat();
        CurrentChatOrderEntity getOrderInfo();
        void startConsultantAttention(boolean isAttention);
        void startConsultantDetails();
        void startOrderActivity();
        /**
         * The isVideo flag is passed together with the prompt text.
         */
        void stopOrder(String tips, boolean isVideo);
        void setMessageClose();
    }
}
