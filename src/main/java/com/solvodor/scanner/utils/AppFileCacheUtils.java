package com.solvodor.scanner.utils;

import com.solvodor.scanner.App;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

// TEMP placeholder for integration: copies into the app's use_dir, "" on failure.
public class AppFileCacheUtils {
    public static String copyUseImage(String path) {
        File dir = new File(App.getInstance().getFilesDir(), "use_dir");
        File dest = new File(dir, System.nanoTime() + "_" + new File(path).getName());
        try {
            dir.mkdirs();
            Files.copy(new File(path).toPath(), dest.toPath());
            return dest.getPath();
        } catch (IOException e) {
            return "";
        }
    }
}
