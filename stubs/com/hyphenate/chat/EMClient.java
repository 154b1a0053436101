/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate): only the members the app calls, written from its callers.
 * Hyphenate is an outside chat service; this is a plain stand-in for it: there is no server, and login, join and
 * leave report onSuccess at once, on the calling thread, except that a login while logged in reports
 * USER_ALREADY_LOGIN, as the service does (the app never logs out).
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private boolean loggedIn;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (loggedIn) {
            callback.onError(EMError.USER_ALREADY_LOGIN, "User is already login");
            return;
        }
        loggedIn = true;
        callback.onSuccess();
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
