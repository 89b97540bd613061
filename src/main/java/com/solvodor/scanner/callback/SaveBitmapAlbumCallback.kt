/*
 * Callback hooks that run around saving an image to an album.
 */
package com.solvodor.scanner.callback

/**
 * 保存图片到指定相册回调
 */
interface SaveBitmapAlbumCallback {
    /**
     * 保存开始
     */
    fun saveStart()
    /**
     * 保存结束
     */
    fun saveEnd()

    /**
     * It has an empty default, so implementers may leave it out.
     */
    fun saveError(){}
}
