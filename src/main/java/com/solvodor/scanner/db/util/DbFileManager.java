/*
 * Static helpers over the greenDAO FileEntity table through the DaoManager session: insert,
 * delete, update and queries by directory. Insert stamps the entity with the app's current dirId
 * before insertOrReplace. insert, deleteByData and updateData post BRAND_UPDATE on the default
 * EventBus, while deleteByKey posts nothing. Directory queries treat a null directory id as the
 * root and sort newest first.
 */
package com.solvodor.scanner.db.util;

import android.util.Log;

import com.solvodor.scanner.App;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.FileEntity;
import com.solvodor.scanner.db.FileEntityDao;
import com.solvodor.scanner.entity.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.Property;

public class DbFileManager {


    //插入
    public static long insert(FileEntity notes) {
        // Any dirId already on the entity is overwritten; a null current folder puts the file at
        // the root, where queryAll() finds it.
        notes.setDirId(App.getInstance().dirId);
        copyImagePath(notes);
        // Returns the row id from insertOrReplace, which replaces an existing row with the same
        // key.
        long id = DaoManager.getInstance().getDaoSession().getFileEntityDao().insertOrReplace(notes);
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
        return id;
    }

    private static void copyImagePath(FileEntity notes) {
    }

    //删除（单个）
    public static void deleteByKey(long id) {
        // Posts no refresh event, unlike deleteByData.
        DaoManager.getInstance().getDaoSession().getFileEntityDao().deleteByKey(id);
    }

    //删除（单个）
    public static void deleteByData(FileEntity d) {
        DaoManager.getInstance().getDaoSession().getFileEntityDao().delete(d);
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
    }

    //更新单个
    public static void updateData(FileEntity notes) {
        DaoManager.getInstance().getDaoSession().getFileEntityDao().update(notes);
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
    }

    /**
     * 查询不在任何目录下的全部文件
     *
     * @return
     */
    public static List<FileEntity> queryAll() {
        List<FileEntity> list = DaoManager.getInstance().getDaoSession().getFileEntityDao().queryBuilder().orderDesc(FileEntityDao.Properties.CreateTime).where(FileEntityDao.Properties.DirId.isNull()).list();
        return list;
    }


    //查询全部并按照某些字段排序;
    public static List<FileEntity> queryAll(Property... order) {
        // Every file in every directory, sorted descending by each given property in turn.
        List<FileEntity> list = DaoManager.getInstance().getDaoSession().getFileEntityDao().queryBuilder().orderDesc(order).list();
        return list;
    }


    //查询单个
    public static FileEntity queryKey(Long id) {
        return DaoManager.getInstance().getDaoSession().getFileEntityDao().load(id);
    }

    /**
     * Instance method that closes the shared database used by all the static helpers here.
     */
    public void close() {
        DaoManager.getInstance().closeDataBase();
    }

    /**
     * 查询文件夹下的文件
     *
     * @param dirId
     * @return
     */
    public static List<FileEntity> queryDirFiles(Long dirId) {

        List<FileEntity> list;

        // A null id gives the same root listing as queryAll().
        if (dirId == null) {
            list = DaoManager.getInstance().getDaoSession().getFileEntityDao().queryBuilder()
                    .orderDesc(FileEntityDao.Properties.CreateTime)
                    .where(FileEntityDao.Properties.DirId.isNull())
                    .list();
        } else {
            list = DaoManager.getInstance().getDaoSession().getFileEntityDao().queryBuilder()
                    .orderDesc(FileEntityDao.Properties.CreateTime)
                    .where(FileEntityDao.Properties.DirId.eq(dirId))
                    .list();
        }
        // Logs the whole list at info level on each call.
        Log.i("DbFile", "queryChildrenDataAccordField: list::" + list);
        return list;
    }
}
