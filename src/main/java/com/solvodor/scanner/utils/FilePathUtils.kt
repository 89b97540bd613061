/*
 * Copies the content behind a URI string into a new file in the app cache and returns its absolute
 * path. Any failure shows a toast and returns an empty string.
 */
package com.solvodor.scanner.utils

import android.net.Uri
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.ToastUtils
import com.solvodor.scanner.App
import java.io.File
import java.io.FileOutputStream

object FilePathUtils {

    fun copyUriToCache(uriString: String): String {
        val uri = Uri.parse(uriString)
        val context = App.getInstance()
        val contentResolver = context.contentResolver
        try {
            // When openInputStream returns null, the code skips this block and reaches the toast
            // below. The extension comes from the resolver's MIME type and defaults to jpg when
            // none maps.
            contentResolver.openInputStream(uri)?.use { inputStream ->
                val fileExension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)) ?: "jpg"
                val cacheFile = File(context.cacheDir, "cache_${System.currentTimeMillis()}.$fileExension")
                FileOutputStream(cacheFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
                return cacheFile.absolutePath
            }
        } catch (e: Exception) {
            ToastUtils.showLong("图片路径异常，请重新选择图片!")
            return ""
        }
        ToastUtils.showLong("图片路径异常，请重新选择图片!")
        return ""

    }


}
