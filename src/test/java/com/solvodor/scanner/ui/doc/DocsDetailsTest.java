/*
 * Tests the document detail screen: renaming through the title dialog, reordering pages with the
 * adapter's drag module, deleting one page or every page, and refusing a name another document
 * already has. Static helpers, which other tests also import, lay out a RecyclerView to reach its
 * view holders, open entries of the more menu, and read a document's page ids in ascending order.
 */
package com.solvodor.scanner.ui.doc;

import static com.solvodor.scanner.ui.doc.ScanDocTest.openDoc;
import static com.solvodor.scanner.ui.doc.ScanDocTest.savedDoc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DocsDetailsTest extends AppTestBase {

    /**
     * Measures the list and lays it out at 720x4000 so that holders exist;
     * findViewHolderForAdapterPosition returns null for any position that has not been laid out,
     * for example one beyond what fits in 4000 pixels.
     */
    public static RecyclerView.ViewHolder row(Activity a, String list, int position) {
        RecyclerView rv = (RecyclerView) find(a, list);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** Picks an entry of the "more" menu (0 multi-select, 1 move, 2 delete, 3 puzzle). */
    public static void menu(Activity docs, int item) throws Exception {
        tap(docs, "layout_right");
        // The menu list exists only after layout_right opens it, so the row is looked up after
        // that tap.
        row(docs, "rlv_more_list", item).itemView.performClick();
        settle();
    }

    /**
     * Page local ids in the order queryAscNewFiles returns them, used to compare a document before
     * and after a move or delete.
     */
    static List<Long> order(DocEntity doc) {
        List<Long> ids = new ArrayList<>();
        for (NewFileEntity f : DbNewFilemanager.queryAscNewFiles(doc.getLocalId())) ids.add(f.getLocalId());
        return ids;
    }

    static void rename(Activity docs, String name) throws Exception {
        tap(docs, "tv_title");
        // The rename dialog is taken as the latest dialog shown after tapping the title.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(com.solvodor.scanner.R.id.edt_content)).setText(name);
        d.findViewById(com.solvodor.scanner.R.id.confirm).performClick();
        settle();
    }

    @Test
    public void aDocumentIsRenamedItsPagesReorderedAndOneDeleted() throws Exception {
        loginAsGuest();
        DocEntity doc = savedDoc(3);
        List<Long> before = order(doc);
        Activity docs = openDoc(doc);
        rename(docs, "合同扫描");
        assertEquals("合同扫描", DbDocManager.queryDocKey(doc.getLocalId()).getName());
        assertEquals("合同扫描", ((TextView) find(docs, "tv_title")).getText().toString());

        menu(docs, 1); // move: drag the first page behind the third
        RecyclerView rv = (RecyclerView) find(docs, "rr_recyclerview");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        RecyclerView.ViewHolder first = row(docs, "rr_recyclerview", 0);
        // The drag runs as start, two moves, then end: positions 0 and 1 swap, then the moved page
        // at 1 swaps with 2, so [a,b,c] becomes [b,c,a], as asserted below.
        adapter.getDraggableModule().onItemDragStart(first);
        adapter.getDraggableModule().onItemDragMoving(first, row(docs, "rr_recyclerview", 1));
        adapter.getDraggableModule().onItemDragMoving(row(docs, "rr_recyclerview", 1), row(docs, "rr_recyclerview", 2));
        adapter.getDraggableModule().onItemDragEnd(row(docs, "rr_recyclerview", 2));
        // The stored order is checked only after btn_comfirm.
        tap(docs, "btn_comfirm");
        assertEquals(List.of(before.get(1), before.get(2), before.get(0)), order(doc));

        menu(docs, 2); // delete the (now) first page
        row(docs, "rr_recyclerview", 0).itemView.performClick();
        tap(docs, "btn_comfirm");
        tap(docs, "confirm");
        assertEquals(List.of(before.get(2), before.get(0)), order(doc));
        assertEquals(3, adapter.getData().size()); // reloaded: two pages and the add tile
    }

    /** A name another document has is refused; deleting every page deletes the document and closes it. */
    @Test
    public void aTakenNameIsRefusedAndDeletingAllPagesDeletesTheDocument() throws Exception {
        loginAsGuest();
        DocEntity other = savedDoc(1);
        DocEntity doc = savedDoc(2);
        Activity docs = openDoc(doc);
        rename(docs, other.getName());
        // The stored name stays unchanged and a dialog is left showing; it is dismissed so that
        // later taps reach the screen.
        assertEquals(doc.getName(), DbDocManager.queryDocKey(doc.getLocalId()).getName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        menu(docs, 2);
        tap(docs, "tv_right_2"); // select all
        tap(docs, "btn_comfirm");
        tap(docs, "confirm");
        // Removing every page closes the screen, and the document row is kept with status 2 and no
        // pages rather than being removed.
        assertTrue(docs.isFinishing());
        assertEquals(2, (int) DbDocManager.queryDocKey(doc.getLocalId()).getStatus());
        assertEquals(0, DbNewFilemanager.queryAscNewFiles(doc.getLocalId()).size());
    }
}
