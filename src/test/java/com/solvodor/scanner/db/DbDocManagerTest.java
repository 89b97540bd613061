/*
 * Checks the document store through DbDocManager and DbNewFilemanager: inserting scanned pages as
 * a document, reordering pages, soft delete, and merging upload replies and pulls from the server.
 * Each test writes, reloads, then checks names, counts, page orders and the status and syncType
 * values. Folders come from DbFolderManagerTest's helpers, and App's dirId picks the folder that
 * new docs go into. Small helpers build reply and pulled entities with a few fields set, and map
 * lists to ids, names or orders for list equality.
 */
package com.solvodor.scanner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solvodor.scanner.App;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DbDocManagerTest extends DbTestBase {

    @Test
    public void insertImgsStoresDocWithCopiedPagesAndListsIt() throws Exception {
        NewFileEntity first = page("a", 0);
        String original = first.getFilePath();
        // Two pages go in and a positive local id comes back. The doc is expected to be named Doc
        // A, with fileCount 2 and syncType 0.
        long id = DbDocManager.insertImgs(0, false, "Doc A", null, -1, first, page("b", 1));
        assertTrue(id > 0);
        reload();

        DocEntity doc = DbDocManager.queryDocKey(id);
        assertEquals("Doc A", doc.getName());
        assertEquals(2, (int) doc.getFileCount());
        assertEquals(0, (int) doc.getSyncType());
        List<NewFileEntity> pages = DbNewFilemanager.queryAscNewFiles(id);
        assertEquals(2, pages.size());
        // pages point at copies in the app's folder, the cover is the first copy
        assertNotEquals(original, pages.get(0).getFilePath());
        assertTrue(new File(pages.get(0).getFilePath()).exists());
        assertEquals(pages.get(0).getFilePath(), doc.getCover());
        assertEquals(pages, doc.getFiles());

        // queryDocFiles(null) lists just this doc. The name search matches substrings, so "oc"
        // finds "Doc A" while "x" finds nothing.
        assertEquals(Arrays.asList(id), ids(DbDocManager.queryDocFiles(null)));
        assertEquals(1, DbDocManager.queryDocLikeName("oc").size());
        assertTrue(DbDocManager.queryDocLikeName("x").isEmpty());
    }

    @Test
    public void reorderRenumbersAndMarksPagesDocAndFolderChanged() throws Exception {
        // A synced folder with server id 50 is made the current folder so the doc and its pages
        // are stored in it.
        long folderId = DbFolderManagerTest.syncedFolder("F", 50L);
        App.getInstance().dirId = folderId;
        long id = DbDocManager.insertImgs(0, false, "Doc", page("p0", null), page("p1", null), page("p2", null));
        // first page without order: pages are numbered 0..n-1 in their stored order
        List<NewFileEntity> pages = DbNewFilemanager.queryAscNewFiles(id);
        reload();
        assertEquals(Arrays.asList(0, 1, 2), orders(DbNewFilemanager.queryAscNewFiles(id)));

        // the detail screen drags p2 to the front and renumbers all but its trailing placeholder
        List<NewFileEntity> dragged = new ArrayList<>(Arrays.asList(pages.get(2), pages.get(0), pages.get(1), new NewFileEntity()));
        // The loop stops one short, so the trailing empty entity gets no order. For p2, p0, p1 the
        // orders become 0, 1 and 2.
        for (int i = 0; i < dragged.size() - 1; i++) dragged.get(i).setTheOrder(i);
        DbNewFilemanager.updateTheOrder(dragged);
        reload();

        List<NewFileEntity> now = DbNewFilemanager.queryAscNewFiles(id);
        assertEquals(Arrays.asList("p2", "p0", "p1"), names(now));
        // After the reorder, every page, the doc and its folder all carry syncType 2.
        for (NewFileEntity p : now) assertEquals(2, (int) p.getSyncType());
        assertEquals(2, (int) DbDocManager.queryDocKey(id).getSyncType());
        assertEquals(2, (int) DbFolderManagerTest.load(folderId).getSyncType());
    }

    @Test
    public void softDeleteHidesDocAndPagesButQueuesThemForSync() throws Exception {
        // Two synced folders are made so the test can tell which one the delete queues; other must
        // keep syncType 1.
        long other = DbFolderManagerTest.syncedFolder("other", 60L);
        long folderId = DbFolderManagerTest.syncedFolder("F", 61L);
        App.getInstance().dirId = folderId;
        long id = DbDocManager.insertImgs(0, false, "Doc", page("a", 0), page("b", 1));
        DbDocManager.insertImgs(0, false, "Kept", page("c", 0));
        // The folder is marked synced again after the inserts, so its final syncType 0 can only
        // come from the delete.
        DbFolderManagerTest.markSynced(DbFolderManagerTest.load(folderId));

        DbDocManager.deleteStatusKey(id, false);
        reload();

        DocEntity doc = DbDocManager.queryDocKey(id);
        // A soft-deleted doc gets status 2 and a deleteTime. It drops out of the folder listing
        // and queryNewFiles, but queryNewFileSize with 2 and both sync queries still find it.
        assertEquals(2, (int) doc.getStatus());
        assertNotNull(doc.getDeleteTime());
        assertEquals(Arrays.asList("Kept"), docNames(DbDocManager.queryDocFiles(folderId)));
        assertTrue(DbNewFilemanager.queryNewFiles(id).isEmpty());
        assertEquals(2, DbNewFilemanager.queryNewFileSize(id, 2).size());
        assertTrue(ids(DbDocManager.querySynDocAll()).contains(id));
        assertEquals(2, DbNewFilemanager.querySynDocFileAll(id).size());
        // the doc's own folder is queued again, not the folder whose key equals the doc's
        assertEquals(0, (int) DbFolderManagerTest.load(folderId).getSyncType());
        assertEquals(1, (int) DbFolderManagerTest.load(other).getSyncType());
    }

    @Test
    public void pullRestoresSyncedDocButKeepsPendingLocalChanges() throws Exception {
        // Both docs get server ids 900 and 901. Old is then soft-deleted and the deletion
        // acknowledged, and Mine is renamed locally, so before the pull only Mine 2 is listed.
        long deleted = DbDocManager.insertImgs(0, false, "Old", null, -1, page("a", 0));
        long renamed = DbDocManager.insertImgs(0, false, "Mine", null, -1, page("b", 0));
        DbDocManager.updataSynDoc(Arrays.asList(reply(deleted, 900L), reply(renamed, 901L)));
        DbDocManager.deleteStatusKey(deleted, false);
        DbDocManager.updataSynDoc(Arrays.asList(reply(deleted, 900L)));
        DocEntity mine = DbDocManager.queryDocKey(renamed);
        mine.setName("Mine 2");
        DbDocManager.updateData(mine, 2);
        // Folder 70 exists before the pull so that doc 902's folderServerId of 70 can be matched
        // to it.
        long folderId = DbFolderManagerTest.syncedFolder("F", 70L);
        assertEquals(Arrays.asList("Mine 2"), docNames(DbDocManager.queryDocFiles(null)));

        // the recycle bin restored doc 900; the next pull brings 900, 901 and a new 902
        List<DocEntity> pulled = new ArrayList<>(Arrays.asList(server(900L, "Old", null), server(901L, "Theirs", null), server(902L, "New", 70L)));
        // The pull matches docs by server id. 900 returns with status 1 and syncType 1. 901 keeps
        // the local name Mine 2 and syncType 2 despite the server's Theirs. 902 is added under
        // folder 70.
        DbDocManager.insertSynAll(pulled);
        reload();

        DocEntity restored = DbDocManager.queryDocKey(deleted);
        assertEquals(1, (int) restored.getStatus());
        assertEquals(1, (int) restored.getSyncType());
        assertEquals("Mine 2", DbDocManager.queryDocKey(renamed).getName());
        assertEquals(2, (int) DbDocManager.queryDocKey(renamed).getSyncType());
        assertEquals(Arrays.asList("New"), docNames(DbDocManager.queryDocFiles(folderId)));
        assertEquals(2, DbDocManager.queryDocFiles(null).size());
    }

    @Test
    public void uploadRepliesReachTheirOwnDocsWhateverTheirOrder() throws Exception {
        long a = DbDocManager.insertImgs(0, false, "A", null, -1, page("a", 0));
        long b = DbDocManager.insertImgs(0, false, "B", null, -1, page("b", 0));
        // The replies arrive in reverse order, and each one must still reach the doc named by its
        // local id.
        DbDocManager.updataSynDoc(Arrays.asList(reply(b, 901L), reply(a, 900L)));
        reload();
        assertEquals(900L, (long) DbDocManager.queryDocKey(a).getServerId());
        assertEquals(901L, (long) DbDocManager.queryDocKey(b).getServerId());
    }

    /**
     * An upload reply: local id, server id and version 1.
     */
    private static DocEntity reply(long localId, long serverId) {
        DocEntity d = new DocEntity();
        d.setLocalId(localId);
        d.setServerId(serverId);
        d.setVersion(1);
        return d;
    }

    /**
     * A pulled doc has no local id; it carries fileCount 1, the current time and an optional
     * folder server id.
     */
    private static DocEntity server(long serverId, String name, Long folderServerId) {
        DocEntity d = new DocEntity();
        d.setServerId(serverId);
        d.setName(name);
        d.setFileCount(1);
        d.setCreateTime(System.currentTimeMillis());
        d.setFolderServerId(folderServerId);
        return d;
    }

    /**
     * Maps docs to local ids so a whole listing can be compared with one equals.
     */
    static List<Long> ids(List<DocEntity> docs) {
        List<Long> out = new ArrayList<>();
        for (DocEntity d : docs) out.add(d.getLocalId());
        return out;
    }

    static List<String> docNames(List<DocEntity> docs) {
        List<String> out = new ArrayList<>();
        for (DocEntity d : docs) out.add(d.getName());
        return out;
    }

    private static List<String> names(List<NewFileEntity> pages) {
        List<String> out = new ArrayList<>();
        for (NewFileEntity p : pages) out.add(p.getName());
        return out;
    }

    private static List<Integer> orders(List<NewFileEntity> pages) {
        List<Integer> out = new ArrayList<>();
        for (NewFileEntity p : pages) out.add(p.getTheOrder());
        return out;
    }
}
