/*
 * Stores and syncs folder rows through the shared greenDAO session from DaoManager. Local edits
 * set syncType to 0 and soft deletes set it to 2. Those rows are picked up by querySynFolderAll,
 * and updataSynFolder marks them 1 once the server replies. insertSynAll merges server folders
 * into local rows by server id, and getConverterDir finds or creates the folder that converted
 * files go into. Methods that change what the user sees post a BRAND_UPDATE event on the default
 * EventBus so screens can reload.
 */
package com.solvodor.scanner.db.util;

import com.android.library.utils.BeanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.FolderEntityDao;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.entity.EventMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DbFolderManager {

    /**
     * 插入数据库
     *
     * @param folderEntity
     * @return
     */
    public static long insert(FolderEntity folderEntity) {
        // Both timestamps get the same value, so a new folder starts with createTime equal to
        // updateTime; insertOrReplace returns the row id, which becomes the folder's local id.
        try {
            long currentTimeMillis = System.currentTimeMillis();
            folderEntity.setCreateTime(currentTimeMillis);
            folderEntity.setUpdateTime(currentTimeMillis);
            long insertOrReplace = DaoManager.getInstance().getDaoSession().getFolderEntityDao().insertOrReplace(folderEntity);
            EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
            return insertOrReplace;
        } catch (Exception ex) {
            // The event is posted only after a successful write, so a failed insert returns -1 and
            // posts nothing.
            return -1L;
        }
    }

    /**
     * 将转换结果插入到转换的默认文件夹
     *
     * @param doc
     * @param files
     */
    public static long insertConverterFileToDir(int doc, String oss, String filePath, NewFileEntity... files) {
        // The target folder is looked up, or created, before the pages are written, so converted
        // files always get a folder id to attach to.
        return DbDocManager.insertImgs(doc, false, oss, filePath, getConverterDir(), files);
    }

    /**
     * 获取转换的默认文件夹
     *
     * @return
     */
    public static long getConverterDir() {
        long localId;
        // Looks the folder up by its fixed name, skipping soft-deleted rows. With several matches,
        // the first returned row wins.
        List<FolderEntity> folderEntities = DaoManager.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                .where(FolderEntityDao.Properties.Name.eq("格式转换结果"))
                .whereOr(FolderEntityDao.Properties.Status.notEq(2), FolderEntityDao.Properties.Status.isNull())
                .list();

        if (folderEntities.isEmpty()) {
            FolderEntity folderEntity = new FolderEntity();
            folderEntity.setName("格式转换结果");
            folderEntity.setSyncType(3);
            // The new folder has syncType 3, which is outside the 0 and 2 that querySynFolderAll
            // picks up and the 1 and 2 that deleteAll removes. If the insert fails, this method
            // returns -1.
            localId = insert(folderEntity);
        } else {
            localId = folderEntities.get(0).getLocalId();
        }

        return localId;
    }

    /**
     * 插入到数据库
     * 不修改对象的创建时间和更新时间
     *
     * @param folderEntity
     * @return
     */
    public static long insertOld(FolderEntity folderEntity) {
        try {
            // Unlike insert, this keeps the caller's timestamps and posts no event, so it suits
            // rows whose times already came from elsewhere.
            return DaoManager.getInstance().getDaoSession().getFolderEntityDao().insertOrReplace(folderEntity);
        } catch (Exception ex) {
            return -1L;
        }
    }

    /**
     * 同步到数据库
     * 同步数据需要特殊处理，本方法会处理好 打开数据库对应的 id.
     *
     * @param folderEntitys
     * @return
     */
    public static void insertSynAll(List<FolderEntity> folderEntitys) {
        try {
            if (folderEntitys == null || folderEntitys.size() == 0) {
                return;
            }
            // All server ids are collected so a single IN query can fetch every local row the
            // batch could match.
            List<Long> serverIds = new ArrayList<>();
            for (FolderEntity folderEntity : folderEntitys) {
                serverIds.add(folderEntity.getServerId());
            }
            List<FolderEntity> folderEntityDbs = DaoManager.getInstance().getDaoSession().getFolderEntityDao().queryBuilder().where(FolderEntityDao.Properties.ServerId.in(serverIds)).list();

            // An explicit iterator is used so matched entries can be removed while looping;
            // whatever is left afterwards has no local row.
            for (Iterator<FolderEntity> i0 = folderEntitys.iterator(); i0.hasNext(); ) {
                FolderEntity folderEntity = i0.next();
                for (int i1 = 0; i1 < folderEntityDbs.size(); i1++) {
                    FolderEntity folderEntityDb = folderEntityDbs.get(i1);
                    if (folderEntity.getServerId().equals(folderEntityDb.getServerId())) {
                        // Only a local row already synced (1) takes the server copy. If the local
                        // row is 0 or 2, it holds unsent edits, so the server entry is dropped
                        // unwritten and the local row wins. Example: server ids 5 and 7 arrive,
                        // and local row 5 has syncType 1. Entry 5 takes that row's local id and
                        // updates it, and entry 7 falls through to the insert below.
                        if (folderEntityDb.getSyncType() == 1) {
                            folderEntity.setLocalId(folderEntityDb.getLocalId());
                            folderEntity.setSyncType(1);
                            DaoManager.getInstance().getDaoSession().getFolderEntityDao().updateInTx(folderEntity);
                        }
                        i0.remove();
                        break;
                    }
                }
            }
            // 本地没有对应数据的 -> 数据库添加新的数据
            if (BeanUtils.isNotEmpty(folderEntitys)) {
                for (FolderEntity folderEntity : folderEntitys) {
                    folderEntity.setSyncType(1);
                }
                // Any exception in the merge is caught and the method returns quietly, and updates
                // already written stay in place.
                DaoManager.getInstance().getDaoSession().getFolderEntityDao().insertOrReplaceInTx(folderEntitys);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 查询所有未上传或者已修改但未上传的文件夹
     *
     * @return
     */
    public static List<FolderEntity> querySynFolderAll() {
        // Returns both new or edited folders (0) and soft-deleted ones (2), newest first, as the
        // upload batch.
        List<FolderEntity> folderEntities = DaoManager.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                .orderDesc(FolderEntityDao.Properties.CreateTime)
                .where(FolderEntityDao.Properties.SyncType.in(0, 2)).list();
        return folderEntities;
    }

    /**
     * 查询serviceId
     *
     * @param serverId
     * @return
     */
    public static List<FolderEntity> queryServiceIdByLocalId(Long serverId) {
        // Despite the method name, this matches the server id column, not the local key.
        return DaoManager.getInstance().getDaoSession().getFolderEntityDao().queryBuilder().where(FolderEntityDao.Properties.ServerId.eq(serverId)).list();
    }

    /**
     * 查询主键数据
     *
     * @param localId
     * @return
     */
    public static FolderEntity queryLocalId(Long localId) {
        return DaoManager.getInstance().getDaoSession().getFolderEntityDao().load(localId);
    }

    /**
     * 根据name 查询文件夹
     *
     * @return
     */
    public static List<FolderEntity> queryFolderByName(String name) {
        return DaoManager.getInstance().getDaoSession().getFolderEntityDao().queryBuilder().where(FolderEntityDao.Properties.Name.eq(name)).list();
    }

    /**
     * 带OrderBy参数的查询所有数据
     *
     * @return
     */
    public static List<FolderEntity> queryFolderAll() {
        // Only status 1 is listed, so soft-deleted folders (status 2) are hidden.
        List<FolderEntity> folderEntities = DaoManager.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                .orderDesc(FolderEntityDao.Properties.CreateTime).where(FolderEntityDao.Properties.Status.eq(1)).list();
        return folderEntities;
    }

    /**
     * 修改本地数据 同步服务端上传的数据
     *
     * @param folderEntities
     * @return
     */
    public static void updataSynFolder(List<FolderEntity> folderEntities) {
        // Writes server ids and versions from an upload reply onto the local rows and marks them
        // synced. Reply entries and query results are paired by local id.
        if (folderEntities != null && folderEntities.size() != 0) {
            // The reply's local ids are gathered for one IN query, and each stored row is then
            // matched to its reply entry in a nested loop.
            List<Long> localIdInte = new ArrayList<>();
            for (int i = 0; i < folderEntities.size(); i++) {
                localIdInte.add((folderEntities.get(i).getLocalId()));
            }
            List<FolderEntity> folderEntityDbs = DaoManager.getInstance().getDaoSession().getFolderEntityDao().queryBuilder().where(FolderEntityDao.Properties.LocalId.in(localIdInte)).list();
            for (int i = 0; i < folderEntityDbs.size(); i++) {
                FolderEntity folderEntityDb = folderEntityDbs.get(i);
                for (FolderEntity folderEntity : folderEntities) {
                    if (folderEntityDb.getLocalId().equals(folderEntity.getLocalId())) {
                        folderEntityDb.setServerId(folderEntity.getServerId());
                        folderEntityDb.setVersion(folderEntity.getVersion());
                        folderEntityDb.setSyncType(1);
                        break;
                    }
                }
            }
            LogUtils.i(folderEntityDbs.size());
            // Stored rows with no matching reply entry are written back unchanged.
            DaoManager.getInstance().getDaoSession().getFolderEntityDao().updateInTx(folderEntityDbs);
        }
    }

    /**
     * 更新数据库
     */
    public static void updateData(FolderEntity folderEntity, boolean isUpdataTime) {
        // When isUpdataTime is false, the row is written as given, including its current syncType.
        if (isUpdataTime) {
            folderEntity.setUpdateTime(System.currentTimeMillis());
            folderEntity.setSyncType(0);
        }
        DaoManager.getInstance().getDaoSession().getFolderEntityDao().update(folderEntity);
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
    }

    /**
     * 更新同步
     *
     * @param localId
     */
    public static void updateSync(Long localId, int syncType) {
        // Returning early when the syncType already matches avoids a write, so cascades from page
        // updates don't rewrite the folder every time.
        if (localId == null) return;
        FolderEntity folderEntity = DaoManager.getInstance().getDaoSession().getFolderEntityDao().load(localId);
        if (folderEntity == null) return;
        if (folderEntity.getSyncType() == syncType) return;
        folderEntity.setSyncType(syncType);
        DaoManager.getInstance().getDaoSession().getFolderEntityDao().updateInTx(folderEntity);
    }


    /**
     * 根据主键删除 删除的同时删除对应的子数据
     *
     * @param localId
     */
    public static void deleteByKey(long localId, boolean isNeedRefresh) {
        // This is a hard delete. Pages of each doc go first, then the docs, then the folder, so no
        // child rows are left pointing at a removed parent.
        FolderEntity folderEntity = DaoManager.getInstance().getDaoSession().getFolderEntityDao().load(localId);
        List<DocEntity> docEntities = folderEntity.getFiles();
        // 获取文档里的所有图片 并删除
        for (DocEntity docEntity : docEntities) {
            DaoManager.getInstance().getDaoSession().getNewFileEntityDao().deleteInTx(docEntity.getFiles());
        }
        DaoManager.getInstance().getDaoSession().getDocEntityDao().deleteInTx(docEntities);
        DaoManager.getInstance().getDaoSession().getFolderEntityDao().deleteInTx(folderEntity);

        if (isNeedRefresh) {
            EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
        }
    }

    /**
     * 删除状态 根据主键标记删除 同时标记对应的子数据
     *
     * @param localId
     */
    public static void deleteStatusKey(long localId, boolean isNeedRefresh) {
        // One timestamp is shared by the folder, its docs and their pages, so the whole tree
        // carries the same updateTime and deleteTime.
        long currentTimeMillis = System.currentTimeMillis();

        FolderEntity folderEntity = DaoManager.getInstance().getDaoSession().getFolderEntityDao().load(localId);
        // Status 2 hides the folder from queryFolderAll, and syncType 2 puts it in the upload
        // batch so the deletion reaches the server.
        folderEntity.setStatus(2);
        folderEntity.setSyncType(2);
        folderEntity.setUpdateTime(currentTimeMillis);
        folderEntity.setDeleteTime(currentTimeMillis);
        List<DocEntity> docEntities = folderEntity.getFiles();
        // 获取文档里的所有图片 并标记删除
        for (DocEntity docEntity : docEntities) {
            docEntity.setStatus(2);
            docEntity.setSyncType(2);
            docEntity.setUpdateTime(currentTimeMillis);
            docEntity.setDeleteTime(currentTimeMillis);
            List<NewFileEntity> newFileEntities = docEntity.getFiles();
            for (NewFileEntity newFileEntity : newFileEntities) {
                newFileEntity.setStatus(2);
                newFileEntity.setSyncType(2);
                newFileEntity.setUpdateTime(currentTimeMillis);
                newFileEntity.setDeleteTime(currentTimeMillis);
            }
            // Each doc's pages are written inside the loop, and then all docs are written in one
            // batch after it.
            DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(newFileEntities);
        }
        DaoManager.getInstance().getDaoSession().getDocEntityDao().updateInTx(docEntities);
        DaoManager.getInstance().getDaoSession().getFolderEntityDao().updateInTx(folderEntity);

        if (isNeedRefresh) {
            EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
        }
    }

    /**
     * 删除同步类型为 1 和 2 的数据
     *
     * @return
     */
    public static void deleteAll() {
        // Rows with syncType 0 survive, so local changes not yet uploaded are kept. The delete
        // runs as SQL and does not detach cached entities, so already loaded objects can outlive
        // their rows.
        DaoManager.getInstance().getDaoSession().getFolderEntityDao().queryBuilder()
                .where(FolderEntityDao.Properties.SyncType.in(1, 2))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
