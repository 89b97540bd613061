/*
 * Checks folder storage through DbFolderManager and how a folder's sync state follows its docs and
 * pages. Tests insert folders, soft- and hard-delete them, and feed server replies through
 * updataSynFolder and updataSynDoc. They then load folders by local id and check syncType,
 * postSync and listings. syncedFolder and markSynced give a folder that already has a server id
 * and synced state; DbDocManagerTest uses them too.
 */
package com.solvodor.scanner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvodor.scanner.App;
import com.solvodor.scanner.db.util.DaoManager;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbFolderManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DbFolderManagerTest extends DbTestBase {

    @Test
    public void foldersAreListedWhileConverterFolderIsMadeOnceAndNeverQueued() {
        long a = DbFolderManager.insert(folder("A"));
        // The second call returns the same id, so the converter folder is made once.
        // queryFolderAll counts it along with A, giving 2, while the sync queue holds A alone.
        long converter = DbFolderManager.getConverterDir();
        assertEquals(converter, DbFolderManager.getConverterDir());
        reload();

        assertEquals(1, DbFolderManager.queryFolderByName("A").size());
        assertEquals(2, DbFolderManager.queryFolderAll().size());
        List<FolderEntity> queued = DbFolderManager.querySynFolderAll();
        assertEquals(1, queued.size());
        assertEquals(a, (long) queued.get(0).getLocalId());
        assertTrue(queued.get(0).isPostSync());

        // once the user has deleted it, converted files go to a new one
        DbFolderManager.deleteStatusKey(converter, false);
        assertNotEquals(converter, DbFolderManager.getConverterDir());
    }

    @Test
    public void softDeleteMarksFolderDocsAndPagesAndHardDeleteRemovesThem() throws Exception {
        long id = DbFolderManager.insert(folder("F"));
        App.getInstance().dirId = id;
        long doc = DbDocManager.insertImgs(0, false, "Doc", page("a", 0), page("b", 1));

        // A soft delete sets the folder's syncType to 2 and the doc's status to 2, and hides the
        // doc. Both pages stay findable through queryNewFileSize with 2.
        DbFolderManager.deleteStatusKey(id, false);
        reload();
        assertTrue(DbFolderManager.queryFolderAll().isEmpty());
        assertEquals(2, (int) load(id).getSyncType());
        assertEquals(2, (int) DbDocManager.queryDocKey(doc).getStatus());
        assertTrue(DbDocManager.queryDocFiles(id).isEmpty());
        assertEquals(2, DbNewFilemanager.queryNewFileSize(doc, 2).size());

        // A hard delete removes the folder, its doc and every page row.
        DbFolderManager.deleteByKey(id, false);
        reload();
        assertNull(load(id));
        assertNull(DbDocManager.queryDocKey(doc));
        assertTrue(DaoManager.getInstance().getDaoSession().getNewFileEntityDao().loadAll().isEmpty());
    }

    @Test
    public void folderIsQueuedByAPageEditAndSyncedOnceNoDocIsPending() throws Exception {
        long id = syncedFolder("F", 7L);
        App.getInstance().dirId = id;
        long doc = DbDocManager.insertImgs(0, false, "Doc", page("a", 0));
        // Adding a doc to a synced folder puts the folder's syncType back to 0.
        assertEquals(0, (int) load(id).getSyncType());

        // the server answers the doc upload: doc synced, and with it its folder
        DocEntity reply = new DocEntity();
        reply.setLocalId(doc);
        reply.setServerId(100L);
        // The reply names the folder's server id 7 as its parent. After it, the doc and the folder
        // both read syncType 1 and postSync is false.
        reply.parentServerId = 7L;
        DbDocManager.updataSynDoc(new ArrayList<>(Arrays.asList(reply)));
        reload();
        assertEquals(1, (int) DbDocManager.queryDocKey(doc).getSyncType());
        assertEquals(1, (int) load(id).getSyncType());
        assertFalse(load(id).isPostSync());

        // editing a page queues page, doc and folder again
        NewFileEntity p = DbNewFilemanager.queryNewFiles(doc).get(0);
        p.setOcrResult("text");
        // Saving a page edit resets the doc and the folder to syncType 0.
        DbNewFilemanager.updateData(p);
        reload();
        assertEquals("text", DbNewFilemanager.queryNewFiles(doc).get(0).getOcrResult());
        assertEquals(0, (int) DbDocManager.queryDocKey(doc).getSyncType());
        assertEquals(0, (int) load(id).getSyncType());
    }

    static long syncedFolder(String name, long serverId) {
        // Inserts the folder, sets the server id on the loaded copy and passes it through
        // markSynced, returning the local id.
        long id = DbFolderManager.insert(folder(name));
        FolderEntity f = load(id);
        f.setServerId(serverId);
        markSynced(f);
        return id;
    }

    /** The server's answer to a folder upload. */
    static void markSynced(FolderEntity f) {
        // Only local id, server id and version 1 go on the reply; the folder passed in is not
        // itself handed to updataSynFolder.
        FolderEntity reply = new FolderEntity();
        reply.setLocalId(f.getLocalId());
        reply.setServerId(f.getServerId());
        reply.setVersion(1);
        DbFolderManager.updataSynFolder(Arrays.asList(reply));
    }

    static FolderEntity load(long id) {
        // Returns null once a folder has been hard-deleted, as the delete test checks.
        return DbFolderManager.queryLocalId(id);
    }
}
