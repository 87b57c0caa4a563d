// Stand-in for the Tencent IM SDK's TIMManager: keeps the login, the conversations and the message listeners in process.
// Login succeeds when the user and sig are non-empty (status 1 = logged in, 3 = logged out).
// Test hook: receive(String from, TIMMessage msg) hands a peer's message to the logged-in user: it is kept in the
// conversation with `from` (unread, not self) and every message listener is told, on the calling thread (use the main thread).
// Messages this user sends are kept in the same conversation: getMessages(peer) lists both directions;
// getConversationList() lists the conversations that hold messages.
// reset() forgets the login, listeners and conversations (the state is static, so tests call it between tests).
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    public static final int STATUS_LOGINED = 1;
    public static final int STATUS_LOGOUT = 3;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<TIMMessage>> conversations = new HashMap<>();
    private boolean inited;
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Called by TUIKit.init; after it isInited() is true. */
    public synchronized boolean init(Context context, int sdkAppId) {
        inited = true;
        return true;
    }

    public synchronized boolean isInited() {
        return inited;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        String error = null;
        synchronized (this) {
            if (!inited) {
                error = "IM not initialised";
            } else if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
                error = "empty user id or user sig";
            } else {
                loginUser = identifier;
            }
        }
        if (error != null) {
            cb.onError(-1, error);
        } else {
            cb.onSuccess();
        }
    }

    public void logout(TIMCallBack cb) {
        synchronized (this) {
            loginUser = null;
        }
        if (cb != null) {
            cb.onSuccess();
        }
    }

    public synchronized int getLoginStatus() {
        return loginUser != null ? STATUS_LOGINED : STATUS_LOGOUT;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Sends msg to peer: kept in the conversation when logged in, else an error. */
    public void sendMessage(String peer, TIMMessage msg, TIMCallBack cb) {
        boolean sent;
        synchronized (this) {
            sent = loginUser != null;
            if (sent) {
                msg.sender = loginUser;
                msg.self = true;
                conversation(peer).add(msg);
            }
        }
        if (cb != null && sent) {
            cb.onSuccess();
        } else if (cb != null) {
            cb.onError(-1, "not logged in");
        }
    }

    /** Test hook: a message from peer `from` reaches this user. Returns false (dropped) when logged out. */
    public boolean receive(String from, TIMMessage msg) {
        synchronized (this) {
            if (loginUser == null) {
                return false;
            }
            msg.sender = from;
            msg.self = false;
            msg.setRead(false);
            conversation(from).add(msg);
        }
        List<TIMMessage> list = Collections.singletonList(msg);
        for (TIMMessageListener listener : listeners) {
            listener.onNewMessages(list);
        }
        return true;
    }

    /** Test hook (between tests): forgets the login, the message listeners and the conversations. */
    public synchronized void reset() {
        loginUser = null;
        listeners.clear();
        conversations.clear();
    }

    /** The messages of the conversation with peer, oldest first (a copy). */
    public synchronized List<TIMMessage> getMessages(String peer) {
        return new ArrayList<>(conversation(peer));
    }

    /** The conversations that hold messages, one per peer. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (Map.Entry<String, List<TIMMessage>> entry : conversations.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                list.add(new TIMConversation(entry.getKey()));
            }
        }
        return list;
    }

    private List<TIMMessage> conversation(String peer) {
        List<TIMMessage> list = conversations.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(peer, list);
        }
        return list;
    }
}
