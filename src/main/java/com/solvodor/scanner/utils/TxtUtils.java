/*
 * Writes text to the path AppFileCacheUtils gives for fileName and returns that path, or null if
 * the write fails.
 */
package com.solvodor.scanner.utils;

import com.blankj.utilcode.util.FileIOUtils;

/**
 * 文本保存为文件（用于分享 txt/doc）
 */
public class TxtUtils {

    /**
     * @return 文件路径，写入失败返回 null
     */
    public static String saveTxt(String content, String fileName) {
        // Slashes become underscores so the name cannot add directory levels.
        String path = AppFileCacheUtils.getFileNamePath(fileName.replace("/", "_"));
        return FileIOUtils.writeFileFromString(path, content) ? path : null;
    }
}
