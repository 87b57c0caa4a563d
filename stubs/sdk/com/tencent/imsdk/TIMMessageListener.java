// Stand-in for the Tencent IM SDK's TIMMessageListener: told of messages that reach this user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Every registered listener gets every message; the return value is not used. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
