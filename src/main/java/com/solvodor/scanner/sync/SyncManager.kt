/*
 * Decides when a cloud sync run may start, tracks whether one is running, and moves legacy
 * directory and file rows into the folder, doc and file tables. initialize stores the callback and
 * runs the migration. checkSyncData then checks login, the checkIsSync flag, preferences and
 * network state before calling startSyncData, which marks the run started and passes syncVersion
 * to the callback. A run ends through stopSyncData, or through notifyStopSync, which also reports
 * a SyncType reason to the callback. isSyncType is the shared state that stops a second run from
 * starting while one is active.
 */
package com.solvodor.scanner.sync

import android.text.TextUtils
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.NetworkUtils
import com.solvodor.scanner.common.LanguageActivityManager
import com.solvodor.scanner.db.DocEntity
import com.solvodor.scanner.db.FolderEntity
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.db.util.DaoManager
import com.solvodor.scanner.db.util.DbDirManager
import com.solvodor.scanner.db.util.DbDocManager
import com.solvodor.scanner.db.util.DbFileManager
import com.solvodor.scanner.db.util.DbFolderManager
import com.solvodor.scanner.utils.checkIsSync
import com.solvodor.scanner.utils.checkUserLogin

/**
 * 同步管理器
 */
object SyncManager {

    enum class SyncType {
        SYNC_DATA_AUTO,//自动备份更新
        SYNC_DATA_REFRESH,//主动触发备份更新
        SYNC_TYPE_START, //开始同步
        SYNC_TYPE_END, //正常结束同步
        SYNC_ERROR_LOGIN, //未登录
        SYNC_ERROR_GUEST,//游客登录
        SYNC_ERROR_NETWORK_AVAILABLE, //网络不可用
        SYNC_ERROR_NETWORK_4G,//非WIFI网络异常
        SYNC_ERROR_VIP_CLOUD_FULL,//云盘已满
        SYNC_ERROR_CLOUD_FULL,//云盘已满
        SYNC_ERROR_EXIT,//手动打断
    }

    /**
     * Stays null until initialize runs, and checkSyncData returns at once while it is null.
     */
    private var syncProxyCallback: SyncProxyCallback? = null
    fun initialize(syncProxyCallback: SyncProxyCallback) {
        this.syncProxyCallback = syncProxyCallback
        // Runs on every initialize, but the migration empties the old tables when it finishes, so
        // later calls find nothing and return early.
        migrateDB3and4()
    }

    /**
     * Only SYNC_TYPE_START and SYNC_TYPE_END are ever stored here; START means a run is in
     * progress.
     */
    private var isSyncType: SyncType = SyncType.SYNC_TYPE_END
    var syncVersion: Int = 0

    init {
        // Read once, when the object is first loaded, with a default of 0.
        this.syncVersion = SharedPreferencesHelper["syn_version", 0] as Int
    }

    /**
     * 校验同步
     */
    @Synchronized
    fun checkSyncData(type: SyncType = SyncType.SYNC_DATA_AUTO) {
        if (syncProxyCallback == null) return

        // Stops a second run from starting while one is active; @Synchronized makes this check and
        // the state change below happen atomically for callers of this method.
        if (isSyncType == SyncType.SYNC_TYPE_START) return

        if (!LanguageActivityManager.isEnabledSync()) return

        when (type) {
            SyncType.SYNC_DATA_AUTO -> {//自动备份更新
                if (!checkUserLogin(false)) return

                // When checkIsSync is true, the auto path skips silently, while the refresh path
                // below reports SYNC_ERROR_GUEST.
                if (checkIsSync()) return
                // wifi自动
                val wifi_auto_syn = (SharedPreferencesHelper["wifi_auto_syn", false]) as Boolean
                if (!wifi_auto_syn) return
                // wifi 是否可用
                if (!NetworkUtils.isWifiConnected()) return
                //開始同步数据
                startSyncData()
            }
            SyncType.SYNC_DATA_REFRESH -> {//主动触发备份更新
                if (!checkUserLogin(false)) {
                    notifyStopSync(SyncType.SYNC_ERROR_LOGIN)
                    return
                }
                if (checkIsSync()) {
                    notifyStopSync(SyncType.SYNC_ERROR_GUEST)
                    return
                }
                // 网络是否可用
                isSyncType = SyncType.SYNC_TYPE_START
                NetworkUtils.isAvailableAsync {
                    if (it) {//网络可用
                        NetworkUtils.isWifiAvailableAsync {
                            if (it) {//wifi可用
                                startSyncData()
                            } else {//4g可用
                                // On a connection that is not wifi, sync goes ahead only when the
                                // "network_SYN" preference is true.
                                val network_syn =
                                    (SharedPreferencesHelper["network_SYN", false]) as Boolean
                                if (network_syn) {//允许4g同步
                                    startSyncData()
                                } else {
                                    notifyStopSync(SyncType.SYNC_ERROR_NETWORK_4G)
                                }
                            }
                        }
                    } else {//网络不可用
                        notifyStopSync(SyncType.SYNC_ERROR_NETWORK_AVAILABLE)
                    }
                }
            }
            else -> {}
        }
    }

