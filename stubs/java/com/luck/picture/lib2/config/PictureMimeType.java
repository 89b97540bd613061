// Stand-in for PictureSelector's PictureMimeType: the kinds of media the picker shows.
package com.luck.picture.lib2.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
