package com.solvodor.scanner;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvodor.scanner.server.ScannerServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would (App, then the MAIN/LAUNCHER activity) under Robolectric, with the
 * replacement server of stubs/server started and the app pointed at it (-Dscanner.server). Prints each
 * screen's view tree with ids and texts and saves target/screenshots/screen-N.png.
 * -Dapp.clicks=id1,id2 taps views by id name; -Dapp.type=id=text,... types text into views first.
 * <p>
 * mvn -q test-compile exec:exec@run-app -Dapp.clicks=tv_agree
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppLauncher.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        System.setProperty("scanner.server", "http://127.0.0.1:" + ScannerServer.start(0) + "/");
        Context ctx = RuntimeEnvironment.getApplication();
        Activity screen = start(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
        int step = 0;
        show(screen, step);
        for (String pair : System.getProperty("app.type", "").split(",")) {
            if (!pair.contains("=")) continue;
            String[] kv = pair.split("=", 2);
            ((TextView) find(screen, kv[0])).setText(kv[1]);
        }
        for (String idName : System.getProperty("app.clicks", "").split(",")) {
            if (idName.isBlank()) continue;
            System.out.println("[app] click " + idName);
            View v = find(screen, idName.trim());
            // a tap on a view that takes no clicks lands on the nearest one around it (a list row)
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            settle();
            Intent next;
            while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                screen = start(next);
            }
            show(screen, ++step);
        }
    }

    /** Runs the main looper, its delayed work (20 s of the app's clock) and what background threads post back. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Starts an activity and every activity it starts in turn; returns the last one. */
    public static Activity start(Intent intent) throws Exception {
        Activity a = null;
        while (intent != null) {
            ComponentName c = intent.getComponent();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            a = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return a;
    }

    public static View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName + " on " + a);
        return v;
    }

    private static void show(Activity a, int step) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("[app] screen: " + a.getClass().getName() + " " + root.getWidth() + "x" + root.getHeight() + "px");
        dump(root, 1);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/screen-" + step + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[app] screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // framework-internal or generated id
            }
        }
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0
                ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println("[app] " + "  ".repeat(depth) + v.getClass().getSimpleName() + id + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
