/*
 * Holds one process-wide greenDAO session over cache.db. The first getDaoSession call lazily
 * creates the open helper, master and session, and closeDataBase tears them down so that the next
 * call builds all three again. The helper gets the App context unless isCustomCatalog is set, in
 * which case it gets a GreenDaoContext.
 */
package com.solvodor.scanner.db.util;

import com.solvodor.scanner.App;
import com.solvodor.scanner.db.DaoMaster;
import com.solvodor.scanner.db.DaoSession;
import com.solvodor.scanner.db.move.MyDevOpenHelper;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {
    private static final String DB_NAME = "cache.db";
    /**
     * This is volatile so that the double-checked lock in getInstance cannot hand out a partly
     * built instance.
     */
    private static volatile DaoManager mDaoManager;
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private MyDevOpenHelper mHelper;
    private boolean isCustomCatalog = false;

    public static DaoManager getInstance() {
        if (mDaoManager == null) {
            synchronized (DaoManager.class) {
                if (mDaoManager == null) {
                    mDaoManager = new DaoManager();
                }
            }
        }
        return mDaoManager;
    }

    /**
     * Synchronized so that two threads cannot both see a null session and open the database twice.
     * getDaoMaster is only reached from here, which keeps it under the same lock.
     */
    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            mDaoSession = getDaoMaster().newSession();
        }
        return mDaoSession;
    }

    public void setDebug(boolean flag) {
        // These are static QueryBuilder flags, so they change SQL logging for every query builder
        // in the process.
        QueryBuilder.LOG_SQL = flag;
        QueryBuilder.LOG_VALUES = flag;
    }

    private DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            if(isCustomCatalog){
                mHelper = new MyDevOpenHelper(new GreenDaoContext(), DB_NAME, null);
            }else{
                mHelper = new MyDevOpenHelper(App.getInstance(), DB_NAME, null);
            }
            mDaoMaster = new DaoMaster(mHelper.getWritableDb());
        }
        return mDaoMaster;
    }
    public synchronized void closeDataBase() {
        closeHelper();
        closeDaoSession();
        // the master holds the now closed database, so it must be rebuilt on next use
        mDaoMaster = null;
    }

    private void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    private void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }


}
