package com.solvodor.scanner.db;

import com.solvodor.scanner.App;
import com.solvodor.scanner.db.util.DaoManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each test gets a fresh app (and data dir); the DaoManager singleton is closed after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public abstract class DbTestBase {

    @After
    public void closeDb() {
        DaoManager.getInstance().closeDataBase();
    }

    /** Drops the session's cached entities so the next read comes from the database. */
    static void reload() {
        DaoManager.getInstance().getDaoSession().clear();
    }

    /** A page whose image file exists, as the camera leaves it. */
    static NewFileEntity page(String name, Integer order) throws IOException {
        File f = new File(App.getInstance().getCacheDir(), name + ".jpg");
        Files.write(f.toPath(), name.getBytes());
        NewFileEntity p = new NewFileEntity();
        p.setName(name);
        p.setFilePath(f.getPath());
        p.setTheOrder(order);
        p.setCreateTime(System.currentTimeMillis());
        return p;
    }

    static FolderEntity folder(String name) {
        FolderEntity f = new FolderEntity();
        f.setName(name);
        return f;
    }
}
