package com.solvodor.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.solvodor.scanner.server.ScannerServer;

/**
 * Starts the app as a launcher would (App, then the MAIN/LAUNCHER activity) with the replacement
 * server (see AppTestBase). Prints each screen's view tree with ids and texts and saves
 * target/screenshots/screen-N.png. -Dapp.clicks=id1,id2 taps views by id name, "text:Visible text", "list#N" (row N)
 * or "list#N/id" (a view inside row N), or pulls one down ("pull:id"); -Dapp.type=id=text,... types text into views
 * first, each entry into one view ("sms:PHONE" types the code the server last sent to that phone); -Dapp.pick=file,...
 * is what the system picker answers; -Dserver.config=key=value,... overrides fields of the server's config.
 * <p>
 * mvn -q test-compile exec:exec@run-app -Dapp.clicks=tv_agree
 */
public class AppLauncher extends AppTestBase {

    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppLauncher.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // -Dserver.config=isShowGiude=0,... overrides fields of the server's getConfig answer
        for (String pair : System.getProperty("server.config", "").split(",")) {
            if (pair.contains("=")) ScannerServer.setConfig(pair.split("=", 2)[0], pair.split("=", 2)[1]);
        }
        Context ctx = RuntimeEnvironment.getApplication();
        // installed as with adb install -g: the runtime permissions the manifest asks for are granted
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity screen = start(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
        int step = 0;
        show(screen, step);
        java.util.List<String> typing = new java.util.ArrayList<>(java.util.Arrays.asList(System.getProperty("app.type", "").split(",")));
        java.util.Set<View> typed = new java.util.HashSet<>();
        for (String idName : System.getProperty("app.clicks", "").split(",")) {
            if (idName.isBlank()) continue;
            // text for a view of this screen or its open dialogs is typed before its taps: each view takes the first
            // entry still waiting for it, once; the others wait for the next view with that id (the next dialog)
            for (java.util.Iterator<String> it = typing.iterator(); it.hasNext(); ) {
                String[] kv = it.next().split("=", 2);
                int id = kv.length < 2 ? 0 : screen.getResources().getIdentifier(kv[0], "id", screen.getPackageName());
                View v = null;
                for (View root : windows(screen)) if (v == null && id != 0) v = root.findViewById(id);
                // the SMS code, once the phone has it
                String text = kv.length < 2 ? null : kv[1].startsWith("sms:") ? ScannerServer.verifyCode(kv[1].substring(4)) : kv[1];
                if (v instanceof TextView && text != null && typed.add(v)) {
                    ((TextView) v).setText(text);
                    it.remove();
                }
            }
            System.out.println("[app] click " + idName);
            seen(screen, idName.trim());
            screen = tap(screen, idName.trim());
            show(screen, ++step);
        }
    }

    /**
     * A tap lands only where a finger could see the view: it is shown, has a size, lies on the screen (a list or
     * scroll view is scrolled to it first) and draws something (a background, text, an image, itself or a child);
     * a pull needs all but the last. Otherwise the run stops with a line that names the view and why.
     */
    private static void seen(Activity screen, String step) throws Exception {
        String name = step.startsWith("pull:") ? step.substring(5) : step;
        String[] idRow = name.split("#", 2);
        View list = name.startsWith("text:") || idRow.length < 2 ? null : find(screen, idRow[0]);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(Integer.parseInt(idRow[1].split("/", 2)[0]));
            settle();
        }
        View v = find(screen, name);
        Rect visible = new Rect();
        String why = null;
        if (!v.isShown()) {
            why = "not shown";
        } else if (v.getWidth() == 0 || v.getHeight() == 0) {
            why = "no size (" + v.getWidth() + "x" + v.getHeight() + ")";
        } else {
            if (!v.getGlobalVisibleRect(visible)) {
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolls what holds it
                settle();
            }
            if (!v.getGlobalVisibleRect(visible)) {
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                why = "outside " + screen.getWindow().getDecorView().getWidth() + "x" + screen.getWindow().getDecorView().getHeight()
                        + " (" + v.getWidth() + "x" + v.getHeight() + " at " + at[0] + "," + at[1] + ")";
            } else if (!step.startsWith("pull:") && !draws(v)) { // a pull drags the area, drawn or empty
                why = "nothing drawn in it or its children";
            }
        }
        if (why != null) {
            System.out.println("[app] can't tap " + step + ": " + why);
            throw new AssertionError("can't tap " + step + ": " + why);
        }
    }

    /** Whether drawing the view (with its background and children) puts any pixel down. */
    private static boolean draws(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        for (int p : px) if (p >>> 24 != 0) return true;
        return false;
    }

    private static void show(Activity a, int step) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("[app] screen: " + a.getClass().getName() + " " + root.getWidth() + "x" + root.getHeight() + "px");
        StringBuilder stack = new StringBuilder();
        for (java.util.Iterator<ActivityController<? extends Activity>> it = screens.descendingIterator(); it.hasNext(); ) {
            stack.append(stack.length() == 0 ? "" : " > ").append(it.next().get().getClass().getSimpleName());
        }
        System.out.println("[app] back stack (bottom first): " + stack);
        for (View w : windows(a)) {
            if (w != root) System.out.println("[app]   dialog:");
            dump(w, w == root ? 1 : 2);
        }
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
