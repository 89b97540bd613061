/*
 * Runs an asynchronous ZFileStipulateAsync file query using the given filter array. Before the
 * caller's callback receives the list, only entries whose path contains one of the given path
 * fragments are kept.
 */
package com.solvodor.scanner.utils

import android.content.Context
import com.zp.z_file.async.ZFileStipulateAsync
import com.zp.z_file.content.ZFileBean

object LocalFileManager {

    /**
     * 查询手机所有文件（指定条件）
     * @param filterArray 过滤条件
     */
    fun queryStipulateAsync(context: Context, filterArray: Array<String>, paths: ArrayList<String>?, result: ((list: MutableList<ZFileBean>?) -> Unit)) {
        ZFileStipulateAsync(context) { list ->
            result.invoke(getPathList(list, paths))
        }.start(filterArray)
    }


    /**
     * 获取需要的path文件路径
     */
    fun getPathList(
            list: MutableList<ZFileBean>?,
            paths: ArrayList<String>?
    ): MutableList<ZFileBean>? {
        // Filters the list in place. A null paths list leaves it unchanged, while an empty one
        // removes every entry because isExclude stays true.
        if (list != null && list.size > 0 && paths != null) {
            // Walks backwards so that removeAt does not shift entries that are still to be
            // visited.
            for (index in list.size - 1 downTo 0) {
                val bean = list[index]
                var isExclude = true
                for (path in paths) {
                    if (isExclude) {
                        // 包含任一指定路径则保留
                        isExclude = !bean.filePath.contains(path, true)
                    }
                }
                if (isExclude) {
                    list.removeAt(index)
                }
            }
        }
        return list
    }
}
