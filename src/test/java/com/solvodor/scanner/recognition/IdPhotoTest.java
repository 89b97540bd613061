/*
 * Checks the ID-photo flow (tab 13). A drawn portrait, a dark head and body on a light blue
 * background, is cut out in CutCertificateActivity and saved as a type-13 document. Its image must
 * have a transparent background and an opaque body, and saving it to the album sends a guest to
 * the member page.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.ui.certificate.CertificateDetailActivity;
import com.solvodor.scanner.ui.certificate.CutCertificateActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class IdPhotoTest extends PhotoTestBase {

    @Test
    public void portraitIsCutOutOfItsBackgroundAndSavingToTheAlbumIsForMembers() throws Exception {
        guest();
        Bitmap b = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(120, 180, 240));
        Paint p = new Paint();
        p.setColor(Color.rgb(60, 40, 30));
        // The head is a circle of radius 140 at (300,300), and the rectangle from y=450 to the
        // bottom edge is the body that the cut must keep.
        c.drawCircle(300, 300, 140, p);
        c.drawRect(120, 450, 480, 800, p);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
        shot(13, f.getPath());
        Activity a = go(start(intent(CutCertificateActivity.class)), "btn_next");
        assertEquals(CertificateDetailActivity.class, a.getClass());
        List<DocEntity> docs = DbDocManager.queryDocUpdateTime();
        assertEquals(13, (int) docs.get(0).getType());
        Bitmap cut = BitmapFactory.decodeFile(DbNewFilemanager.queryNewFiles(docs.get(0).getLocalId()).get(0).getFilePath());
        // Pixel (2,2) lies in the background, so the cut must make it fully transparent.
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        // Pixel (width/2, 3*height/4), which is (300,600) if the cut keeps 600x800, lies in the
        // body and must stay fully opaque.
        assertEquals(255, Color.alpha(cut.getPixel(cut.getWidth() / 2, cut.getHeight() * 3 / 4)));
        assertEquals(MemberActivity.class, tap(a, "layout_save_photo").getClass());
    }
}