    private fun startSyncData() {
        isSyncType = SyncType.SYNC_TYPE_START
        syncProxyCallback?.onSyncStartData(syncVersion)
    }

    /**
     * Only moves START to END and does not notify the callback.
     */
    fun stopSyncData() {
        if (isSyncType == SyncType.SYNC_TYPE_START) isSyncType =
            SyncType.SYNC_TYPE_END
    }

    fun notifyStopSync(syncType: SyncType) {
        stopSyncData() //停止同步
        syncProxyCallback?.onSyncStopType(syncType)
    }

    fun getSyncType() = isSyncType == SyncType.SYNC_TYPE_START //是否正在同步中

    private fun migrateDB3and4() {
        val allDir = DbDirManager.queryAll()
        val allFile = DbFileManager.queryAll()
        // Returns with nothing to migrate when both old tables are empty.
        if (BeanUtils.isEmpty(allDir) && BeanUtils.isEmpty(allFile)) {
            return
        }
        if (BeanUtils.isNotEmpty(allDir)) { //有目录遍历新建目录
            allDir.forEach {
                val folderEntity = FolderEntity().apply {
                    createTime = it.createTime
                    name = it.title
                    updateTime = it.updateTime
                }
                // Each old directory becomes a new folder, and its files are migrated under the
                // new folder's id.
                val id = DbFolderManager.insertOld(folderEntity)
                migrateDocs(it.id, id)
                //重置文档历史数据
            }
        }

        if (BeanUtils.isNotEmpty(allFile)) {//旧无文档数据
            // Called with no ids, so the files come from queryDirFiles(null) and the docs get no
            // folderLocalId.
            migrateDocs()
        }
        // Both old tables are cleared only after everything has been copied, which stops later
        // startups from migrating the same rows twice.
        DaoManager.getInstance().daoSession.dirEntityDao.deleteAll()
        DaoManager.getInstance().daoSession.fileEntityDao.deleteAll()
    }

    private fun migrateDocs(oldDirId: Long? = null, newDirId: Long? = null) {
        val files = DbFileManager.queryDirFiles(oldDirId)
        files.forEach {
            //旧文件夹无任何文档，则保存在无目录模式
            val docEntity = DocEntity().apply {
                type = upDataFileType(it.type)
                createTime = it.createTime
                updateTime = it.updateTime
                // The page count is the number of "###"-separated paths; for example,
                // "a.jpg###b.jpg" gives 2.
                val imgArr = it.cutImgPath.split(* arrayOf("###"))
                fileCount = imgArr.size
                newDirId?.let { folderLocalId = it }
                name = it.title
            }
            val docId = DbDocManager.insertOld(docEntity)
            // Each path becomes one NewFileEntity linked to the new doc id, and all of them are
            // written in a single transaction.
            if (!TextUtils.isEmpty(it.cutImgPath)) {
                val imgArr = it.cutImgPath.split(* arrayOf("###"))
                val list = arrayListOf<NewFileEntity>()
                imgArr.forEach { paths ->
                    val newFileEntity = NewFileEntity().apply {
                        filePath = paths
                        createTime = it.createTime
                        createTime = it.createTime
                        docLocalId = docId
                    }
                    list.add(newFileEntity)
                }
                DaoManager.getInstance().daoSession.newFileEntityDao.insertInTx(list)
            }
        }
    }

    /** 旧文件类型转为新文件类型 */
    private fun upDataFileType(type: Int): Int {
        // Types 1–6 and 14–15 each shift down by one, 7–12 stay the same, 13 becomes 6, and any
        // other value becomes 15.
        return when (type) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 7
            8 -> 8
            9 -> 9
            10 -> 10
            11 -> 11
            12 -> 12
            13 -> 6
            14 -> 13
            15 -> 14
            else -> 15
        }
    }

    /**
     *  同步接口
     */
    interface SyncProxyCallback {

        /**
         * 开始数据同步
         */
        fun onSyncStartData(synVersion: Int)

        /**
         * 结束同步
         */
        fun onSyncStopType(syncType: SyncType)
    }

}
