/*
 * Groups the conversion keys, the path-type codes and a database name prefix.
 */
package com.solvodor.scanner.common

/**
 * desc   : 转换常量
 */
object ConverterConstants {
    val CONVERTER_TYPE = "converter_type"

    val CONVERTER_PATH_TYPE = "converter_path_type"
    /**
     * Path-type codes run from 1 to 4. They are plain vals, so they are not inlined at use sites.
     */
    val CONVERTER_PATH_Lately = 1
    val CONVERTER_PATH_WX = 2
    val CONVERTER_PATH_QQ = 3
    val CONVERTER_PATH_WPS = 4


    /**
     * 数据库名称
     */
    val CONVERTER_DB_NAME = "scaner_converter_"

    /**
     * Built on first access as a mutable list holding a single 0, and shared by every caller in
     * the process.
     */
    val aaa by lazy {
        mutableListOf(0)
    }
}
