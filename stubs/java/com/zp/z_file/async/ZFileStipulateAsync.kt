// Stand-in for ZFileManager's ZFileStipulateAsync: scans the device storage for files with the given
// suffixes off the main thread and answers on it.
package com.zp.z_file.async

import android.content.Context
import android.os.Environment
import androidx.core.content.ContextCompat
import com.zp.z_file.content.ZFileBean
import kotlin.concurrent.thread

class ZFileStipulateAsync(private val context: Context, private val block: (MutableList<ZFileBean>?) -> Unit) {

    fun start(filterArray: Array<String>) {
        val suffixes = filterArray.map { it.lowercase() }
        thread {
            val list = Environment.getExternalStorageDirectory().walkTopDown()
                .onEnter { !it.name.startsWith(".") }
                .filter { it.isFile && it.extension.lowercase() in suffixes }
                .map { ZFileBean(it.name, it.path) }.toMutableList()
            ContextCompat.getMainExecutor(context).execute { block(list) }
        }
    }
}
