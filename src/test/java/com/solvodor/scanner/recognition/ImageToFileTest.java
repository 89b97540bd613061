/*
 * Checks image-to-PDF (type 52). Two printed photos are previewed with MainActivity behind, and
 * the guest is sent to the member page and buys membership there. Confirming and then accepting
 * the rename dialog produce a converted type-52 document whose file is a two-page PDF.
 */
package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.other.ImageToFilePreviewActivity;
import com.solvodor.scanner.ui.vip.MemberActivity;
import com.solvodor.scanner.ui.xpop.ShareReNameDioalg;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

public class ImageToFileTest extends PhotoTestBase {

    @Test
    public void membersTurnTwoPhotosIntoAPdfOfTwoPages() throws Exception {
        guest();
        shot(52, photo("PAGE ONE"), photo("PAGE TWO"));
        start(intent(MainActivity.class));
        Activity a = start(intent(ImageToFilePreviewActivity.class).putExtra("type", 52));
        Activity member = tap(a, "btn_confirm");
        assertEquals(MemberActivity.class, member.getClass());
        tap(member, "tv_buy");
        pay(member, "orderNo");
        resume(member);
        tap(a, "btn_confirm");
        tapIn(a, ShareReNameDioalg.class, "rl_confirm");
        DocEntity pdf = converted(52);
        // Reading the file as ISO-8859-1 maps every byte to one char, so the header and the page
        // tree's /Count 2 can be found as text.
        String text = new String(Files.readAllBytes(Paths.get(pdf.getFiles().get(0).getFilePath())), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF"));
        assertTrue(text.contains("/Count 2"));
    }
}
