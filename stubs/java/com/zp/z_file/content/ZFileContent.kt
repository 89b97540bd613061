// Stand-in for ZFileManager (com.zp.z_file): a picked or found file, and the picker's settings.
package com.zp.z_file.content

class ZFileBean(var fileName: String, var filePath: String)

class ZFileConfiguration {
    var boxStyle = 1
    /** most files picked at once */
    var maxLength = 9
    var maxLengthStr = ""
    /** largest file, in MB */
    var maxSize = 10
    var clickAndAutoSelected = false
    var needTwiceClick = true
    /** suffixes shown, all when null */
    var fileFilterArray: Array<String>? = null
    var titleGravity = 0
    var authority = ""
}

val zFileConfig get() = ZFileConfiguration()
