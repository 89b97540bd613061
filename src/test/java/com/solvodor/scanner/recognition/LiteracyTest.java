package com.solvodor.scanner.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.solvodor.scanner.ui.other.CutLiteracyActivity;
import com.solvodor.scanner.ui.other.LiteracyDetailsActivity;

import org.junit.Test;

public class LiteracyTest extends PhotoTestBase {

    @Test
    public void printedTextPhotoComesBackAsItsWords() throws Exception {
        guest();
        shot(1, photo("HELLO SCANNER", "PRINTED WORDS 2026"));
        Activity a = tap(start(intent(CutLiteracyActivity.class)), "btn_confirm");
        assertEquals(LiteracyDetailsActivity.class, a.getClass());
        String text = ((TextView) find(a, "tv_content")).getText().toString();
        assertTrue(text, text.contains("HELLO SCANNER") && text.contains("PRINTED WORDS 2026"));
    }
}
