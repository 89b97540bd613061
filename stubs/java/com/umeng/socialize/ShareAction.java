// Stand-in for Umeng share: hands a web link to Android's share sheet; UMShareAPI.onActivityResult
// reports how it ended.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        try {
            // The platform goes only to the callbacks; the link opens Android's share sheet, where
            // Umeng would share through that platform's app.
            activity.startActivityForResult(Intent.createChooser(web.toIntent(), null), UMShareAPI.REQUEST_SHARE);
            UMShareAPI.pending = this;
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(platform, e);
        }
    }

    void finished(boolean ok) {
        if (listener == null) return;
        if (ok) listener.onResult(platform);
        else listener.onCancel(platform);
    }
}
