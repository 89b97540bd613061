package com.solvodor.scanner;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
import okhttp3.RequestBody;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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

    @Before
    public void startServer() throws Exception {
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

    /** Starts the launcher activity and taps through the first run; returns MainActivity. */
    public static Activity startApp() throws Exception {
        Activity a = start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        for (String id : FIRST_RUN) a = tap(a, id);
        return a;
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

    /** Taps a view by id name; returns the screen shown afterwards (a started activity, or the same one). */
    public static Activity tap(Activity screen, String idName) throws Exception {
        View v = find(screen, idName);
        // a tap on a view that takes no clicks lands on the nearest one around it (a list row)
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? screen : start(next);
    }

    public static View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName + " on " + a);
        return v;
    }
}
