/*
 * Tests the document lists against a database seeded directly. doc() inserts a one-page document
 * and folder() a folder, and App.getInstance().dirId picks the folder doc() files into. The view
 * helpers find the main screen's tab fragments by tag and lay a RecyclerView out at a fixed size
 * so its rows exist. They look children up by resource name. rename, click and sheet act on the
 * most recent dialog, so each must follow the tap that opened it. The tests cover the recent list,
 * the all-documents list with its sort and grid toggles, and unique names on create and rename.
 * They also cover soft delete, moving, merging and search.
 */
package com.solvodor.scanner.ui.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.utils.SharedPreferencesHelper;
import com.solvodor.scanner.App;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbFolderManager;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.other.DocsDetailsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Recent documents, all documents & folders, create/rename/delete, move into a folder. */
public class DocumentsTest extends AppTestBase {

    /** A scanned document of one page, as CameraActivity's save leaves it. */
    public static long doc(String name) throws Exception {
        // System.nanoTime() in the name gives two documents with the same name separate files. The
        // content is just the name's bytes, not a real image.
        File f = new File(App.getInstance().getCacheDir(), name + System.nanoTime() + ".jpg");
        Files.write(f.toPath(), name.getBytes());
        NewFileEntity p = new NewFileEntity();
        p.setFilePath(f.getPath());
        p.setTheOrder(0);
        // The returned id is the document's local id, which queryDocKey and the assertions use.
        long id = DbDocManager.insertImgs(0, false, name, p);
        // The 5 ms pause keeps successive documents apart in time, so the newest-first orders
        // asserted below do not hinge on equal stamps.
        Thread.sleep(5);
        return id;
    }

    public static long folder(String name) {
        FolderEntity f = new FolderEntity();
        f.setName(name);
        return DbFolderManager.insert(f);
    }

    public static View tab(Activity main, int tab, String idName) {
        // Tab fragments carry the tag "tab" plus their index: tab 0 holds the recent list and tab
        // 1 all documents.
        View root = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab" + tab).getView();
        return root.findViewById(main.getResources().getIdentifier(idName, "id", main.getPackageName()));
    }

    public static View row(View list, int i, String idName) {
        RecyclerView rv = (RecyclerView) list;
        // findViewHolderForAdapterPosition only finds rows that have been laid out. Measuring and
        // laying the list out at 720×4000 px creates enough rows for the few positions these tests
        // use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        View r = rv.findViewHolderForAdapterPosition(i).itemView;
        // A null idName returns the whole row, for clicking it.
        return idName == null ? r : r.findViewById(r.getResources().getIdentifier(idName, "id", r.getContext().getPackageName()));
    }

    public static String title(View list, int i) {
        return ((TextView) row(list, i, "tv_title")).getText().toString();
    }

    /** Types into the shown FileRenameDialog and confirms. */
    public static void rename(String name) throws Exception {
        // Only the latest dialog is used, so rename must run right after the dialog it fills has
        // opened.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(d.getContext().getResources().getIdentifier("edt_content", "id", d.getContext().getPackageName()))).setText(name);
        click(d, "confirm");
    }

    public static void click(Dialog d, String idName) throws Exception {
        d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", d.getContext().getPackageName())).performClick();
        settle();
    }

