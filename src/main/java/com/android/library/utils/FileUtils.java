package com.android.library.utils;

import java.io.File;

// TEMP placeholder for integration.
public class FileUtils {
    public static boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
