/*
 * Builds the open helper that DaoManager uses and decides what happens when the schema version
 * changes. An upgrade from version 4 hands six DAO classes to MigrationHelper. An upgrade from
 * version 3 or lower hands over only the file, dir and cache DAOs. A version change that is not an
 * increase drops every table and recreates them through onCreate.
 */
package com.solvodor.scanner.db.move;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solvodor.scanner.db.CacheEntityDao;
import com.solvodor.scanner.db.DaoMaster;
import com.solvodor.scanner.db.DirEntityDao;
import com.solvodor.scanner.db.DocEntityDao;
import com.solvodor.scanner.db.FileEntityDao;
import com.solvodor.scanner.db.FolderEntityDao;
import com.solvodor.scanner.db.NewFileEntityDao;

import org.greenrobot.greendao.database.Database;

public class MyDevOpenHelper extends DaoMaster.OpenHelper {

    public MyDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");

        //升级表结构
        if (newVersion > oldVersion) {
            // An upgrade that starts from version 5 or above matches neither branch, so no table
            // is migrated or dropped.
            if (oldVersion == 4) {
                MigrationHelper.getInstance().migrate(db,
                        FileEntityDao.class,
                        DirEntityDao.class,
                        CacheEntityDao.class,
                        NewFileEntityDao.class,
                        DocEntityDao.class,
                        FolderEntityDao.class);
            } else if (oldVersion <= 3) {
                MigrationHelper.getInstance().migrate(db,
                        FileEntityDao.class,
                        DirEntityDao.class,
                        CacheEntityDao.class);
            }
        } else {
            //如果新版本version不大于旧版version，需要重新创建表格
            DaoMaster.dropAllTables(db, true);
            // Recreates the schema right after the drop so that the tables exist again before the
            // database is used.
            onCreate(db);
        }
    }

}