    static Activity main() throws Exception {
        loginAsGuest();
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void homeListsRecentDocumentsNewestFirstAndOpensOne() throws Exception {
        // "old" is inserted before "new", so newest first puts "new" at row 0.
        doc("old");
        doc("new");
        Activity main = main();
        View list = tab(main, 0, "mRecyclerView");
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals("new", title(list, 0));
        row(list, 0, null).performClick();
        settle();
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DocsDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void allDocumentsListFoldersFirstSortToggleAndOpenAFolder() throws Exception {
        long f = folder("F");
        // With dirId set to the folder, "inside" is filed into F. Resetting dirId to null puts "a"
        // and "b" at the top level.
        App.getInstance().dirId = f;
        doc("inside");
        App.getInstance().dirId = null;
        doc("a");
        doc("b");
        // The sort is stored before the main screen starts, so the list is first built with mode
        // 1, under which "a" precedes "b".
        SharedPreferencesHelper.put("document_list_sort", 1);
        Activity main = tap(main(), "tab_emoji");
        View list = tab(main, 1, "mRecyclerView");
        // The count covers only the two top-level documents, not the folder or the document inside
        // it.
        assertEquals("All documents (2)", ((TextView) tab(main, 1, "tv_document_count")).getText().toString());
        assertEquals("F", title(list, 0));
        assertEquals("a", title(list, 1));
        // grid mode is kept for the next start
        tab(main, 1, "iv_document_switch_dir").performClick();
        settle();
        assertTrue(((RecyclerView) list).getLayoutManager() instanceof GridLayoutManager);
        // Switching to grid stores 1 under "document_switch_dir".
        assertEquals(1, SharedPreferencesHelper.get("document_switch_dir", 0));
        // sort by update time (third entry of the sort sheet): newest first
        tab(main, 1, "iv_document_sort_dir").performClick();
        settle();
        // The sort sheet's list is "rl_view" on the activity, and row 2 stores sort mode 3. Under
        // it the newer "b" comes right after the folder.
        row(main.findViewById(main.getResources().getIdentifier("rl_view", "id", main.getPackageName())), 2, null).performClick();
        settle();
        assertEquals(3, SharedPreferencesHelper.get("document_list_sort", 0));
        assertEquals("b", title(list, 1));
        // a folder opens its own list
        row(list, 0, null).performClick();
        settle();
        // The folder's screen is taken from the started-intent queue and started, since the click
        // only queues it.
        Activity folder = start(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(FileListActivity.class, folder.getClass());
        View inFolder = find(folder, "mRecyclerView");
        assertEquals(1, ((RecyclerView) inFolder).getAdapter().getItemCount());
        assertEquals("inside", title(inFolder, 0));
        // its camera button scans into this folder
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        find(folder, "iv_camera").performClick();
        settle();
        assertEquals(com.solvodor.scanner.ui.other.CameraActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // dirId stays on F after the camera is opened, so a scan from there files into this
        // folder.
        assertEquals(f, (long) App.getInstance().dirId);
    }

    @Test
    public void foldersAndDocumentsAreCreatedRenamedWithUniqueNamesAndSoftDeleted() throws Exception {
        long x = doc("x");
        doc("y");
        Activity main = tap(main(), "tab_emoji");
        View list = tab(main, 1, "mRecyclerView");
        tab(main, 1, "iv_document_add_dir").performClick();
        // The folder's name dialog is filled with the same rename helper.
        rename("F");
        assertEquals(1, DbFolderManager.queryFolderByName("F").size());
        assertEquals("F", title(list, 0));
        // a second folder of the same name is refused
        tab(main, 1, "iv_document_add_dir").performClick();
        rename("F");
        // After the second "F", the database still holds a single folder.
        assertEquals(1, DbFolderManager.queryFolderAll().size());
        // rename document "x" (edit sheet: move, rename, delete, cancel) to a taken name, then a free one
        int xRow = "x".equals(title(list, 1)) ? 1 : 2;
        row(list, xRow, "iv_more").performClick();
        sheet(1);
        // "y" is already taken, so the rename leaves "x" unchanged.
        rename("y");
        assertEquals("x", DbDocManager.queryDocKey(x).getName());
        row(list, xRow, "iv_more").performClick();
        sheet(1);
        rename("z");
        assertEquals("z", DbDocManager.queryDocKey(x).getName());
        // delete: gone from the list and count, kept as deleted for the next sync
        row(list, xRow, "iv_more").performClick();
        sheet(2);
        click(ShadowDialog.getLatestDialog(), "confirm");
        assertEquals("All documents (1)", ((TextView) tab(main, 1, "tv_document_count")).getText().toString());
        // The list still holds two rows, folder F and "y".
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        // The deleted document stays in the database with status 2 and is still returned by
        // querySynDocAll.
        assertEquals(2, (int) DbDocManager.queryDocKey(x).getStatus());
        assertEquals(1, DbDocManager.querySynDocAll().stream().filter(d -> d.getLocalId() == x).count());
    }

    /** Picks a row of the shown bottom sheet. */
    public static void sheet(int i) throws Exception {
        // The first settle lets the sheet open before the latest dialog is read.
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        row(d.findViewById(d.getContext().getResources().getIdentifier("mRecyclerView", "id", d.getContext().getPackageName())), i, null).performClick();
        settle();
    }

    @Test
    public void moveSendsTheChosenDocumentsIntoTheTappedFolder() throws Exception {
        loginAsGuest();
        folder("A");
        long b = folder("B");
        long d = doc("d");
        ArrayList<DocEntity> docs = new ArrayList<>();
        docs.add(DbDocManager.queryDocKey(d));
        // The documents to move travel in the "entity" extra, and the screen lists both folders.
        Activity dirs = start(new Intent(RuntimeEnvironment.getApplication(), DirListActivity.class).putParcelableArrayListExtra("entity", docs));
        View list = find(dirs, "mRecyclerView");
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        // The two folders' row order is not asserted, so the row titled "B" is looked up.
        row(list, "B".equals(title(list, 0)) ? 0 : 1, null).performClick();
        settle();
        click(ShadowDialog.getLatestDialog(), "confirm");
        assertTrue(dirs.isFinishing());
        assertEquals(b, (long) DbDocManager.queryDocKey(d).getFolderLocalId());
        assertEquals(1, DbDocManager.queryDocFiles(b).size());
        // Passing null lists top-level documents, and none remain there after the move.
        assertTrue(DbDocManager.queryDocFiles(null).isEmpty());
    }

    @Test
    public void batchEditMergesOnlyTwoOrMoreDocumentsAndDeletesTheSelection() throws Exception {
        loginAsGuest();
        long a = doc("a");
        long b = doc("b");
        long c = doc("c");
        Activity merge = start(new Intent(RuntimeEnvironment.getApplication(), com.solvodor.scanner.ui.other.MergeDocumentActivity.class));
        View list = find(merge, "rv_list");
        // rows newest first: c, b, a; one document alone is not merged
        row(list, 2, "iv_selected").performClick();
        find(merge, "tv_merge_photo").performClick();
        settle();
        assertEquals(null, merge.findViewById(merge.getResources().getIdentifier("rl_view", "id", merge.getPackageName())));
        // Adding "b" makes two selected documents, which does open the sheet.
        row(list, 1, "iv_selected").performClick();
        find(merge, "tv_merge_photo").performClick();
        settle();
        // "merge and delete the originals" (sheet: keep, delete, cancel)
        row(merge.findViewById(merge.getResources().getIdentifier("rl_view", "id", merge.getPackageName())), 1, null).performClick();
        settle();
        List<DocEntity> left = DbDocManager.queryDocFiles(null);
        assertEquals(2, left.size());
        // Of the two documents left, the one that is not "c" is the merge result. It has type 15
        // and holds both original pages.
        DocEntity merged = left.stream().filter(d -> d.getLocalId() != c).findFirst().get();
        assertEquals(15, (int) merged.getType());
        assertEquals(2, merged.getFiles().size());
        // Both originals now carry status 2, like a deleted document.
        assertEquals(2, (int) DbDocManager.queryDocKey(a).getStatus());
        assertEquals(2, (int) DbDocManager.queryDocKey(b).getStatus());
        // the reload cleared the selection; select all that is left and delete it
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        row(list, 0, "iv_selected").performClick();
        row(list, 1, "iv_selected").performClick();
        find(merge, "tv_delete").performClick();
        click(ShadowDialog.getLatestDialog(), "confirm");
        assertTrue(DbDocManager.queryDocFiles(null).isEmpty());
        assertEquals(0, ((RecyclerView) list).getAdapter().getItemCount());
    }

    @Test
    public void searchListsMatchingNamesAsYouTypeAndDeletesFromTheResults() throws Exception {
        loginAsGuest();
        long f = folder("F");
        App.getInstance().dirId = f;
        doc("Invoice May");
        App.getInstance().dirId = null;
        long inv = doc("Invoice June");
        doc("Receipt");
        Activity search = start(new Intent(RuntimeEnvironment.getApplication(), com.solvodor.scanner.ui.search.SearchFileActivity.class));
        EditText box = (EditText) find(search, "et_search");
        View list = find(search, "rv_list");
        box.setText("voice");
        // "voice" matches both invoices, including the one inside folder F.
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        box.setText("");
        // Empty text clears the results instead of listing everything, and shows the empty layout.
        assertEquals(0, ((RecyclerView) list).getAdapter().getItemCount());
        assertTrue(find(search, "layout_empty").getVisibility() == View.VISIBLE);
        box.setText("June");
        assertEquals("Invoice June", title(list, 0));
        // edit sheet: move, rename, delete, cancel
        row(list, 0, "iv_more").performClick();
        sheet(2);
        click(ShadowDialog.getLatestDialog(), "confirm");
        assertEquals(0, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals(2, (int) DbDocManager.queryDocKey(inv).getStatus());
        // After the delete, "Invoice" matches only the May document.
        box.setText("Invoice");
        assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount());
    }
}
