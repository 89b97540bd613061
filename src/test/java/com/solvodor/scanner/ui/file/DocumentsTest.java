package com.solvodor.scanner.ui.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.utils.SharedPreferencesHelper;
import com.solvodor.scanner.App;
import com.solvodor.scanner.AppTestBase;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbFolderManager;
import com.solvodor.scanner.ui.home.MainActivity;
import com.solvodor.scanner.ui.other.DocsDetailsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 26-29: recent documents, all documents & folders, create/rename/delete, move into a folder. */
public class DocumentsTest extends AppTestBase {

    /** A scanned document of one page, as CameraActivity's save leaves it. */
    static long doc(String name) throws Exception {
        File f = new File(App.getInstance().getCacheDir(), name + System.nanoTime() + ".jpg");
        Files.write(f.toPath(), name.getBytes());
        NewFileEntity p = new NewFileEntity();
        p.setFilePath(f.getPath());
        p.setTheOrder(0);
        long id = DbDocManager.insertImgs(0, false, name, p);
        Thread.sleep(5);
        return id;
    }

    static long folder(String name) {
        FolderEntity f = new FolderEntity();
        f.setName(name);
        return DbFolderManager.insert(f);
    }

    static View tab(Activity main, int tab, String idName) {
        View root = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tab" + tab).getView();
        return root.findViewById(main.getResources().getIdentifier(idName, "id", main.getPackageName()));
    }

    static View row(View list, int i, String idName) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        View r = rv.findViewHolderForAdapterPosition(i).itemView;
        return idName == null ? r : r.findViewById(r.getResources().getIdentifier(idName, "id", r.getContext().getPackageName()));
    }

    static String title(View list, int i) {
        return ((TextView) row(list, i, "tv_title")).getText().toString();
    }

    /** Types into the shown FileRenameDialog and confirms. */
    static void rename(String name) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(d.getContext().getResources().getIdentifier("edt_content", "id", d.getContext().getPackageName()))).setText(name);
        click(d, "confirm");
    }

    static void click(Dialog d, String idName) throws Exception {
        d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", d.getContext().getPackageName())).performClick();
        settle();
    }

    static Activity main() throws Exception {
        loginAsGuest();
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void homeListsRecentDocumentsNewestFirstAndOpensOne() throws Exception {
        doc("old");
        doc("new");
        Activity main = main();
        View list = tab(main, 0, "mRecyclerView");
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals("new", title(list, 0));
        row(list, 0, null).performClick();
        settle();
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DocsDetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
