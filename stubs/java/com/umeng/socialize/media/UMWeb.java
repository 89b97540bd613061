// Stand-in for Umeng share: a web link to share, turned into an ACTION_SEND intent.
package com.umeng.socialize.media;

import android.content.ClipData;
import android.content.Intent;
import android.text.TextUtils;

public class UMWeb {
    private final String url;
    private String title, description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** title as subject, description and link as text, thumbnail as the share sheet's preview */
    public Intent toIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TITLE, title)
                .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(description) ? url : description + "\n" + url);
        if (thumb != null) {
            intent.setClipData(ClipData.newRawUri(title, thumb.uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }
}
