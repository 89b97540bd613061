package com.solvodor.scanner.recognition;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solvodor.scanner.App;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.server.ScannerServer;
import com.solvodor.scanner.utils.AppExtKt;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A guest with the server's config (ads on), and photos of printed lines put where CameraActivity leaves them. */
public abstract class PhotoTestBase extends AppTestBase {

    static void guest() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);// as on a phone: app files under external storage
        loginAsGuest();
    }

    /** Black printed lines on white, saved as a JPEG. */
    static String photo(String... lines) throws Exception {
        Bitmap b = Bitmap.createBitmap(1400, 200 + 140 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.BLACK);
        p.setTextSize(80);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        // cells of a line are split by "|" and printed in columns
        for (int i = 0; i < lines.length; i++) {
            String[] cells = lines[i].split("\\|");
            for (int j = 0; j < cells.length; j++) c.drawText(cells[j], 100 + 650 * j, 200 + 140 * i, p);
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + ".jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
        return f.getPath();
    }

    /** What the camera leaves in App.fileEntityList for a tab. */
    static void shot(int tab, String... paths) {
        App.fileEntityList.clear();
        for (int i = 0; i < paths.length; i++) App.fileEntityList.add(AppExtKt.createTempImgEntity(paths[i], tab, i));
    }

    /** tap(), waiting longer for a server job (OCR, conversion) to bring the next screen. */
    static Activity go(Activity a, String idName) throws Exception {
        Activity next = tap(a, idName);
        return next == a ? await(a) : next;
    }

    /** The screen a background job brings up next (followed as start() does), or the same one. */
    static Activity await(Activity a) throws Exception {
        Intent next = started();
        return next == null ? a : start(next);
    }

    /** The next intent started, waiting for it up to 10 settles; null if none. */
    static Intent started() throws Exception {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int i = 0; i < 10 && next == null; i++) {
            settle();
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Taps a view inside the open popup of that type; returns the screen shown afterwards. */
    static Activity tapIn(Activity a, Class<?> popup, String idName) throws Exception {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (!popup.isInstance(content.getChildAt(i))) continue;
            content.getChildAt(i).findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName())).performClick();
            settle();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next == null ? a : start(next);
        }
        throw new AssertionError("no " + popup.getSimpleName() + " on " + a);
    }

    /** The screen comes back to the front (e.g. from the member page or the payment app). */
    static void resume(Activity a) throws Exception {
        Method m = Activity.class.getDeclaredMethod("onResume");
        m.setAccessible(true);
        m.invoke(a);
        settle();
    }

    /** The order an app screen or dialog created and keeps in a field; paid on the server. */
    static void pay(Object holder, String field) throws Exception {
        Field f = holder.getClass().getDeclaredField(field);
        f.setAccessible(true);
        ScannerServer.markPaid((String) f.get(holder));
    }

    /** Taps item n of a bottom bar (BottomListBarView) or a list. */
    static void tapItem(View list, int n) throws Exception {
        RecyclerView r = list instanceof RecyclerView ? (RecyclerView) list : find(list, RecyclerView.class);
        r.getChildAt(n).performClick();
        settle();
    }

    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** An app on the device that takes ACTION_SEND of this type (the share sheets check for one). */
    static void shareTarget(String type) {
        Intent send = new Intent(Intent.ACTION_SEND).setType(type);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.share";
        info.activityInfo.name = "Share";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
    }

    /** The bytes of the file a share/chooser intent carries. */
    static String shared(Intent chooser) throws Exception {
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The converted document of type, once MainFragment's polling has downloaded it (up to ~60 s). */
    static DocEntity converted(int type) throws Exception {
        for (int i = 0; i < 30; i++) {
            for (DocEntity d : DbDocManager.queryDocUpdateTime()) {
                d.resetFiles();
                if (d.getType() == type && d.getFiles().get(0).getFilePath() != null) return d;
            }
            settle();
        }
        throw new AssertionError("no converted document of type " + type);
    }

    /** The body XML of a .docx file. */
    static String docx(DocEntity d) throws Exception {
        try (ZipInputStream z = new ZipInputStream(new FileInputStream(d.getFiles().get(0).getFilePath()))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) if (e.getName().equals("word/document.xml")) return new String(z.readAllBytes(), "UTF-8");
        }
        return "";
    }

    static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }
}
