/*
 * Builds a cache.db at an older schema version by hand, then reads it through the database
 * managers so that MyDevOpenHelper.onUpgrade runs, and checks which rows and columns survive.
 * oldDb closes the database the app already opened, deletes the file, recreates it empty and sets
 * its version. Each test then creates its legacy tables, inserts rows and closes the handle before
 * the first manager call reopens the file.
 */
package com.solvodor.scanner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.solvodor.scanner.App;
import com.solvodor.scanner.db.util.DaoManager;
import com.solvodor.scanner.db.util.DbDirManager;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbFileManager;
import com.solvodor.scanner.db.util.DbFolderManager;

import java.io.File;

import org.junit.Test;

/** An older cache.db is opened through DaoManager, so MyDevOpenHelper.onUpgrade runs. */
public class MigrationTest extends DbTestBase {

    /**
     * The caller must create its tables and close the returned handle before the first manager
     * query, because that query is what reopens the file through DaoManager.
     */
    private static SQLiteDatabase oldDb(int version) {
        // the real App opens the database in onCreate: start from an old file instead
        DaoManager.getInstance().closeDataBase();
        // Deleting the file first leaves no tables from App's own onCreate, so only the tables the
        // test creates exist at the old version.
        App.getInstance().deleteDatabase("cache.db");
        File path = App.getInstance().getDatabasePath("cache.db");
        path.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        // setVersion writes the SQLite user_version, which the open helper compares with its
        // schema version to decide whether onUpgrade runs.
        db.setVersion(version);
        return db;
    }

    @Test
    public void version3KeepsDirsAndFilesAndGainsTheNewTables() {
        SQLiteDatabase db = oldDb(3);
        db.execSQL("CREATE TABLE DIR_ENTITY (_id INTEGER PRIMARY KEY, TITLE TEXT, CREATE_TIME INTEGER)");
        db.execSQL("CREATE TABLE FILE_ENTITY (_id INTEGER PRIMARY KEY, TITLE TEXT, CUT_IMG_PATH TEXT, DIR_ID INTEGER)");
        db.execSQL("INSERT INTO DIR_ENTITY VALUES (?, ?, ?)", new Object[]{4, "old dir", 10});
        // The cut path "a###b" must come back unchanged, and DIR_ID 4 links this file to the dir
        // inserted just above.
        db.execSQL("INSERT INTO FILE_ENTITY VALUES (?, ?, ?, ?)", new Object[]{9, "scan", "a###b", 4});
        db.close();

        assertEquals("old dir", DbDirManager.queryAll().get(0).getTitle());
        FileEntity file = DbFileManager.queryDirFiles(4L).get(0);
        assertEquals("a###b", file.getCutImgPath());
        // The version-3 FILE_ENTITY had no TYPE column, so a column added by the upgrade reads
        // null for this old row.
        assertNull(file.getType());
        assertEquals(1, DbDirManager.queryAll().get(0).getFiles().size());
        // The folder and doc tables did not exist at version 3, so after the upgrade they are
        // present and empty.
        assertEquals(0, DbFolderManager.queryFolderAll().size());
        assertEquals(0, DbDocManager.queryDocFiles(null).size());
    }

    @Test
    public void version4KeepsDocsAndAddsMissingColumns() {
        SQLiteDatabase db = oldDb(4);
        db.execSQL("CREATE TABLE DOC_ENTITY (LOCAL_ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, FILE_COUNT INTEGER, STATUS INTEGER, CREATE_TIME INTEGER)");
        // LOCAL_ID is given explicitly as 3, which seeds the AUTOINCREMENT sequence.
        db.execSQL("INSERT INTO DOC_ENTITY VALUES (?, ?, ?, ?, ?)", new Object[]{3, "kept", 1, 1, 10});
        db.close();

        DocEntity doc = DbDocManager.queryDocFiles(null).get(0);
        assertEquals(3L, (long) doc.getLocalId());
        assertEquals("kept", doc.getName());
        assertNull(doc.getSyncType());
        long next = DbDocManager.insert(null, "new", null);
        // The sequence continues after the kept row, so the next insert gets 3 + 1 = 4.
        assertEquals(4L, next);
    }
}
