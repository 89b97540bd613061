package com.zylib.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zylib.onlinelibrary.chatmanager.ChatManager;

import java.util.Map;

/**
 * Stand-in for the maker's online customer-service chat (com.zylib.onlinelibrary): the chat
 * service can't be reached here, so this screen only shows the parameters it was opened with and
 * the header parameters set on ChatManager.
 */
public class MessageChatActivity extends Activity {

    public static void actionStart(Activity activity, String mobile, String weixin) {
        start(activity, MessageChatActivity.class, mobile, weixin);
    }

    static void start(Activity activity, Class<?> screen, String... params) {
        activity.startActivity(new Intent(activity, screen).putExtra("params", params));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        String[] params = getIntent().getStringArrayExtra("params");
        for (int i = 0; params != null && i < params.length; i++) {
            text.append("\nparam").append(i + 1).append(": ").append(params[i]);
        }
        for (Map.Entry<String, String> e : ChatManager.getInstance().getHeadParams().entrySet()) {
            text.append('\n').append(e.getKey()).append(": ").append(e.getValue());
        }
        TextView tv = new TextView(this);
        tv.setText(text);
        ScrollView root = new ScrollView(this);
        root.addView(tv);
        setContentView(root);
    }
}
