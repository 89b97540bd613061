// Stand-in for PictureSelector's LocalMedia: one picked image, its uri and its file in the app cache.
package com.luck.picture.lib2.entity;

public class LocalMedia {
    private final String path, realPath;
    private final boolean autoCorp;
    private String compressPath;

    public LocalMedia(String path, String realPath, boolean autoCorp) {
        this.path = path;
        this.realPath = realPath;
        this.autoCorp = autoCorp;
    }

    /** the picked uri */
    public String getPath() {
        return path;
    }

    /** the picked image's file */
    public String getRealPath() {
        return realPath;
    }

    /** the file copied from the uri, on every Android version here */
    public String getAndroidQToPath() {
        return realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    /** The system picker offers no "original image" choice. */
    public boolean isOriginal() {
        return false;
    }

    public String getOriginalPath() {
        return null;
    }

    public boolean isAutoCorp() {
        return autoCorp;
    }
}
