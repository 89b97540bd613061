/*
 * Static helpers over the greenDAO DocEntity table, all reached through the DaoManager singleton's
 * session. They create documents together with their page rows, merge document lists from the
 * server, run filtered queries, and move documents through sync and status states. Sync state
 * takes the values 0, 1, 2 and, for inserts into an explicit folder, 3; status 1 marks live
 * documents and status 2 marks soft-deleted ones. Writes to a document often push a sync value
 * onto its folder through DbFolderManager, and many of them post a BRAND_UPDATE event on the
 * default EventBus so listening views reload.
 */
package com.solvodor.scanner.db.util;

import android.text.TextUtils;

import com.android.library.utils.BeanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.DocEntityDao;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DbDocManager {

    /**
     * Creates a document with both timestamps set to now and returns its row id, or -1 when the
     * insert reports a negative id (a toast is shown in that case) or throws.
     */
    public static long insert(Long folderLocalId, String name, String cover) {
        try {
            DocEntity data = new DocEntity();
            data.setName(name);
            data.setCreateTime(System.currentTimeMillis());
            data.setUpdateTime(System.currentTimeMillis());
            data.setFolderLocalId(folderLocalId);
            data.setCover(cover);
            // detachAll clears the DAO's identity scope, so later loads read rows from the
            // database rather than returning cached entity instances.
            DaoManager.getInstance().getDaoSession().getDocEntityDao().detachAll();

            long id = DaoManager.getInstance().getDaoSession().getDocEntityDao().insert(data);
            if (id < 0) {
                ToastUtils.showShort(App.getInstance().getString(R.string.file_already));
            } else {

                return id;
            }

        } catch (Exception e) {

        }
        return -1;
    }

    /**
     * Delegates with no name, so a name is generated from the type and the current time.
     */
    public static long insertImgs(Integer type, boolean refresh, NewFileEntity... fileEntities) {
        return insertImgs(type, refresh, null, fileEntities);
    }

    /**
     * Delegates with no user id and a dirId of -1, so the document goes into the app's current
     * folder.
     */
    public static long insertImgs(Integer type, boolean refresh, String mName, NewFileEntity... fileEntities) {
        return insertImgs(type, refresh, mName, null, -1, fileEntities);
    }

    /**
     * 插入文档及其图片，dirId 为 -1 时插入到 App.getInstance().dirId 文件夹
     *
     * @param type
     * @param refresh
     * @param mName
     * @param userId
     * @param dirId
     * @param fileEntities
     * @return 文档ID，失败返回 -1
     */
    public static long insertImgs(Integer type, boolean refresh, String mName, String userId, long dirId, NewFileEntity... fileEntities) {
        // An empty page array returns -1 before anything is written.
        if (fileEntities.length == 0) {
            return -1;
        }
        try {

            // One timestamp feeds the generated name and both time fields, so all three agree.
            long time = System.currentTimeMillis();
            long id;
            DocEntity data = new DocEntity();
            String name;
            if (TextUtils.isEmpty(mName)) {
                // The generated name is the type title, then an underscore, then the creation time
                // formatted as year/month/day hour:minute:second.
                String title = App.getInstance().getFileTypeTitle(type) + "_";
                name = title + TimeUtil.getDateToString(time, "yyyy/MM/dd HH:mm:ss");
            } else {

                name = mName;
            }

            data.setName(name);
            data.setCreateTime(time);
            data.setUpdateTime(time);
            // An explicit folder stores the given folder id and user id and marks the document
            // with sync state 3, and it leaves that folder's sync state untouched.
            if (dirId != -1) {
                data.setFolderLocalId(dirId);
                data.setSyncType(3);
                data.setUser_id(userId);
            } else {
                // If the app has no current folder, folderLocalId stays unset and the document
                // lands at the root, which queryDocFiles(null) lists.
                if (App.getInstance().dirId != null) {
                    data.setFolderLocalId(App.getInstance().dirId);
                    // The current folder is flagged 0 because it now holds a document the server
                    // has not seen.
                    DbFolderManager.updateSync(App.getInstance().dirId, 0);

                }
                if (App.getInstance().dirServiceId != null) {
                    data.setFolderServerId(App.getInstance().dirServiceId);
                }
            }

            // The page count is stored up front; queryDocFiles hides documents whose count is 0.
            data.setFileCount(fileEntities.length);
            data.setType(type);

            // A negative id shows a toast and returns -1 before any page rows exist.
            id = DaoManager.getInstance().getDaoSession().getDocEntityDao().insertOrReplace(data);
            if (id < 0) {
                ToastUtils.showShort(App.getInstance().getString(R.string.file_already));
                return -1;
            }
            // Pages are inserted against the new document id, so the id must exist before this
            // call.
            DbNewFilemanager.insertAll(id, fileEntities);
            // A failed page copy deletes the new doc, and then nothing is saved.
            if (DaoManager.getInstance().getDaoSession().getDocEntityDao().load(id) == null) {
                return -1;
            }
            // The cover is the first page's path; the same entity is written again so the row just
            // inserted takes the cover.
            if (!TextUtils.isEmpty(fileEntities[0].getFilePath())) {
                LogUtils.i("设置缩略图");
                data.setCover(fileEntities[0].getFilePath());
                DaoManager.getInstance().getDaoSession().getDocEntityDao().insertOrReplace(data);
            }
            // The event is posted only after pages and cover are stored, so listeners see the
            // complete document.
            if (refresh) {
                EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
            }
            return id;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 插入旧的
     *
     * @param data
     * @return
     */
    public static long insertOld(DocEntity data) {
        try {

            // Stores the entity as given, keeping its own key and fields, and returns the row id
            // or -1 if the write throws.
            return DaoManager.getInstance().getDaoSession().getDocEntityDao().insertOrReplace(data);
        } catch (Exception e) {

        }
        return -1;
    }

    /**
     * Merges a server list into the table by server id. Matching local rows are overwritten only
     * when they are already synced, and unmatched entries are inserted as new synced rows.
     */
    public static void insertSynAll(List<DocEntity> docEntitys) {
        try {
            if (BeanUtils.isEmpty(docEntitys)) {
                return;
            }
            List<Long> serverIds = new ArrayList<>();
            for (DocEntity docEntity : docEntitys) {
                serverIds.add(docEntity.getServerId());
            }
            // One IN query loads every local row that shares a server id with the incoming list.
            List<DocEntity> list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder().where(DocEntityDao.Properties.ServerId.in(serverIds)).list();
            Iterator<DocEntity> iterator = docEntitys.iterator();
            while (iterator.hasNext()) {
                DocEntity docEntity = iterator.next();
                for (int i = 0; i < list.size(); i++) {
                    DocEntity docEntityDb = list.get(i);
                    // On a match with a synced local row (1), the incoming copy takes that row's
                    // local id and folder and overwrites it; rows in state 0 or 2 keep their local
                    // edits.
                    if (docEntity.getServerId().equals(docEntityDb.getServerId())) {
                        if (docEntityDb.getSyncType() == 1) {
                            docEntity.setLocalId(docEntityDb.getLocalId());
                            docEntity.setFolderLocalId(docEntityDb.getFolderLocalId());
                            docEntity.setSyncType(1);
                            DaoManager.getInstance().getDaoSession().getDocEntityDao().updateInTx(docEntity);

                        }
                        // The match is removed from the caller's list either way, so only server
                        // documents with no local row reach the insert below.
                        iterator.remove();
                        break;
                    }
                }

            }
            LogUtils.i(serverIds.size());

            for (DocEntity docEntity : docEntitys) {
                // New documents are marked synced and, when their parent folder exists locally,
                // linked to it. For example, folderServerId 7 matching a local folder with localId
                // 3 gives folderLocalId 3.
                docEntity.setSyncType(1);
                if (docEntity.getFolderServerId() != null) {
                    List<FolderEntity> data = DbFolderManager.queryServiceIdByLocalId(docEntity.getFolderServerId());
                    if (BeanUtils.isNotEmpty(data)) {
                        docEntity.setFolderLocalId(data.get(0).getLocalId());
                    }
                }
            }
            // All remaining entries are written in one transaction.
            DaoManager.getInstance().getDaoSession().getDocEntityDao().insertOrReplaceInTx(docEntitys);

        } catch (Exception e) {

        }
    }

    /**
     * A null id lists root documents (no folder); otherwise it lists that folder's documents. Both
     * lists are newest first, live (status 1) and have a file count other than 0.
     */
    public static List<DocEntity> queryDocFiles(Long localId) {

        Integer noFiles = 0;
        Integer status = 1;
        List<DocEntity> list;
        if (localId == null) {

            list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                    .orderDesc(DocEntityDao.Properties.CreateTime)
                    .where(DocEntityDao.Properties.FolderLocalId.isNull(),
                            DocEntityDao.Properties.Status.eq(status),
                            DocEntityDao.Properties.FileCount.notEq(noFiles)).list();
        } else {

            list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                    .orderDesc(DocEntityDao.Properties.CreateTime)
                    .where(DocEntityDao.Properties.FolderLocalId.eq(localId),
                            DocEntityDao.Properties.Status.eq(status),
                            DocEntityDao.Properties.FileCount.notEq(noFiles)).list();
        }
        return list;
    }

    /**
     * Lists live, non-empty documents in the converter folder that carry a user id, newest first.
     */
    public static List<DocEntity> queryConverterDocFiles() {

        Integer noFiles = 0;
        Integer status = 1;
        List<DocEntity> list;

        list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .orderDesc(DocEntityDao.Properties.CreateTime)
                .where(DocEntityDao.Properties.FolderLocalId.eq(DbFolderManager.getConverterDir()),
                        DocEntityDao.Properties.Status.eq(status),
                        DocEntityDao.Properties.FileCount.notEq(noFiles), DocEntityDao.Properties.User_id.isNotNull())
                .list();

        return list;
    }


    /**
     * Loads by primary key and returns null when no row has that id.
     */
    public static DocEntity queryDocKey(Long id) {
        return DaoManager.getInstance().getDaoSession().getDocEntityDao().load(id);
    }

    /**
     * 查询转化状态文档
     *
     * @param user_ids
     * @return
     */
    public static List<DocEntity> queryDocConvertList(List<String> user_ids) {
        // Returns live documents whose user id is in the given list.
        List<DocEntity> list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.User_id.in(user_ids), DocEntityDao.Properties.Status.eq(1))
                .list();
        return list;
    }


    /**
     * 查询名字启用文件
     *
     * @param name
     * @return
     */
    public static List<DocEntity> queryDocLikeName(String name) {
        // The name is placed inside the LIKE pattern unescaped, so a % or _ in it acts as a
        // wildcard.
        List<DocEntity> list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.Name.like("%" + name + "%"), DocEntityDao.Properties.Status.eq(1))
                .list();
        return list;
    }

    /**
     * 查询云端ID所对应的数据库ID
     *
     * @param serverId
     * @return
     */
    public static List<DocEntity> queryServiceIdByLocalId(Long serverId) {
        // Returns every row with this server id, whatever its status or sync state.
        List<DocEntity> list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.ServerId.eq(serverId)).list();
        return list;
    }

    /**
     * 查询所有需要同步的数据(同步失败和未同步)
     *
     * @return
     */
    public static List<DocEntity> querySynDocAll() {
        // Status is not filtered, so soft-deleted documents (status 2, sync state 2) are returned
        // here alongside unsynced ones.
        List<DocEntity> list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .orderDesc(DocEntityDao.Properties.CreateTime)
                .where(DocEntityDao.Properties.SyncType.in(0, 2)).list();
        return list;
    }


    /**
     * 查询指定的文件夹需要同步的数据(同步失败和未同步)
     *
     * @param localId
     * @return
     */
    public static List<DocEntity> querySynFolderDocAll(Long localId) {
        // Same as querySynDocAll, limited to one folder by local id.
        List<DocEntity> list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .orderDesc(DocEntityDao.Properties.CreateTime)
                .where(DocEntityDao.Properties.SyncType.in(0, 2), DocEntityDao.Properties.FolderLocalId.eq(localId)).list();
        return list;
    }

    /**
     * 获取总文件
     *
     * @return
     */
    public static List<DocEntity> queryDocSize(Long localId) {
        // Returns the live documents of one folder as a list, newest first.
        List<DocEntity> list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .orderDesc(DocEntityDao.Properties.CreateTime)
                .where(DocEntityDao.Properties.Status.eq(1), DocEntityDao.Properties.FolderLocalId.eq(localId)).list();
        return list;
    }

    /**
     * 获取最新修改的文档
     *
     * @return
     */
    public static List<DocEntity> queryDocUpdateTime() {
        // The 20 live documents with the latest update time.
        List<DocEntity> list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .orderDesc(DocEntityDao.Properties.UpdateTime)
                .where(DocEntityDao.Properties.Status.eq(1)).limit(20).list();
        return list;
    }

    /**
     * Copies server id, version and parent server id onto each stored row and marks it synced.
     * Rows are paired by local id: each loaded row takes the values of the input with its id. Afterwards,
     * only the first input's parent folder is re-evaluated.
     */
    public static void updataSynDoc(final List<DocEntity> docEntities) {
        if (BeanUtils.isEmpty(docEntities)) {
            return;
        }
        // Local ids are gathered so a single IN query loads every stored row to update.
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < docEntities.size(); i++) {
            ids.add(docEntities.get(i).getLocalId());
        }
        List<DocEntity> entityList = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.LocalId.in(ids)).list();
        for (int i = 0; i < entityList.size(); i++) {
            DocEntity docEntityDb = entityList.get(i);
            DocEntity reply = null;
            // Each stored row is paired with its input by a linear scan of the inputs.
            for (DocEntity candidate : docEntities) {
                if (docEntityDb.getLocalId().equals(candidate.getLocalId())) {
                    reply = candidate;
                    break;
                }
            }
            docEntityDb.setServerId(reply.getServerId());
            docEntityDb.setVersion(reply.getVersion());
            docEntityDb.setSyncType(1);
            docEntityDb.setFolderServerId(reply.parentServerId);

        }
        // All changed rows are written in one transaction before the folder is re-evaluated.
        DaoManager.getInstance().getDaoSession().getDocEntityDao().updateInTx(entityList);
        upDataFolderSyc(docEntities.get(0).parentServerId);

    }

    /**
     * 查询所有文档查看文件的状态，
     *
     * @param docEntitys
     */
    public static void checkSyncDocFileState(List<DocEntity> docEntitys) {
        // Re-reads the given documents and marks a document 2 when any of its pages is not synced
        // (1); this method never sets a document back to 1.
        if (BeanUtils.isEmpty(docEntitys)) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < docEntitys.size(); i++) {
            ids.add(docEntitys.get(i).getLocalId());
        }
        List<DocEntity> entityList = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.LocalId.in(ids)).list();
        for (DocEntity docEntity : entityList) {
            boolean isSync = true;
            // A document with no pages keeps its current state, because the loop leaves isSync
            // true.
            for (NewFileEntity newFileEntity : docEntity.getFiles()) {
                if (newFileEntity.getSyncType() != 1) {
                    isSync = false;
                    break;
                }
            }
            if (!isSync) {
                docEntity.setSyncType(2);
            }
        }
        // Every loaded row is written, including those whose state did not change.
        DaoManager.getInstance().getDaoSession().getDocEntityDao().updateInTx(entityList);
        upDataFolderSyc(docEntitys.get(0).parentServerId);

    }

    /**
     * Recomputes a folder's sync state from its documents; the folder is found by its server id.
     */
    public static void upDataFolderSyc(Long parentId) {
        if (parentId == null) {
            return;
        }
        List<FolderEntity> folderEntities = DbFolderManager.queryServiceIdByLocalId(parentId);//查询所属文件夹是否改变同步状态
        if (!BeanUtils.isNotEmpty(folderEntities)) {
            return;
        }
        FolderEntity folderEntity = folderEntities.get(0);
        if (!BeanUtils.isNotEmpty(folderEntity)) {
            return;
        }
        // resetFiles drops the folder's cached document list, so getFiles reloads it and sees the
        // rows just updated.
        folderEntity.resetFiles();
        boolean isSyncAll = true;
        for (DocEntity f : folderEntity.getFiles()) {
            // Only state 0 counts as unsynced here; documents in state 2 or 3 leave the folder
            // synced. For example, documents in states 1 and 2 give folder state 1, and states 1
            // and 0 give 0.
            if (f.getSyncType() == 0) {
                isSyncAll = false;
                break;
            }
        }
        int syncType = isSyncAll ? 1 : 0;//是否全部同步完毕
        LogUtils.i(syncType);
        // The folder is written only when its state actually changes, and without a refresh event.
        if (folderEntity.getSyncType() != syncType) {
            folderEntity.setSyncType(syncType);
            DbFolderManager.updateData(folderEntity, false);

        }
    }


    /**
     * Exact name match across every status.
     */
    public static List<DocEntity> queryDocByName(String name) {
        List<DocEntity> list = DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder()
                .where(DocEntityDao.Properties.Name.eq(name)).list();
        return list;
    }

    /**
     * @param data
     * @param syncType 同步状态
     */
    public static void updateData(final DocEntity data, int syncType) {
        // Always posts the refresh event.
        updateData(true, data, syncType);
    }

    /**
     * Stamps the update time, stores the sync state and copies the same state onto the document's
     * folder; exceptions are printed and swallowed.
     */
    public static void updateData(Boolean refresh, final DocEntity data, int syncType) {
        try {
            data.setUpdateTime(System.currentTimeMillis());
            data.setSyncType(syncType);
            DaoManager.getInstance().getDaoSession().getDocEntityDao().update(data);
            DbFolderManager.updateSync(data.getFolderLocalId(), syncType);
            // Only an explicit FALSE suppresses the event, so a null refresh still posts it.
            if (!Boolean.FALSE.equals(refresh)) {
                EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据同步状态
     *
     * @param localId
     * @param syn
     */
    public static DocEntity updateSync(Long localId, int syn) {

        // Returns null for a null id or a missing row; otherwise returns the loaded entity,
        // changed or not.
        if (localId == null) {
            return null;
        }

        DocEntity docEntity = DaoManager.getInstance().getDaoSession().getDocEntityDao().load(localId);
        if (docEntity == null) {
            return null;
        }
        int syncType = docEntity.getSyncType();
        // An unchanged state causes no write.
        if (syncType == syn) {//状态不变,不进行修改
            return docEntity;
        }
        // Moving to any state other than 1 bumps the update time, so marking a document synced
        // does not move it up in queryDocUpdateTime.
        if (syn != 1) {//更新同步状态,需要修改更新时间
            docEntity.setUpdateTime(System.currentTimeMillis());
        }
        docEntity.setSyncType(syn);
        DaoManager.getInstance().getDaoSession().getDocEntityDao().updateInTx(docEntity);
        return docEntity;

    }

    /**
     * 删除数据
     *
     * @param id
     */
    public static void deleteByKey(long id, boolean refresh) {
        // Hard delete: page rows first, then the document.
        LogUtils.i("删除" + id + "的文档开始");

        DocEntity docEntity = DaoManager.getInstance().getDaoSession().getDocEntityDao().load(id);
        try {
            if (docEntity.getFiles() != null) {
                DaoManager.getInstance().getDaoSession().getNewFileEntityDao().deleteInTx(docEntity.getFiles());
            }

            DaoManager.getInstance().getDaoSession().getDocEntityDao().deleteInTx(docEntity);
        } finally {
            LogUtils.i("删除" + id + "的文档完成");
            if (refresh) {
                EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
            }
        }
    }

    /**
     * 删除数据
     *
     * @param id
     */
    public static void deleteStatusKey(long id, boolean refresh) {

        // Soft delete. The document and all its pages get status 2 and sync state 2 with one
        // shared timestamp, which hides them from status-filtered queries and returns them from
        // querySynDocAll.
        long time = System.currentTimeMillis();
        DocEntity docEntity = DaoManager.getInstance().getDaoSession().getDocEntityDao().load(id);
        docEntity.setStatus(2);
        docEntity.setSyncType(2);
        docEntity.setUpdateTime(time);
        docEntity.setDeleteTime(time);
        List<NewFileEntity> files = docEntity.getFiles();
        for (NewFileEntity file : files) {
            file.setStatus(2);
            file.setSyncType(2);
            file.setUpdateTime(time);
            file.setDeleteTime(time);
        }
        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(files);
        DaoManager.getInstance().getDaoSession().getDocEntityDao().updateInTx(docEntity);
        // The folder is flagged 0 so the deletion is picked up by the next sync.
        DbFolderManager.updateSync(docEntity.getFolderLocalId(), 0);
        if (refresh) {
            EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
        }
    }

    public static void deleteAll() {

        // Removes rows in sync state 1 or 2 and keeps states 0 and 3. Deleting without detaching
        // leaves any entities already cached in the identity scope in place.
        DaoManager.getInstance().getDaoSession().getDocEntityDao().queryBuilder().where(DocEntityDao.Properties.SyncType.in(1, 2)).buildDelete().executeDeleteWithoutDetachingEntities();

    }
}
