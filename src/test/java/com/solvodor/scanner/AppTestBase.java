package com.solvodor.scanner;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.library.utils.SharedPreferencesHelper;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.solvodor.scanner.api.ApiService;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.util.DaoManager;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.entity.LoginEntity;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.http.RetrofitServiceManager;
import com.solvodor.scanner.server.ScannerServer;
import com.solvodor.scanner.utils.AppSetting;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as a launcher starts it, under Robolectric, with the replacement server of stubs/server
 * started fresh for each test and the app pointed at it (-Dscanner.server).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    /** The first-run taps from the agreement dialog to MainActivity's home tab. */
    public static final String[] FIRST_RUN = {"tv_agree", "btn_next", "btn_next", "btn_next", "tv_cancle", "iv_icon"};

    /** The app's screens, the top one first; those below were paused and stopped when the next came up. */
    static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** Screens opened, closed or come back so far. */
    private static int moves;

    @Before
    public void startServer() throws Exception {
        screens.clear();
        // as on a device: the primary external storage is mounted (the host has it removed, and the media store's
        // writes then go to the internal volume, which a device keeps from apps), and the media store takes what
        // MediaProvider takes
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreHost.install();
        Utils.init(RuntimeEnvironment.getApplication()); // blankj keeps the first test's app otherwise
        Field roots = FileProvider.class.getDeclaredField("sCache"); // and FileProvider its folders
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        System.setProperty("scanner.server", "http://127.0.0.1:" + ScannerServer.start(0) + "/");
    }

    @After
    public void stopServer() throws Exception {
        ScannerServer.stop();
        // EventBus outlives each test's App in this JVM: the next test starts without this one's subscribed screens
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        System.clearProperty("scanner.server");
        DaoManager.getInstance().closeDataBase();
    }

    /** What the splash leaves behind, without its screens: agreement accepted, guest logged in, config read. */
    public static ApiService loginAsGuest() {
        AppSetting.INSTANCE.setAgreeApp(true);
        ApiService api = RetrofitServiceManager.getInstance().creat(ApiService.class);
        LoginEntity login = api.loginByUserToken(RequestBody.create(MediaType.parse("application/json"), "\"\""))
                .blockingFirst().getData();
        new DbCacheManager<UserEntity>().insert(login.getUser(), 1000L);
        SharedPreferencesHelper.put("scanner_cookie", login.getSessionid());
        UserModeConfig config = api.getUserConfig().blockingFirst().getData();
        UserModeConfig.getInstance().setUserModeConfig(config);
        SharedPreferencesHelper.put("scanner_config", new Gson().toJson(config));
        return api;
    }

    /** The signed-in user buys the monthly plan (price 1) and the order is paid (only a test marks one paid). */
    public static void payForMembership(ApiService api) {
        HashMap<String, Object> order = new HashMap<>();
        order.put("payPriceId", "1");
        order.put("payWayId", "1");
        ScannerServer.markPaid(api.createOrder(order).blockingFirst().getData().getOrderNo());
    }

    /** The one picture saved to the photos: the media store holds it and no other. */
    public static Bitmap savedPhoto() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor c = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            Assert.assertEquals(1, c.getCount());
            c.moveToFirst();
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)))) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** Starts the launcher activity and taps through the first run; returns MainActivity. */
    public static Activity startApp() throws Exception {
        Activity a = start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        for (String id : FIRST_RUN) a = tap(a, id);
        return a;
    }

    /**
     * Runs the main looper, its delayed work (20 s of the app's clock) and what background threads post back. While
     * a request of the app is on its way the app's clock stands (up to a minute), as on a quick network, so that a
     * loaded machine doesn't let the screens' timers run out before the server has answered.
     */
    public static void settle() throws InterruptedException {
        long waitUntil = System.currentTimeMillis() + 60_000;
        for (int i = 0; i < 200; i++) {
            while (inFlight() && System.currentTimeMillis() < waitUntil) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Whether a request of the app's Retrofit client is under way. */
    private static boolean inFlight() {
        Retrofit retrofit = ReflectionHelpers.getField(RetrofitServiceManager.getInstance(), "mRetrofit");
        return ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() > 0;
    }

    /** Starts an activity and follows what it starts and finishes in turn; returns the screen on top. */
    public static Activity start(Intent intent) throws Exception {
        open(intent);
        return follow();
    }

    /** Taps a view (see find), or pulls it down ("pull:id"); returns the screen shown afterwards (the same one if none came or went). */
    public static Activity tap(Activity screen, String idName) throws Exception {
        int before = moves;
        if (idName.startsWith("pull:")) {
            pull(find(screen, idName.substring(5)));
        } else {
            View v = find(screen, idName);
            // a tap on a view that takes no clicks lands on the nearest one around it (a list row)
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }
        settle();
        Activity top = follow();
        return moves == before || top == null ? screen : top;
    }

    /** A finger drags the view down 500 px from its top (a pull to refresh). */
    static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 110; y <= 510; y += 100) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 510, 0));
    }

    /** The new screen comes up over the top one, which is paused before and stopped after, as on a device. */
    private static void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> kept = null; // with CLEAR_TOP, the topmost instance of that activity
        for (ActivityController<? extends Activity> s : screens) {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) break;
            if (s.get().getClass() == cls) {
                kept = s;
                break;
            }
        }
        if (kept != null) {
            // CLEAR_TOP: the screens above that one finish; with SINGLE_TOP it gets the intent, else it finishes too
            screens.peek().pause();
            boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            while (!screens.isEmpty() && (screens.peek() != kept || !singleTop)) {
                ActivityController<? extends Activity> s = screens.pop();
                s.get().finish();
                s.stop().destroy();
                if (s == kept) break;
            }
            if (singleTop) {
                kept.restart().newIntent(intent).resume();
                moves++;
                settle();
                return;
            }
        }
        ActivityController<? extends Activity> below = kept == null ? screens.peek() : null; // else stopped already
        if (below != null) below.pause();
        screens.push(Robolectric.buildActivity(cls, intent).setup());
        if (below != null) below.stop();
        moves++;
        settle();
    }

    /**
     * Runs the back stack as Android does: an activity of the app that was started comes up; the system picker asked
     * for a result answers with the files of -Dapp.pick; a finished screen goes, its result goes to the one below if
     * that one asked for it, and that one restarts and resumes. Returns the screen on top.
     */
    static Activity follow() throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        while (true) {
            Intent next = app.peekNextStartedActivity();
            ComponentName c = next == null ? null : next.getComponent();
            if (c != null && c.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                open(app.getNextStartedActivity());
                continue;
            }
            String pick = System.getProperty("app.pick", "");
            if (next != null && !pick.isEmpty() && requestCode(next) >= 0 && !screens.isEmpty()
                    && (Intent.ACTION_GET_CONTENT.equals(next.getAction()) || Intent.ACTION_OPEN_DOCUMENT.equals(next.getAction()))) {
                ActivityController<? extends Activity> top = screens.peek();
                top.pause().stop(); // under the picker
                back(top, app.getNextStartedActivity(), Activity.RESULT_OK, picked(next, pick.split(",")));
                continue;
            }
            // finished screens below the top go (one that started the next and finished)
            for (java.util.Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> s = it.next();
                if (s != screens.peek() && s.get().isFinishing()) {
                    s.destroy();
                    it.remove();
                }
            }
            ActivityController<? extends Activity> top = screens.peek();
            if (top == null || !top.get().isFinishing()) return top == null ? null : top.get();
            screens.pop();
            top.pause();
            ActivityController<? extends Activity> below = screens.peek();
            if (below != null && !below.get().isFinishing()) {
                ShadowActivity finished = Shadows.shadowOf(top.get());
                back(below, top.getIntent(), finished.getResultCode(), finished.getResultIntent());
            }
            top.stop().destroy();
        }
    }

    /** The stopped screen comes back: restarted, given the result of the request if it asked for one, resumed. */
    private static void back(ActivityController<? extends Activity> screen, Intent request, int resultCode, Intent data) throws Exception {
        screen.restart();
        if (requestCode(request) >= 0) Shadows.shadowOf(screen.get()).receiveResult(request, resultCode, data);
        screen.resume();
        moves++;
        settle();
    }

    /** The request code the intent was started with; -1 when started without one or not by the app. */
    private static int requestCode(Intent intent) {
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        Map<Intent.FilterComparison, ?> codes = ReflectionHelpers.getField(instrumentation, "intentRequestCodeMap");
        Object code = codes.get(new Intent.FilterComparison(intent));
        return code == null ? -1 : ReflectionHelpers.<Integer>getField(code, "requestCode");
    }

    /** What the system picker answers when the user picks these files: file Uris, several as ClipData if the request allows. */
    private static Intent picked(Intent request, String[] files) {
        Intent data = new Intent().setData(Uri.fromFile(new File(files[0].trim()).getAbsoluteFile()));
        if (files.length > 1 && request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
            ClipData clip = ClipData.newRawUri(null, data.getData());
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(files[i].trim()).getAbsoluteFile())));
            data.setClipData(clip);
        }
        return data;
    }

    /**
     * The view a user means: an id name, "text:Some text" (a shown view with that text), "id#N" (row N of that list)
     * or "id#N/child" (the view child inside that row),
     * looked for in the screen's open dialogs, the newest first, then in its popups, the top one first, then in the screen.
     */
    public static View find(Activity a, String idName) {
        List<View> roots = windows(a);
        // the popup layers over the screen's content, the top one first, as a finger hits them
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i > 0; i--) roots.add(roots.size() - 1, content.getChildAt(i));
        for (View root : roots) {
            View v = lookup(root, idName);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + idName + " on " + a);
    }

    /** The root views of the screen's shown dialogs, the newest first, and of the screen. */
    public static List<View> windows(Activity a) {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == a && d.isShowing() && !roots.contains(d.getWindow().getDecorView())) roots.add(0, d.getWindow().getDecorView());
        }
        roots.add(a.getWindow().getDecorView());
        return roots;
    }

    /** The first shown view that matches the name (else a hidden one with that id). */
    private static View lookup(View root, String name) {
        if (name.startsWith("text:")) return shown(root, v -> v instanceof TextView && name.substring(5).equals(((TextView) v).getText().toString()));
        String[] idRow = name.split("#", 2);
        int id = root.getResources().getIdentifier(idRow[0], "id", root.getContext().getPackageName());
        View v = id == 0 ? null : shown(root, x -> x.getId() == id);
        if (v == null && id != 0) v = root.findViewById(id);
        if (v == null || idRow.length == 1) return v;
        String[] rowChild = idRow[1].split("/", 2);
        RecyclerView.ViewHolder row = ((RecyclerView) v).findViewHolderForAdapterPosition(Integer.parseInt(rowChild[0]));
        return row == null ? null : rowChild.length == 1 ? row.itemView : lookup(row.itemView, rowChild[1]);
    }

    private static View shown(View v, java.util.function.Predicate<View> match) {
        if (v.isShown() && match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }
}
