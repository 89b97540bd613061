package com.zylib.onlinelibrary.chatmanager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the maker's online customer-service library (com.zylib.onlinelibrary): keeps the
 * header parameters the app gives for the chat requests; the chat screens show them.
 */
public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();
    private final Map<String, String> headParams = new LinkedHashMap<>();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public void addHeadParam(Map<String, String> params) {
        headParams.putAll(params);
    }

    public Map<String, String> getHeadParams() {
        return headParams;
    }
}
