/*
 * Checks the text-recognition result screen for tab 1, with the recognized text set directly on
 * the temp page. Each action uses what the text box currently shows, not the stored recognition.
 * Copy puts it on the clipboard, share item 0 sends it as text and item 1 as a file, and
 * layout_right saves a type-1 document with it and returns to MainActivity.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.solvodor.scanner.App;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.other.LiteracyDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class LiteracyDetailsTest extends PhotoTestBase {

    @Test
    public void recognizedTextIsCopiedSharedAsTxtAndSavedAsAnOcrDocument() throws Exception {
        guest();
        shot(1, photo("ANY"));
        // Setting ocrResult directly skips recognition; the screen opens with this text, which the
        // next lines replace by editing the box.
        App.fileEntityList.get(0).setOcrResult("HELLO SCANNER\n");
        Activity a = start(intent(LiteracyDetailsActivity.class));
        ((TextView) find(a, "tv_content")).setText("HELLO EDITED");
        tapItem(find(a, "bottom_view"), 0);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO EDITED", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // shared as text and as .txt: what the box shows
        ((TextView) find(a, "tv_content")).setText("HELLO AGAIN");
        tapItem(find(a, "bottom_view"), 2);
        Dialog share = ShadowDialog.getLatestDialog();
        // The started intent is a chooser, so the text is read from the intent it wraps in
        // EXTRA_INTENT.
        tapItem(share.getWindow().getDecorView(), 0);
        assertEquals("HELLO AGAIN", started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        tapItem(find(a, "bottom_view"), 2);
        tapItem(share.getWindow().getDecorView(), 1);
        // shared() reads the stream attached to the send intent, which is the shared .txt content.
        assertEquals("HELLO AGAIN", shared(started()));
        assertEquals(MainActivity.class, tap(a, "layout_right").getClass());
        List<DocEntity> docs = DbDocManager.queryDocUpdateTime();
        assertEquals(1, docs.size());
        assertEquals(1, (int) docs.get(0).getType());
        // The stored page carries the last text shown in the box, not the original recognition.
        assertEquals("HELLO AGAIN", DbNewFilemanager.queryNewFiles(docs.get(0).getLocalId()).get(0).getOcrResult());
    }
}
