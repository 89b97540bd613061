// Stand-in for ZFileManager's ZFileHelp: the file type of a path, by its suffix.
package com.zp.z_file.util

object ZFileHelp {
    fun getFileTypeBySuffix(filePath: String) = filePath.substringAfterLast('/').substringAfterLast('.', "").lowercase()
}
