/*
 * Tests the camera's QR tab by encoding QR images with ZXing and passing them to the activity's
 * private scanningImage method through reflection. A link result fills the scan panel, and its
 * action button opens a VIEW intent for that link. A text result is copied to the clipboard
 * instead. A frame without a code leaves the panel hidden.
 */
package com.solvodor.scanner.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.ui.other.CameraActivity;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

public class QrScanTest extends AppTestBase {

    static Bitmap qr(String text) throws Exception {
        // UTF-8 is given as the character set so non-Latin text survives the round trip through
        // encoding and decoding.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // Copies the 400x400 matrix pixel by pixel, black for set modules and white elsewhere, so
        // the bitmap keeps the quiet zone and the scale the encoder chose.
        for (int x = 0; x < 400; x++) for (int y = 0; y < 400; y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        return b;
    }

    /** The QR tab of the camera, fed a frame as the capture callback feeds it. */
    static Activity scan(Activity camera, Bitmap frame) throws Exception {
        // getDeclaredMethod finds the private method; setAccessible must come before invoke, or
        // invoke throws IllegalAccessException.
        Method m = CameraActivity.class.getDeclaredMethod("scanningImage", Bitmap.class);
        m.setAccessible(true);
        m.invoke(camera, frame);
        settle();
        return camera;
    }

    static Activity qrTab() throws Exception {
        // The permissions are granted before the activity starts, so it is created with them
        // already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        return start(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("type", 4));
    }

    @Test
    public void aQrCodeWithALinkIsReadAndOpensInTheBrowser() throws Exception {
        loginAsGuest();
        Activity camera = scan(qrTab(), qr("https://scanner-app.example/q?id=42"));
        assertEquals(View.VISIBLE, find(camera, "layout_scan").getVisibility());
        assertEquals("https://scanner-app.example/q?id=42", ((TextView) find(camera, "tv_scan_title")).getText().toString());
        find(camera, "tv_state_scan").performClick();
        Intent open = Shadows.shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://scanner-app.example/q?id=42", open.getDataString());
    }

    /** Chinese text is read as UTF-8 and copied; a frame without a code leaves the panel hidden. */
    @Test
    public void aQrCodeWithTextIsCopiedAndAFrameWithoutOneShowsNothing() throws Exception {
        loginAsGuest();
        // A freshly created ARGB_8888 bitmap is fully transparent and holds no code, so the panel
        // stays GONE.
        Activity camera = scan(qrTab(), Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        assertEquals(View.GONE, find(camera, "layout_scan").getVisibility());
        scan(camera, qr("会议室 B-302"));
        find(camera, "tv_state_scan").performClick();
        // For text no activity is started, unlike the link case; the same button copies the text
        // instead.
        assertNull(Shadows.shadowOf(camera).getNextStartedActivity());
        ClipboardManager cm = (ClipboardManager) camera.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("会议室 B-302", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
