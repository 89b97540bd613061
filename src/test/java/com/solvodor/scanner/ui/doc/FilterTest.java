/*
 * Drives the filter screen end to end with one shot page, passed in by path with docId 0. The test
 * picks the fourth filter row, rotates the page and confirms, then follows the started intents to
 * the document screen. It reads the saved page back through the database and compares it with the
 * shot. It checks that width and height swapped and that more than 50 sampled pixels differ from a
 * plain quarter turn of the shot.
 */
package com.solvodor.scanner.ui.doc;

import static com.solvodor.scanner.ui.doc.DocsDetailsTest.row;
import static com.solvodor.scanner.ui.doc.ScanDocTest.shoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.solvodor.scanner.App;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.ui.other.DocsDetailsActivity;
import com.solvodor.scanner.ui.other.FilterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class FilterTest extends AppTestBase {

    /** With ads on for the guest, the filtered, rotated page is saved and opened once the ad closes. */
    @Test
    public void aFilteredRotatedPageIsSavedAsANewDocument() throws Exception {
        loginAsGuest();
        shoot(1);
        // shoot appends to the shared App.fileEntityList, so index 0 is this shot only when the
        // list started the test empty.
        String shot = App.fileEntityList.get(0).getFilePath();
        ArrayList<String> paths = new ArrayList<>(List.of(shot));
        Activity filter = start(new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putStringArrayListExtra("data", paths).putExtra("docId", 0L));
        row(filter, "mRecyclerView", 3).itemView.performClick(); // black & white
        tap(filter, "layout_rotate");
        find(filter, "layout_right").performClick();
        settle();
        assertTrue(filter.isFinishing());
        // Two started intents are taken in order; the test does not rely on which comes first.
        Intent main = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent docs = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If the second intent is the main screen, the first must be the document screen. With the
        // order [Main, Docs], main holds Docs and is swapped in.
        if (docs.getComponent().getClassName().endsWith("MainActivity")) docs = main;
        assertEquals(DocsDetailsActivity.class.getName(), docs.getComponent().getClassName());
        DocEntity doc = docs.getParcelableExtra("docEntity");
        NewFileEntity page = DbNewFilemanager.queryAscNewFiles(doc.getLocalId()).get(0);
        Bitmap saved = BitmapFactory.decodeFile(page.getFilePath()), original = BitmapFactory.decodeFile(shot);
        // A quarter turn swaps the sides. A shot 600 wide by 800 high must come back 800 wide by
        // 600 high.
        assertEquals(original.getHeight(), saved.getWidth());
        assertEquals(original.getWidth(), saved.getHeight());
        // beyond re-encoding noise, the filter changed the page
        Matrix quarter = new Matrix();
        quarter.postRotate(90);
        // The shot is rotated through the same 90° matrix, so turned has the saved page's
        // dimensions. It is what the page would look like if only the rotation had been applied.
        Bitmap turned = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), quarter, true);
        int changed = 0;
        // Every second pixel in each direction is sampled, and only the red channel is compared.
        // An 800×600 page gives 400×300 = 120000 samples, of which more than 50 must differ by
        // over 40.
        for (int x = 0; x < saved.getWidth(); x += 2) for (int y = 0; y < saved.getHeight(); y += 2)
            if (Math.abs(Color.red(saved.getPixel(x, y)) - Color.red(turned.getPixel(x, y))) > 40) changed++;
        assertTrue(changed > 50);
    }
}
