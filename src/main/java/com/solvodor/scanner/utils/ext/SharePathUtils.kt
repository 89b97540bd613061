/*
 * Turns a local file path into a Uri that can be handed to another app for sharing.
 * filePathToShareUri first calls getFileUri and returns null if that fails. On Android Q and later
 * it copies the file's bytes into a new MediaStore Downloads entry and returns that entry only if
 * the copy succeeds. On N through P it returns a FileProvider content Uri, and below N a plain
 * file Uri.
 */
package com.solvodor.scanner.utils.ext

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

/**
 * @brief 分享相关地址获取
 */
object SharePathUtils {

    /**
     * 获取外部 run path
     *
     * @param filePath
     */
    fun getFileUri(context: Context, filePath: String): Uri? {
        val fileName = FileUtils.getFileName(filePath)
        // Below Q, this only builds a file Uri under the app-specific external Downloads directory
        // of the first volume, and nothing is written there. On Q and later, each call inserts a
        // new MediaStore row, and insert returns null on failure.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val saveFile = File(ContextCompat.getExternalFilesDirs(
                context, Environment.DIRECTORY_DOWNLOADS
            ).firstOrNull().toString() + File.separator + fileName)
            Uri.fromFile(saveFile)
        } else {
            val resolver = context.contentResolver
            val values = ContentValues()
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName)
            values.put(
                MediaStore.Files.FileColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            )
            resolver.insert(
                MediaStore.Files.getContentUri("external"),
                values
            )
        }
    }

    /**
     * 拷贝本地文件到外部存储地址
     *
     * @param filePath
     * @param externalUri
     */
    fun copySandFileToExternalUri(
        context: Context,
        filePath: String?,
        externalUri: Uri?
    ): Boolean {
        var inputStream: FileInputStream? = null
        var outputStream: OutputStream? = null
        return try {
            val resolver = context.contentResolver
            // A null externalUri throws here, and the catch turns that into false.
            outputStream = resolver.openOutputStream(externalUri!!)
            val file = File(filePath)
            // If the source file does not exist, nothing is copied and the method still returns
            // true.
            if (file.exists()) {
                inputStream = FileInputStream(file)
                // Copies in 1 KB chunks, flushing after each write.
                val buffer = ByteArray(1024)
                var read: Int
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream!!.write(buffer, 0, read)
                    outputStream.flush()
                }
            }

            // if no exception throw, copy success.
            true
        } catch (e: Exception) {
            LogUtils.e("copy SandFile To ExternalUri. e = $e")
            false
        } finally {
            // A failure while closing is only logged and does not change the value already
            // returned.
            try {
                if (outputStream != null) {
                    outputStream.close()
                }
                inputStream?.close()
                LogUtils.e(" input stream and output stream close successful.")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(" input stream and output stream close fail. e = $e")
            }
        }
    }

    fun filePathToShareUri(context: Context, filePath: String): Uri? {
        val externalUri = SharePathUtils.getFileUri(context, filePath)
                ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The MediaStore Uri is returned only when the copy succeeded; otherwise the result is
            // null.
            return if (SharePathUtils.copySandFileToExternalUri(context, filePath, externalUri)) externalUri else null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared in the app manifest, or
            // getUriForFile throws.
            val authority =context.packageName + ".fileprovider"
            FileProvider.getUriForFile(
                context,
                authority,
                File(filePath)
            )
        } else {
            // Below N, the plain file Uri is returned directly.
            Uri.fromFile(File(filePath))
        }
    }
}
