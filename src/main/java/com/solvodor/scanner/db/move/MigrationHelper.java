/*
 * Upgrades the database while keeping rows in the tables of the given DAO classes. Each existing
 * table is renamed to a _TEMP copy. DaoMaster then creates all tables with the current structure.
 * Columns found in both the new table and its copy are copied back, and then the copy is dropped.
 * The renames must run before table creation so the new tables take the original names. The
 * singleton keeps no state between calls.
 */
package com.solvodor.scanner.db.move;

import android.database.Cursor;
import android.text.TextUtils;

import com.solvodor.scanner.db.DaoMaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库升级：保留指定表的数据，按新结构重建表后拷回两边共有的列
 */
public class MigrationHelper {

    private static final String TEMP = "_TEMP";
    /**
     * Created on the first getInstance call. The synchronized method stops two threads from making
     * separate instances.
     */
    private static MigrationHelper instance;

    public static synchronized MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // Gets each table name from its DAO class, so callers pass DAO classes, not names.
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        //旧表改名为临时表
        for (String table : tables) {
            // A table that did not exist in the old version is not renamed. The copy loop below
            // then skips it, because its _TEMP table is absent.
            if (exists(db, table)) {
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + TEMP + "\"");
            }
        }
        //按新结构建表，旧版本没有的表也一并创建
        DaoMaster.createAllTables(db, true);
        //拷回共有的列并删除临时表
        for (String table : tables) {
            // Only tables that were renamed above have data to bring back.
            if (!exists(db, table + TEMP)) continue;
            List<String> columns = columns(db, table);
            // Keeps only the shared columns. Example: new columns (A, B, C) and old columns (A, B,
            // D) copy A and B. C is left to its default or null, and D's data is dropped.
            columns.retainAll(columns(db, table + TEMP));
            // With no shared columns no rows are copied, but the temp table is still dropped.
            if (!columns.isEmpty()) {
                // Quotes each name. Example: columns _id and NAME give "_id","NAME", used for both
                // the target list and the SELECT list.
                String list = "\"" + TextUtils.join("\",\"", columns) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + table + TEMP + "\"");
            }
            db.execSQL("DROP TABLE \"" + table + TEMP + "\"");
        }
    }

    private static boolean exists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            // COUNT(*) always returns one row, so a count above 0 means a table with that name
            // exists.
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                columns.add(c.getString(c.getColumnIndex("name")));
            }
        }
        return columns;
    }
}
