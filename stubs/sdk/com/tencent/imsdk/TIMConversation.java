// Stand-in for the Tencent IM SDK's TIMConversation: one of the conversations TIMManager keeps (a one-to-one chat).
package com.tencent.imsdk;

public class TIMConversation {
    private final String peer;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }
}
