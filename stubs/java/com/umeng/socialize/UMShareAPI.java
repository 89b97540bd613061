// Stand-in for Umeng share (com.umeng.socialize): no QQ/WeChat sign-in here, so getPlatformInfo answers
// onError; shares go to Android's share sheet (ShareAction) and end in onActivityResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final int REQUEST_SHARE = 20230;
    /** the share waiting for the share sheet to close */
    static ShareAction pending;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No sign-in here, so no sign-in setting applies. */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 2, new UnsupportedOperationException("sign-in with " + platform + " is not available"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || pending == null) return;
        ShareAction action = pending;
        pending = null;
        action.finished(resultCode == Activity.RESULT_OK);
    }
}
