package com.solvodor.scanner.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.android.library.utils.SharedPreferencesHelper;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.server.ScannerServer;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.splash.SplashActivity;
import com.solvodor.scanner.ui.splash.SplashPageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

/** A first start while the server can't be reached yet (a class of its own: the agreement and guide flags outlive a test). */
public class StartOfflineTest extends AppTestBase {

    @Test
    public void theSplashAsksAgainUntilTheServerAnswersAndTheGuideShowsOnce() throws Exception {
        int port = URI.create(System.getProperty("scanner.server")).getPort();
        ScannerServer.stop();
        Activity splash = tap(start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())), "tv_agree");
        assertEquals(SplashActivity.class, splash.getClass());
        ScannerServer.start(port);
        ScannerServer.setConfig("isShowGiudevip", 0);
        Activity guide = tap(splash, "splash_container");
        assertEquals(SplashPageActivity.class, guide.getClass());
        // without the pay guide the last page goes to the home screen, and the guide is not shown again
        assertEquals(MainActivity.class, tap(tap(tap(guide, "btn_next"), "btn_next"), "btn_next").getClass());
        assertEquals(true, SharedPreferencesHelper.get("welcome_splash", false));
    }
}
