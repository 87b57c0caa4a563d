// Stand-in for the Tencent IM SDK's TIMMessage: a message held in process, with its elements and read flag.
// A message built here is this user's own (isSelf, read) until TIMManager.receive hands it in from a peer.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong();

    private final List<TIMElem> elements = new ArrayList<>();
    private final String msgId = "msg-" + SEQ.incrementAndGet();
    private final long timestamp = System.currentTimeMillis() / 1000;
    String sender = "";
    boolean self = true;
    private boolean read = true;

    /** Returns 0 (success). */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    /** The element at index i, or null when there is none. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public String getMsgId() {
        return msgId;
    }

    /** Sender's user id (the logged-in user for own messages). */
    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    /** Creation time in seconds. */
    public long timestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /** There are no read receipts in process: the peer never reports reading. */
    public boolean isPeerReaded() {
        return false;
    }
}
