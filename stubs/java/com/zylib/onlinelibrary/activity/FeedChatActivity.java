package com.zylib.onlinelibrary.activity;

import android.app.Activity;

/**
 * Stand-in for the feedback chat of the maker's online customer-service library: like
 * MessageChatActivity, it only shows the parameters it was opened with.
 */
public class FeedChatActivity extends MessageChatActivity {

    public static void actionStart(Activity activity, String mobile, String qq, String weixin) {
        start(activity, FeedChatActivity.class, mobile, qq, weixin);
    }
}
