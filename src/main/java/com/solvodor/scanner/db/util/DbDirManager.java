/*
 * Static helpers for folder rows (DirEntity). Insert and update post a BRAND_UPDATE event on the
 * default EventBus. Both delete paths remove each of the folder's FileEntity rows by id before
 * removing the folder itself, and they post no event.
 */
package com.solvodor.scanner.db.util;

import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.DirEntity;
import com.solvodor.scanner.db.DirEntityDao;
import com.solvodor.scanner.db.FileEntity;
import com.solvodor.scanner.entity.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件夹数据库操作类
 */
public class DbDirManager {
    /**
     * 插入数据
     */
    public static long insert(DirEntity entity) {
        try{
            long result = DaoManager.getInstance().getDaoSession().getDirEntityDao().insert(entity);
            // The event is posted only after a successful insert. If the insert throws, the catch
            // returns -1 and nothing is posted.
            EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
            return result;
        }catch (Exception e){
            return -1;
        }
    }

    /**
     * 通过主键删除
     */
    public static void deleteByKey(long dirId) {
        // load returns null for an unknown id, and then there is nothing to delete.
        DirEntity dirEntity = DaoManager.getInstance().getDaoSession().getDirEntityDao().load(dirId);
        if (dirEntity == null) {
            return;
        }
        for (FileEntity fileEntity : dirEntity.getFiles()) {
            DaoManager.getInstance().getDaoSession().getFileEntityDao().deleteByKey(fileEntity.getId());
        }
        DaoManager.getInstance().getDaoSession().getDirEntityDao().deleteByKey(dirId);
    }

    /**
     * Unlike deleteByKey, this has no null check, so entity must be non-null, and it is not
     * reloaded from the database first.
     */
    public static void deleteByData(DirEntity entity) {
        for (FileEntity fileEntity : entity.getFiles()) {
            DaoManager.getInstance().getDaoSession().getFileEntityDao().deleteByKey(fileEntity.getId());
        }
        DaoManager.getInstance().getDaoSession().getDirEntityDao().delete(entity);
    }

    /**
     * 更新操作
     */
    public static void updateData(DirEntity entity) {

        DaoManager.getInstance().getDaoSession().getDirEntityDao().update(entity);
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));

    }

    /**
     * 查询所有的数据
     */
    public static List<DirEntity> queryAll() {
        // Lists the newest folders first, ordered by CreateTime descending.
        return DaoManager.getInstance().getDaoSession().getDirEntityDao().queryBuilder()
                .orderDesc(DirEntityDao.Properties.CreateTime)
                .list();
    }

    /**
     * This is an instance method, unlike the static operations above, and it closes the shared
     * database for every caller of DaoManager.
     */
    public void close() {
        DaoManager.getInstance().closeDataBase();
    }
}
