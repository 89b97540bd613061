// Stand-in for ZFileManager's DSL (com.zp.z_file.dsl): zfile { config { } result { } } hands on to the
// system document picker and answers with local copies of the picked files.
package com.zp.z_file.dsl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import java.io.File
import kotlin.concurrent.thread

class ZFileDsl internal constructor() {
    internal var config = ZFileConfiguration()
    internal var result: ((MutableList<ZFileBean>?) -> Unit)? = null
}

fun ZFileDsl.config(block: () -> ZFileConfiguration) {
    config = block()
}

fun ZFileDsl.result(block: (MutableList<ZFileBean>?) -> Unit) {
    result = block
}

fun zfile(activity: ComponentActivity, block: ZFileDsl.() -> Unit) {
    val dsl = ZFileDsl().apply(block)
    val config = dsl.config
    val suffixes = config.fileFilterArray?.map { it.lowercase() }
    val mimeTypes = suffixes?.mapNotNull { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxLength > 1)
    if (!mimeTypes.isNullOrEmpty()) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
    lateinit var launcher: ActivityResultLauncher<Intent>
    launcher = activity.activityResultRegistry.register("zfile#" + System.nanoTime(), ActivityResultContracts.StartActivityForResult()) { r ->
        launcher.unregister()
        val data = r.data
        val uris = if (r.resultCode != Activity.RESULT_OK || data == null) emptyList()
        else data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
        thread {
            val list = uris.asSequence().mapNotNull { copy(activity, it, suffixes, config.maxSize) }.take(config.maxLength).toMutableList()
            activity.runOnUiThread { dsl.result?.invoke(list) }
        }
    }
    launcher.launch(intent)
}

/** Copies a picked document into the app cache; null when its suffix or size is not allowed. */
private fun copy(activity: Activity, uri: Uri, suffixes: List<String>?, maxSizeMb: Int): ZFileBean? {
    val resolver = activity.contentResolver
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment?.substringAfterLast('/') ?: return null
    if (suffixes != null && name.substringAfterLast('.', "").lowercase() !in suffixes) return null
    // Each copy lands in cacheDir/zfile under its display name, so two picks with the same name
    // share one path and the later overwrites the earlier; ZFileManager itself lists device
    // storage and hands back the picked file's own path, with no copy.
    val file = File(activity.cacheDir, "zfile/$name").apply { parentFile?.mkdirs() }
    val input = resolver.openInputStream(uri) ?: return null
    input.use { i -> file.outputStream().use { i.copyTo(it) } }
    if (file.length() > maxSizeMb * 1024L * 1024L) return null.also { file.delete() }
    return ZFileBean(name, file.path)
}
