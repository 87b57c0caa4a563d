// Stand-in for TUIKit's MessageInfo: a chat row's view of one TIMMessage (id, time, self and read flags come from it)
// plus a send status and a free "extra" (the display text of text messages).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    public static final int MSG_STATUS_NORMAL = 0;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private final TIMMessage timMessage;
    private int status = MSG_STATUS_NORMAL;
    private Object extra;

    public MessageInfo(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public String getId() {
        return timMessage.getMsgId();
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    public boolean isRead() {
        return timMessage.isRead();
    }

    public boolean isPeerRead() {
        return timMessage.isPeerReaded();
    }

    /** Seconds. */
    public long getMsgTime() {
        return timMessage.timestamp();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "MessageInfo{id=" + getId() + ", self=" + isSelf() + ", read=" + isRead() + ", time=" + getMsgTime()
                + ", status=" + status + ", extra=" + extra + "}";
    }
}
