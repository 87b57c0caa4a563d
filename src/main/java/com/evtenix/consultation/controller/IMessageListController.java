/*
 * Message list contract. The view shows an unread flag, receives system message rows and exposes
 * its root view. The presenter opens a chat from a UI kit ConversationInfo, fetches the system
 * messages and handles a tap on a row.
 */
package com.evtenix.consultation.controller;

import android.view.View;

import com.evtenix.consultation.bean.response.SystemMessageListEntity;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

//消息列表控制器
public interface IMessageListController extends IBaseActivityController {

    interface IView extends IBaseActivityController.IView {
        void setHasUnReadMessage(boolean hasUnRead);
        void notifyListData(List<SystemMessageListEntity.RowsBean> systemMessageListEntityList);
        View getLayoutRoot();
    }

    interface IPresenter extends IBaseActivityController.IPresenter {
        void startChatActivity(ConversationInfo info);
        void getSystemMessageList();
        void onItemClick(SystemMessageListEntity.RowsBean rowsBean);
    }
}
