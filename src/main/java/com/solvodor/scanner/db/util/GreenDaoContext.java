/*
 * Redirects database files opened through this context to a scanner/db folder on external storage.
 * getDatabasePath builds that folder and an empty file for the given name. Both
 * openOrCreateDatabase overloads then open whatever path it returns. It wraps the application
 * instance, so it can be created without passing a context in.
 */
package com.solvodor.scanner.db.util;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.solvodor.scanner.App;

import java.io.File;
import java.io.IOException;

/**
 * 功能：建立自定义路径下的db文件
 */
@SuppressWarnings("All")
public class GreenDaoContext extends ContextWrapper {

    /**
     * Relative folder placed under the external storage root. File.separator keeps it valid on the
     * running system.
     */
    private final String CUSTOM_CATALOG = "scanner" + File.separator + "db";

    public GreenDaoContext() {
        super(App.getInstance());
    }

    @Override
    public File getDatabasePath(String name) {
        //SD卡位置
        String dirPath = Environment.getExternalStorageDirectory().getPath();
        // With no storage path the method returns null rather than the default database path.
        if (TextUtils.isEmpty(dirPath)) {
            Log.e("error", "SD卡不存在,请添加SD卡");
            return null;
        }

        File sdcardFile = new File(dirPath);
        if (!sdcardFile.exists())
            sdcardFile.mkdirs();

        StringBuffer path = new StringBuffer();
        path.append(sdcardFile.getPath());
        path.append(File.separator);
        path.append(CUSTOM_CATALOG);
        // dirDBpath is taken before the name is appended, so one buffer yields both the folder and
        // the file path. For example, root/scanner/db and root/scanner/db/notes.db.
        String dirDBpath = path.toString(), dbPath;
        dbPath = path.append(File.separator).append(name).toString();

        File dirFile = new File(dirDBpath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        boolean isFileCreateSuccess = false;
        File dbFile = new File(dbPath);
        if (!dbFile.exists()) {
            try {
                isFileCreateSuccess = dbFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            isFileCreateSuccess = true;
        }
        // If createNewFile returned false or threw, the app's default database path is used
        // instead.
        return isFileCreateSuccess ? dbFile : super.getDatabasePath(name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }
}
