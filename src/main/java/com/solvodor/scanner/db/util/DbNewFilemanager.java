/*
 * Stores and syncs page rows (NewFileEntity), each tied to a doc by docLocalId. insertAll copies
 * each page's image before inserting it, and insertSynAll merges server pages by server id, moving
 * the server path into ossPath. Most writes mark the page unsynced (0) or changed (2). They then
 * pass that state up through DbDocManager.updateSync to the doc, and through
 * DbFolderManager.updateSync to the doc's folder, so upload queries at every level see the change.
 * The queries filter by doc, by status 1 for live pages, or by the converter name prefix for
 * converted files. updataSynFile records upload results.
 */
package com.solvodor.scanner.db.util;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.FileUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.ConverterConstants;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.NewFileEntityDao;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.utils.AppFileCacheUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DbNewFilemanager {

    /**
     * 添加数据
     *
     * @param newFileEntity
     */
    public static void insertAll(Long docLocalId,NewFileEntity... newFileEntity) {
        // Without a doc id the pages could not be attached, so the user sees a toast and nothing
        // is written.
        if(docLocalId == null){
            ToastHelper.showDefaultToast(ActivityUtils.getTopActivity().getString(R.string.save_fail_error));
            return;
        }

        // Each page gets its doc id and has its image copied before anything is inserted. If any
        // copy fails, the whole doc is deleted and no page is inserted, so a doc is never left
        // with only some of its pages.
        for (NewFileEntity file : newFileEntity) {
            file.setDocLocalId(docLocalId);
            try {
                copyImagePath(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();

                try {
                    DbDocManager.deleteByKey(docLocalId,false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return;
            }
        }
        // All pages go in one transaction, and then the doc and its folder are marked unsynced
        // (0).
        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().insertInTx(newFileEntity);
        updateSync(docLocalId);
    }

    /**
     * 插入到数据库
     * 同步数据需要特殊处理，本方法会处理好 打开数据库对应的 id.
     *
     * @param newFileEntitys
     * @return
     */
    public static void insertSynAll(List<NewFileEntity> newFileEntitys) {
        try {
            if (BeanUtils.isEmpty(newFileEntitys)) {
                return;
            }
            // The structure follows the folder merge: one IN query on server ids, then matched
            // entries are removed so only unknown pages remain.
            List<Long> serverIds = new ArrayList<>();
            for (NewFileEntity newFileEntity : newFileEntitys) {
                serverIds.add(newFileEntity.getServerId());
            }
            List<NewFileEntity> newFileEntityDbs = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder().where(NewFileEntityDao.Properties.ServerId.in(serverIds)).list();

            LogUtils.d(newFileEntityDbs.size());
            for (Iterator<NewFileEntity> i0 = newFileEntitys.iterator(); i0.hasNext(); ) {
                NewFileEntity newFileEntity = i0.next();
                for (int i1 = 0; i1 < newFileEntityDbs.size(); i1++) {
                    NewFileEntity newFileEntityDb = newFileEntityDbs.get(i1);
                    if (newFileEntity.getServerId().equals(newFileEntityDb.getServerId())) {// 同步表数据
                        // Only already synced local pages (1) take the server copy; local pages
                        // with pending edits (0 or 2) keep their data. The local id and doc id
                        // come from the stored row, so the page stays in its current doc.
                        if (newFileEntityDb.getSyncType() == 1) {// 本地已同步时用服务端数据更新本地
                            newFileEntity.setLocalId(newFileEntityDb.getLocalId());
                            newFileEntity.setDocLocalId(newFileEntityDb.getDocLocalId());
                            // The server's filePath is a remote location. It moves to ossPath, and
                            // filePath is cleared because no local file exists yet.
                            newFileEntity.setOssPath(newFileEntity.getFilePath());
                            newFileEntity.setFilePath(null);
                            newFileEntity.setSyncType(1);

                            DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(newFileEntity);
                        }
                        i0.remove();
                        break;
                    }
                }
            }

            // 本地没有对应数据的 -> 数据库添加新的数据
            if (BeanUtils.isNotEmpty(newFileEntitys)) {
                for (NewFileEntity newFileEntity : newFileEntitys) {
                    newFileEntity.setSyncType(1);
                    newFileEntity.setOssPath(newFileEntity.getFilePath());
                    newFileEntity.setFilePath(null);

                    // New pages get their local doc through the doc's server id, and the first
                    // match wins. With no match, docLocalId stays as received.
                    if(newFileEntity.getDocServerId() != null) {
                        List<DocEntity> docEntities = DbDocManager.queryServiceIdByLocalId(newFileEntity.getDocServerId());
                        if(BeanUtils.isNotEmpty(docEntities)){
                            newFileEntity.setDocLocalId(docEntities.get(0).getLocalId());
                        }
                    }
                }
                DaoManager.getInstance().getDaoSession().getNewFileEntityDao().insertOrReplaceInTx(newFileEntitys);
            }
        } catch (Exception ex) {
            // Any exception in the merge is logged and not rethrown, and rows already updated stay
            // written.
            LogUtils.e();
        }
    }

    /**
     * 使用复制后的图片路径，复制失败时抛出异常
     *
     * @param newFileEntity
     * @throws FileNotFoundException
     */
    private static void copyImagePath(NewFileEntity newFileEntity) throws FileNotFoundException {
        if (newFileEntity == null) {
            return;
        }

        // A page with no file path is left as is. Otherwise its path is replaced by the app's own
        // copy, and a missing copy throws so insertAll can undo the doc.
        if (newFileEntity.getFilePath() != null) {
            String filePath = AppFileCacheUtils.copyUseImage(newFileEntity.getFilePath());
            LogUtils.i(filePath);
            if (FileUtils.isFileExist(filePath)) {
                newFileEntity.setFilePath(filePath);
            } else {
                throw new FileNotFoundException();
            }
        }
    }

    /**
     * 查询文档下的所有页
     *
     * @param docLocalId 文档id
     * @return
     */
    public static List<NewFileEntity> queryNewFiles(Long docLocalId) {
        // A null doc id returns null, not an empty list, so callers must check for null.
        if(docLocalId == null){
            return null;
        }

        // Returns only live pages (status 1), newest first.
        List<NewFileEntity> newFileEntities = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.DocLocalId.eq(docLocalId),NewFileEntityDao.Properties.Status.eq(1))
                .list();
        return newFileEntities;
    }

    /**
     * 查询单挑文件
     *
     * @param filePath 文件路径
     * @return
     */
    public static NewFileEntity queryNewFilePath(String filePath) {
        // unique() returns null when nothing matches, and greenDAO throws when more than one row
        // shares the path.
        return DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .where(NewFileEntityDao.Properties.FilePath.eq(filePath))
                .unique();
    }

    /**
     * 查询转换下的所有页
     *
     * @return
     */
    public static List<NewFileEntity> queryConverterNewFiles(List<String> path) {

        // The LIKE filter narrows the rows in SQL, and the loop below keeps only exact names. For
        // page "3", only a name equal to the prefix followed by "3" is kept, and a name ending in
        // "13" that LIKE matched is dropped.
        List<NewFileEntity> newFileEntities = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.Status.eq(1),
                        NewFileEntityDao.Properties.Name.like("%" + ConverterConstants.INSTANCE.getCONVERTER_DB_NAME() + "%"))
                .list();

        if (newFileEntities.size() == 0) {
            return newFileEntities;
        }
        List<NewFileEntity> list = new ArrayList<>();

        // The result follows the query order (newest first), not the order of path. A file is
        // added once for each matching entry, so a page repeated in path appears twice.
        for (NewFileEntity file : newFileEntities) {
            for (String page : path) {

                if (file.getName().equals(ConverterConstants.INSTANCE.getCONVERTER_DB_NAME() + page)) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * 查询单个转换的文件 用于修改保存文件路径
     *
     * @param filePath 文件路径
     * @return
     */
    public static List<NewFileEntity> queryConverterNewFile(String filePath) {
        // Lists live pages whose local path is exactly filePath, newest first.
        List<NewFileEntity> newFileEntitieList = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.Status.eq(1), NewFileEntityDao.Properties.FilePath.eq(filePath))
                .list();

        return newFileEntitieList;
    }

    /**
     * 查询oss上传数据为空的的所有页
     *
     * @return
     */
    public static List<NewFileEntity> queryConverterOssPathisNull() {
        // Lists live converted pages that have no ossPath, which means their files are not yet
        // uploaded.
        List<NewFileEntity> newFileEntities = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.Status.eq(1),
                        NewFileEntityDao.Properties.Name.like("%" + ConverterConstants.INSTANCE.getCONVERTER_DB_NAME() + "%"), NewFileEntityDao.Properties.OssPath.isNull())
                .list();

        LogUtils.json(newFileEntities);
        // 去掉名字与转换前缀完全相同的文件
        for (int k = 0; k < newFileEntities.size(); k++) {
            if (newFileEntities.get(k).getName().equals(ConverterConstants.INSTANCE.getCONVERTER_DB_NAME())) {
                // Stepping k back after the removal keeps the index on the element that shifted
                // into this slot, so back-to-back matches are all removed.
                newFileEntities.remove(k);
                k--;
            }
        }

        return newFileEntities;
    }

    /**
     * 查询文档下的所有页 ASC
     *
     * @param docLocalId
     * @return
     */
    public static List<NewFileEntity> queryAscNewFiles(Long docLocalId) {
        if(docLocalId == null){
            return null;
        }

        // Ascending sort on theOrder puts pages without an order first, because SQLite sorts NULL
        // before other values.
        List<NewFileEntity> newFileEntities = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderAsc(NewFileEntityDao.Properties.TheOrder)
                .where(NewFileEntityDao.Properties.DocLocalId.eq(docLocalId),NewFileEntityDao.Properties.Status.eq(1))
                .list();

        // 第一页 order 为空或为100时按当前顺序重新编号
        if (newFileEntities.size() > 0) {
            // If the first page's order is null or 100, the doc's pages are renumbered 0, 1, 2,
            // ... in the sorted order. Example: three pages all at 100 become 0, 1 and 2.
            if (newFileEntities.get(0).getTheOrder() == null || newFileEntities.get(0).getTheOrder() == 100) {
                for (int i = 0; i < newFileEntities.size(); i++) {
                    newFileEntities.get(i).setTheOrder(i);
                }
            }
            // The list is written back even when no renumbering happened.
            DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(newFileEntities);
        }

        return newFileEntities;
    }

    /**
     * 查询所有未上传或者已修改但未上传的doc
     *
     * @return
     */
    public static List<NewFileEntity>  querySynFileAll(){
        // Returns pages waiting for upload, whether new or edited (0) or changed or deleted (2),
        // across all docs.
        List<NewFileEntity> newFileEntities = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.SyncType.in(0, 2)).list();
        return newFileEntities;
    }

    /**
     * 查询文档下所有未上传或者已修改但未上传的页
     *
     * @return
     */
    public static List<NewFileEntity>  querySynDocFileAll(Long docLocalId){
        // Same filter as querySynFileAll, limited to one doc.
        List<NewFileEntity> newFileEntities = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.SyncType.in(0, 2),NewFileEntityDao.Properties.DocLocalId.eq(docLocalId)).list();
        return newFileEntities;
    }

    /**
     * 修改本地数据 同步服务端上传的数据
     *
     * @param newFileEntities
     * @return
     */
    public static void updataSynFile(List<NewFileEntity> newFileEntities) {
        // Pairs each stored page with the input of the same local key. It also copies the parent
        // server id into the doc server id.
        if (newFileEntities == null || newFileEntities.size() == 0) {
            return;
        }
        List<Long> localIdInte = new ArrayList<>();
        for (int i = 0; i < newFileEntities.size(); i++) {
            localIdInte.add((newFileEntities.get(i).getLocalId()));
        }
        // Stored pages are paired with reply entries by local id. Pages without a matching reply
        // entry are written back unchanged.
        List<NewFileEntity> newFileEntityDbs = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder().where(NewFileEntityDao.Properties.LocalId.in(localIdInte)).list();
        for (int i = 0; i < newFileEntityDbs.size(); i++) {
            NewFileEntity newFileEntityDb = newFileEntityDbs.get(i);
            for (NewFileEntity newFileEntity : newFileEntities) {
                if (newFileEntityDb.getLocalId().equals(newFileEntity.getLocalId())) {
                    newFileEntityDb.setServerId(newFileEntity.getServerId());
                    newFileEntityDb.setVersion(newFileEntity.getVersion());
                    newFileEntityDb.setSyncType(1);
                    // The reply's parent server id becomes the page's doc server id, which
                    // insertSynAll later uses to find the local doc.
                    newFileEntityDb.setDocServerId(newFileEntity.parentServerId);
                    break;
                }
            }
        }
        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(newFileEntityDbs);
    }

    /**
     * 更新数据库
     *
     * @param newFileEntity
     */
    public static void updateData(NewFileEntity newFileEntity) {
        // updateSync already writes the row with syncType 0 and updates its doc and folder. The
        // update that follows writes the same entity again, and then the event refreshes screens.
        newFileEntity.setUpdateTime(System.currentTimeMillis());
        updateSync(newFileEntity);
        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().update(newFileEntity);
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
    }

    /**
     * 不改时间版本号，只改同步状态
     * 更新文件的同步信息
     *
     * @param newFileEntity
     */
    public static void updateSync(NewFileEntity newFileEntity) { // 非手动更改，隐性的update 不需要管fileEntity的修改时间
        // Marks the page unsynced without touching its timestamps.
        newFileEntity.setSyncType(0);
        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(newFileEntity);


        //同步doc表 dbfolder
        DocEntity docEntity = DbDocManager.updateSync(newFileEntity.getDocLocalId(),0);
        // The folder is updated only when DbDocManager returns the doc, because the folder id
        // comes from that doc.
        if (docEntity != null) {
            DbFolderManager.updateSync(docEntity.getFolderLocalId(), 0);
        }
    }

    /**
     * 更新文件的同步信息
     *
     * @param newFileEntity
     */
    public static void updateSync(NewFileEntity newFileEntity, int syncType) { // 非手动更改，隐性的update 不需要管fileEntity的修改时间
        // Same as the three-argument form, with no refresh event.
        updateSync(false, newFileEntity, syncType);
    }

    /**
     * 更新文件的同步信息
     *
     * @param isNeedRefresh
     * @param newFileEntity
     */
    public static void updateSync(Boolean isNeedRefresh, NewFileEntity newFileEntity, int syncType) { // 非手动更改，隐性的update 不需要管fileEntity的修改时间
        // isNeedRefresh is a Boolean unboxed at the check below, so passing null throws
        // NullPointerException.
        newFileEntity.setSyncType(syncType);
        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(newFileEntity);

        //同步doc表 dbfolder
        DocEntity docEntity = DbDocManager.updateSync(newFileEntity.getDocLocalId(),syncType);
        if (docEntity != null) {
            DbFolderManager.updateSync(docEntity.getFolderLocalId(), syncType);
        }

        // 更新页面
        if (isNeedRefresh) {
            EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
        }
    }

    /**
     * 不改时间版本号，只改同步状态
     * 同步文档数据
     *
     * @param docLocalId
     */
    public static void updateSync(Long docLocalId) {
        // The page rows themselves are not changed. insertAll calls this after inserting so the
        // doc and folder join the upload batch.
        DocEntity docEntity = DbDocManager.updateSync(docLocalId,0);
        if (docEntity != null) {
            DbFolderManager.updateSync(docEntity.getFolderLocalId(), 0);
        }
    }

    /**
     * 更新单条新pdf的数据
     *
     * @param localId
     */
    public static void updateSaveFile(Long localId, String filePath) {
        // Only the local path changes. syncType is left as it was, so this write does not queue an
        // upload, and a missing id does nothing.
        NewFileEntity newFileEntity = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().load(localId);
        if (newFileEntity == null) {
            return;
        }
        newFileEntity.setFilePath(filePath);
        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(newFileEntity);
    }

    /**
     * 更新格式转换后的单条新pdf的数据
     *
     * @param ossPath
     */
    public static void updateSaveConverterFile(String ossPath,String filePath) {
        // Only the first row with this ossPath gets the new local path, even when several rows
        // share it.
        List<NewFileEntity> newFileEntities = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder().where(NewFileEntityDao.Properties.OssPath.eq(ossPath)).list();

        if(BeanUtils.isEmpty(newFileEntities)){
            return;
        }
        NewFileEntity newFileEntity = newFileEntities.get(0);
        newFileEntity.setFilePath(filePath);
        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(newFileEntity);
    }

    /**
     * 修改页的order 并同步数据库
     *
     * @param newFileEntitys
     */
    public static void updateTheOrder(List<NewFileEntity> newFileEntitys) {
        if(BeanUtils.isEmpty(newFileEntitys)){
            return;
        }

        // The doc id comes from the first input page. queryAscNewFiles may renumber and write the
        // stored pages before the orders from the input are copied over.
        List<NewFileEntity> newFileEntities = queryAscNewFiles(newFileEntitys.get(0).getDocLocalId());
        for (NewFileEntity db : newFileEntities) {
            for (int i = 0; i < newFileEntitys.size() - 1; i++) {
                NewFileEntity newfile = newFileEntitys.get(i);
                if (db.getLocalId().equals(newfile.getLocalId())) {
                    db.setTheOrder(newfile.getTheOrder());
                    // Pages that were reordered get syncType 2, and the doc and folder are then
                    // set to 2 as well.
                    db.setSyncType(2);
                }
            }
        }

        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(newFileEntities);

        DocEntity docEntity = DbDocManager.updateSync(newFileEntities.get(0).getDocLocalId(),2);
        if (docEntity != null) {
            DbFolderManager.updateSync(docEntity.getFolderLocalId(), 2);
        }
    }

    /**
     * 根据主键删除
     *
     * @param newFileEntity
     */
    public static void deleteByKey(NewFileEntity... newFileEntity) {
        // This is a hard delete of the given pages only. Doc and folder sync state are left
        // unchanged.
        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().deleteInTx(newFileEntity);
    }

    /**
     * 根据主键删除状态
     *
     * @param newFileEntity
     */
    public static void deleteStatusKey(boolean isUpdatePage, NewFileEntity... newFileEntity) {
        if (newFileEntity == null || newFileEntity.length == 0) {
            return;
        }

        // All pages deleted in one call share one timestamp for updateTime and deleteTime.
        long currentTimeMillis = System.currentTimeMillis();

        for (NewFileEntity file : newFileEntity) {
            // Status 2 hides the page from the live queries, and syncType 2 queues the deletion
            // for upload.
            file.setStatus(2);
            file.setSyncType(2);
            file.setUpdateTime(currentTimeMillis);
            file.setDeleteTime(currentTimeMillis);
        }

        DaoManager.getInstance().getDaoSession().getNewFileEntityDao().updateInTx(newFileEntity);

        if (isUpdatePage) {
            EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
        }
    }

    /**
     * 根据文档查询页
     * status 1 普通
     * status 2 删除
     *
     * @param docLocalId,status
     * @return
     */
    public static List<NewFileEntity> queryNewFileSize(Long docLocalId, int status) {
        // Returns the rows themselves, newest first; callers needing a count take the list's size.
        List<NewFileEntity> newFileEntities = DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                .orderDesc(NewFileEntityDao.Properties.CreateTime)
                .where(NewFileEntityDao.Properties.Status.eq(status),NewFileEntityDao.Properties.DocLocalId.eq(docLocalId))
                .list();

        return newFileEntities;

    }


    /**
     * 删除同步类型为 1 和 2 的数据
     *
     * @return
     */
    public static void deleteAll() {
            // Deletes synced (1) and pending (2) pages in SQL and keeps unsynced ones (0). Cached
            // entities are not detached from the session.
            DaoManager.getInstance().getDaoSession().getNewFileEntityDao().queryBuilder()
                    .where(NewFileEntityDao.Properties.SyncType.in(1, 2))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
    }
}
