/*
 * Exercises cloud sync for a user logged in by phone against the test server. The tests cover a
 * guest being sent to login, automatic sync obeying the Wi-Fi setting while pulling and pushing
 * documents, pull-to-refresh uploading, sync settings persisting in shared preferences, the
 * recycle bin restoring and purging, and folders reaching the server before their documents. All
 * tests share the process-wide SyncManager, which the Before method resets, and they set the
 * network type through a Robolectric shadow. Helpers log a user in, switch the network, and read
 * sorted document names locally or from the server's sync data at version 0.
 */
package com.solvodor.scanner.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.library.utils.SharedPreferencesHelper;
import com.solvodor.scanner.App;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.api.ApiService;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbCacheManager;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.LoginEntity;
import com.solvodor.scanner.entity.UserEntity;
import com.solvodor.scanner.server.ScannerServer;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.login.LoginActivity;
import com.solvodor.scanner.ui.setting.RecycleBinActivity;
import com.solvodor.scanner.ui.setting.SyncSettingActivity;

import static com.solvodor.scanner.ui.file.DocumentsTest.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Cloud sync through the documents tab, sync settings, recycle bin. */
public class SyncTest extends AppTestBase {

    @org.junit.Before
    public void freshSync() {
        // SyncManager is a process-wide object: each test starts as a fresh install would,
        SyncManager.INSTANCE.setSyncVersion(0);
        // Stops a sync an earlier test may have left running, so its work cannot land in this
        // test's database or server state.
        SyncManager.INSTANCE.stopSyncData();
        // and the popups it shows find this test's activities (ActivityUtils.getTopActivity)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    /** A guest logged in, then by phone code as LoginActivity does: a non-guest user. */
    static ApiService phoneUser() {
        ApiService api = loginAsGuest();
        // The code request comes first; ScannerServer.verifyCode then reads the code for that same
        // number, and the login succeeds with it.
        api.getPhoneCode("13800000000").blockingFirst();
        Map<String, String> q = new HashMap<>();
        q.put("mobile", "13800000000");
        q.put("verifyCode", ScannerServer.verifyCode("13800000000"));
        LoginEntity login = api.getLoginData(q).blockingFirst().getData();
        // The user is cached under 1000L and the session id saved as scanner_cookie, so later
        // requests and screens run as this phone user rather than the guest.
        new DbCacheManager<UserEntity>().insert(login.getUser(), 1000L);
        SharedPreferencesHelper.put("scanner_cookie", login.getSessionid());
        return api;
    }

    /**
     * Replaces the shadowed active network with a connected one, of type Wi-Fi when on is true and
     * mobile otherwise; the connection stays up either way, so only the type changes.
     */
    static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Sorting makes List.of comparisons independent of database or server order, e.g. [remote,
     * mine] becomes [mine, remote].
     */
    static List<String> names(List<DocEntity> docs) {
        return docs.stream().map(DocEntity::getName).sorted().collect(Collectors.toList());
    }

    /**
     * Takes the server's whole sync data from version 0 and keeps only status 1 docs, so a doc
     * deleted on the server drops out of the list, as the recycle bin test expects.
     */
    static List<String> serverDocs(ApiService api) {
        return names(api.getSynData(0).blockingFirst().getData().getDocs().stream().filter(d -> d.getStatus() == 1).collect(Collectors.toList()));
    }

    @Test
    public void guestIsRefusedSyncAndSentToLogin() throws Exception {
        loginAsGuest();
        Activity main = tap(start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)), "tab_emoji");
        EventBus.getDefault().post(new EventMessage<>(17));
        // settle lets the posted event be handled before the sync tap.
        settle();
        Activity login = tap(main, "tv_sync");
        assertEquals(LoginActivity.class, login.getClass());
        // No document is queued for sync and getSyncType stays false, so the refusal started no
        // sync work.
        assertTrue(DbDocManager.querySynDocAll().isEmpty() && !SyncManager.INSTANCE.getSyncType());
    }

    @Test
    public void autoSyncOnWifiPullsRemoteDocumentsAndPushesLocalOnes() throws Exception {
        ApiService api = phoneUser();
        // another device of the same account has uploaded "remote"
        api.docSync(RequestBody.create(MediaType.parse("application/json"), "{\"docs\":[{\"localId\":900,\"name\":\"remote\",\"type\":0,"
                + "\"status\":1,\"fileCount\":1,\"createTime\":1,\"updateTime\":1}],\"files\":[{\"localId\":901,\"docLocalId\":900,"
                + "\"filePath\":\"http://img.example/p.jpg\",\"status\":1,\"theOrder\":0,\"createTime\":1,\"updateTime\":1}]}")).blockingFirst();
        // Auto sync is limited to Wi-Fi while the network starts as mobile, so the first sync
        // event must not upload mine.
        SharedPreferencesHelper.put("wifi_auto_syn", true);
        wifi(false);
        Activity main = tap(start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)), "tab_emoji");
        long mine = doc("mine");
        EventBus.getDefault().post(new EventMessage<>(16));
        settle();
        // on mobile data the automatic backup waits
        assertEquals(List.of("remote"), serverDocs(api));
        wifi(true);
        EventBus.getDefault().post(new EventMessage<>(16));
        settle();
        // After the switch to Wi-Fi, the same event both pushes mine and pulls remote into the
        // local database.
        assertEquals(List.of("mine", "remote"), serverDocs(api));
        assertEquals(List.of("mine", "remote"), names(DbDocManager.queryDocFiles(null)));
        assertEquals(1, (int) DbDocManager.queryDocKey(mine).getSyncType());
        // Once the round finishes, nothing is left queued and getSyncType is false again.
        assertTrue(DbDocManager.querySynDocAll().isEmpty() && !SyncManager.INSTANCE.getSyncType());
        // The document list in tab 1 shows both documents, the pulled one and the local one.
        assertTrue(((RecyclerView) tab(main, 1, "mRecyclerView")).getAdapter().getItemCount() == 2);
    }

    @Test
    public void pullToRefreshUploadsTheDocumentsAfterTheNetworkCheck() throws Exception {
        ApiService api = phoneUser();
        Activity main = tap(start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)), "tab_emoji");
        long mine = doc("mine");
        // utilcode's network check resolves its name from the build's hosts file (-Djdk.net.hosts.file)
        tap(main, "pull:refreshLayout");
        // No auto-sync preference or Wi-Fi is set up in this test, yet the refresh still uploads
        // mine and marks it with syncType 1.
        assertEquals(List.of("mine"), serverDocs(api));
        assertEquals(1, (int) DbDocManager.queryDocKey(mine).getSyncType());
        assertTrue(!SyncManager.INSTANCE.getSyncType());
    }

    @Test
    public void syncSettingsAreSavedAndShownAgain() throws Exception {
        phoneUser();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SyncSettingActivity.class);
        Activity s = start(i);
        ((com.suke.widget.SwitchButton) find(s, "sw_wifi_btn")).toggle();
        ((com.suke.widget.SwitchButton) find(s, "sw_network_btn")).toggle();
        settle();
        // The defaults passed to get are the opposite of the expected values, so a key that was
        // never written fails the assertion.
        assertEquals(true, SharedPreferencesHelper.get("wifi_auto_syn", false));
        assertEquals(true, SharedPreferencesHelper.get("network_SYN", false));
        // A fresh instance of the activity must read the switch states back from preferences.
        Activity again = start(i);
        assertTrue(((com.suke.widget.SwitchButton) find(again, "sw_wifi_btn")).isChecked());
        ((com.suke.widget.SwitchButton) find(again, "sw_wifi_btn")).toggle();
        settle();
        assertEquals(false, SharedPreferencesHelper.get("wifi_auto_syn", true));
    }

    @Test
    public void recycleBinListsCloudDeletedDocumentsRestoresAndDeletesForever() throws Exception {
        ApiService api = phoneUser();
        SharedPreferencesHelper.put("wifi_auto_syn", true);
        wifi(true);
        Activity main = tap(start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)), "tab_emoji");
        long gone = doc("gone");
        EventBus.getDefault().post(new EventMessage<>(16));
        settle();
        // deleteStatusKey with true marks the synced doc deleted; after settling, the server no
        // longer lists it with status 1.
        DbDocManager.deleteStatusKey(gone, true);
        settle();
        assertTrue(serverDocs(api).isEmpty());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RecycleBinActivity.class);
        Activity bin = start(i);
        View list = find(bin, "rl_list");
        assertEquals("gone", title(list, 0));
        // restore (sheet: restore, delete, cancel): back on the server and, after the next pull, here
        row(list, 0, "iv_more").performClick();
        settle();
        sheet(0);
        // The restore is committed only through the confirm dialog that follows the sheet choice.
        click(ShadowDialog.getLatestDialog(), "confirm");
        // After the restore the bin list is empty at once, and the doc counts again on the server
        // and locally.
        assertEquals(0, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals(List.of("gone"), serverDocs(api));
        assertEquals(List.of("gone"), names(DbDocManager.queryDocFiles(null)));
        // with its page: it opens and stays open
        row(tab(main, 1, "mRecyclerView"), 0, null).performClick();
        settle();
        assertFalse(start(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).isFinishing());
        // deleted again, then deleted forever: gone from the bin on the server too
        DbDocManager.deleteStatusKey(gone, true);
        settle();
        bin = start(i);
        list = find(bin, "rl_list");
        row(list, 0, "iv_more").performClick();
        // sheet(1) is delete forever, again committed through the confirm dialog.
        sheet(1);
        click(ShadowDialog.getLatestDialog(), "confirm");
        assertEquals(0, ((RecyclerView) list).getAdapter().getItemCount());
        // getRcbList(1) reads the server's recycle bin; its empty docs list shows that the forever
        // delete reached the server.
        assertTrue(api.getRcbList(1).blockingFirst().getData().getDocs().isEmpty());
    }

    @Test
    public void aFolderIsPushedBeforeItsDocumentsWhichKeepItsServerId() throws Exception {
        ApiService api = phoneUser();
        SharedPreferencesHelper.put("wifi_auto_syn", true);
        wifi(true);
        tap(start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)), "tab_emoji");
        long f = folder("F");
        // The doc created while dirId is set belongs to folder F; dirId is reset to null so later
        // documents land at the root.
        App.getInstance().dirId = f;
        long d = doc("inside");
        App.getInstance().dirId = null;
        EventBus.getDefault().post(new EventMessage<>(16));
        settle();
        com.solvodor.scanner.entity.SynEntity cloud = api.getSynData(0).blockingFirst().getData();
        assertEquals(1, cloud.getFolders().size());
        Long folderServerId = cloud.getFolders().get(0).getServerId();
        // The pushed doc carries the folder's server id, which exists only once the folder has
        // been uploaded; the local folder row stores the same id.
        assertEquals(folderServerId, cloud.getDocs().get(0).getFolderServerId());
        assertEquals(folderServerId, com.solvodor.scanner.db.util.DbFolderManager.queryFolderAll().get(0).getServerId());
        assertEquals(1, (int) DbDocManager.queryDocKey(d).getSyncType());
        // No folder is left waiting for sync after the round.
        assertTrue(com.solvodor.scanner.db.util.DbFolderManager.querySynFolderAll().isEmpty());
    }
}
