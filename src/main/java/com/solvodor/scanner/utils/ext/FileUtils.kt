package com.solvodor.scanner.utils.ext

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import java.io.File

/**
 * @brief 选择文件返回的 Uri 转 File
 */
object FileUtils {

    /**
     * 无法解析时返回路径为空的 File
     */
    fun getFile(context: Context, uri: Uri): File = UriUtils.uri2File(uri) ?: File("")
}
