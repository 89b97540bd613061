/*
 * Drives the home document screen: it loads folders and documents from the local database into two
 * lists shown by one adapter, routes taps to the right detail or camera screen, and offers rename,
 * delete, move, sort and list/grid switching. It also runs cloud sync one item at a time.
 * SyncManager asks for a pull through onSyncStartData. setSyncData stores the pulled rows and
 * calls synUpDataData, which picks the next pending folder or document; queryDocData packs it into
 * a SynEntity and startSyncFile posts it. setSyncFile marks the reply as synced and loops back
 * until nothing is pending. EventBus messages reload the list or restart sync, and the presenter's
 * activity list drives a flash-sale countdown bubble.
 */
package com.solvodor.scanner.ui.home.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import butterknife.OnClick;

import com.android.library.adapter.ClickTypeListener;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.SharedPreferencesHelper;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.DirFileAdapter;
import com.solvodor.scanner.base.BaseFragment;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbFolderManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.entity.ActivityListEntity;
import com.solvodor.scanner.entity.AdContentEntity;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.SynEntity;
import com.solvodor.scanner.entity.XpopupBottomEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.http.GlobalErrorMessage;
import com.solvodor.scanner.presenter.home.HomeContract;
import com.solvodor.scanner.presenter.home.HomePresenter;
import com.solvodor.scanner.sync.SyncManager;
import com.solvodor.scanner.ui.certificate.CertificateDetailActivity;
import com.solvodor.scanner.ui.file.DirListActivity;
import com.solvodor.scanner.ui.file.FileListActivity;
import com.solvodor.scanner.ui.oldphoto.CropPageResultActivity;
import com.solvodor.scanner.ui.other.CameraActivity;
import com.solvodor.scanner.ui.other.ClearHandWritingDetailsActivity;
import com.solvodor.scanner.ui.other.DocsDetailsActivity;
import com.solvodor.scanner.ui.other.DocumentDetailActivity;
import com.solvodor.scanner.ui.other.LiteracyDetailsActivity;
import com.solvodor.scanner.ui.other.MergeDocumentActivity;
import com.solvodor.scanner.ui.other.TranslateActivity;
import com.solvodor.scanner.ui.search.SearchFileActivity;
import com.solvodor.scanner.ui.table.TableDetailActivity;
import com.solvodor.scanner.ui.coupon.SaleHelper;
import com.solvodor.scanner.ui.vip.FlashSaleActivity;
import com.solvodor.scanner.ui.xpop.SyncCloudFullDialog;
import com.solvodor.scanner.ui.xpop.SyncDialog;
import com.solvodor.scanner.ui.xpop.XpopupBottomDialog;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.Base64Utils;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.utils.comparator.SortChineseName;
import com.solvodor.scanner.widgets.SyncTypeHintView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.solvodor.scanner.widgets.dialog.ConfirmNewDialog;
import com.solvodor.scanner.widgets.dialog.FileRenameDialog;
import com.solvodor.scanner.widgets.itemdecoration.GridItemDecoration;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyhd.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for HomePresenter, as the adapter's click listener, and as the callback
 * SyncManager uses to start a pull or report why sync stopped.
 */
public class BrandFragment extends BaseFragment<ViewBinding> implements ClickTypeListener, TitleBarView.TitleBarClickListener,
        HomeContract.BrandView, View.OnClickListener, OnRefreshListener, SyncManager.SyncProxyCallback {

    /**
     * Documents, shown after the folders. The same list instance is handed to DirFileAdapter in
     * initView and is afterwards only cleared, refilled or sorted in place, never reassigned.
     * clickItem reaches it by subtracting dirData.size() from the adapter position.
     */
    ArrayList<DocEntity> fileData = new ArrayList<>();
    /**
     * Folders, shown first, so adapter positions 0 to dirData.size()-1 are folders. Like fileData
     * it is only cleared and refilled, never replaced.
     */
    private final ArrayList<FolderEntity> dirData = new ArrayList<>();
    private DirFileAdapter adapter;
    /**
     * ITEM_TYPE reported by the adapter means the row itself was tapped. Any other type value is
     * stored as moreType and opens the edit menu; DIR_TYPE and FILE_TYPE decide whether that menu
     * acts on a folder or a document.
     */
    public static final int ITEM_TYPE = 3;
    public static final int DIR_TYPE = 1;
    public static final int FILE_TYPE = 2;
    public static final int DIR_SELECTED_TYPE = 4;
    public static final int FILE_SELECTED_TYPE = 5;
    /**
     * 0 shows a one-column list, 1 a two-column grid. Read from preferences when the field is
     * created and written back on every toggle in onViewClicked.
     */
    private int mSwitchType = (int) SharedPreferencesHelper.get("document_switch_dir", 0);
    /**
     * 1 sorts by name, 2 by creation time newest first (the default), and any other value by
     * update time newest first; see setListSort. Persisted under the same key it is read from.
     */
    private int mListSort = (int) SharedPreferencesHelper.get("document_list_sort", 2);
    /**
     * Type of the row whose edit menu was opened last; it decides the dialog titles, texts and
     * analytics events, and whether deleteData and the rename dialog touch dirData or fileData.
     */
    private int moreType;
    private BottomListDialog bottomListDialog;
    private ConfirmNewDialog confirmDialog;
    private int position;
    private FileRenameDialog fileRenameDialog;
    private FileRenameDialog fileNewNameDialog;
    private HomeContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private ImageView mIv_vip_v;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout layoutEmpty;
    private FrameLayout mFrameLayout;
    private LinearLayout ll_button, bt_b1, bt_b2, bt_b3, bt_b4, bt_b5;
    /**
     * Static, so it is shared by all instances; it is set to true once the presenter reports that
     * the user took part in the activity.
     */
    public static boolean isStaticTake = false;
    private TextView tv_document_count;
    private LinearLayout ll_search_content;
    private LinearLayout mLlSaleDownWindown;
    private TextView mTvSaleDownPrice;
    private TextView mTvSaleDownTime;
    /**
     * Only one countdown runs at a time: cancelSaleDown cancels it and sets this to null before
     * setActivityList may start a new one.
     */
    private CountDownTimer mSaleCountDownTimer;
    private ObjectAnimator mAnimatorRotation;
    /**********===========》同步相关 ===========  开始***************************/
    private SyncManager mSyncManager;  // 同步协助类
    /**
     * Becomes true the first time a cloud-capacity hint view is created. After that, setSyncFile
     * shows the hint again only when the server version is a multiple of 3.
     */
    private boolean isShowCloudHint = false;  // 是否显示过云盘容量提示
    /**
     * Container for SyncTypeHintView children. isShowSyncType and isShowSyncView cast every child
     * to that type.
     */
    private LinearLayout mLlSyncTypeRoot;  // 同步 ViewNote
    /**********===========》同步相关  ===========  结束***************************/

    private float mPosx;
    private float mPosY;
    /**
     * Built in initsortList. Entries 1 to 3 match the mListSort values and 0 is cancel.
     */
    private List<XpopupBottomEntity> mSortList;
    private float mCurPosX;
    private float mCurPosY;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // mPresenter is only assigned in setPresenter, so this construction must hand the
        // presenter back through that method before initData uses mPresenter.
        new HomePresenter(this);
        tv_document_count = getView(R.id.tv_document_count);
        mRecyclerView = getView(R.id.mRecyclerView);
        layoutEmpty = getView(R.id.layout_empty);
        mFrameLayout = getView(R.id.mFragment);
        ll_button = getView(R.id.ll_button);
        bt_b1 = getView(R.id.bt_b1);
        bt_b2 = getView(R.id.bt_b2);
        bt_b3 = getView(R.id.bt_b3);
        bt_b4 = getView(R.id.bt_b4);
        bt_b5 = getView(R.id.bt_b5);

        ll_search_content = getView(R.id.ll_search_content);
        refreshLayout = getView(R.id.refreshLayout);
        // Starts with a linear layout; SwitchListUI below swaps in a grid when the saved mode is
        // 1.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DirFileAdapter(mContext, fileData, dirData);
        mRecyclerView.setAdapter(adapter);
        // Has to run after the adapter is created, because SwitchListUI calls
        // adapter.setSwitchType.
        SwitchListUI();
        adapter.notifyDataSetChanged();
        adapter.setClickTypeListener(this);
        mTitleBar.setTitleBarClickListener(this);
        bt_b1.setOnClickListener(this);
        bt_b2.setOnClickListener(this);
        bt_b3.setOnClickListener(this);
        bt_b4.setOnClickListener(this);
        bt_b5.setOnClickListener(this);
        mIv_vip_v = getView(R.id.iv_vip_v);
        mIv_vip_v.setOnClickListener(this);
        ll_search_content.setOnClickListener(this);

        // Pull-to-refresh starts a sync in onRefresh, so the gesture is turned off when sync is
        // disabled.
        if (!LanguageActivityManager.isEnabledSync()) {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        mLlSaleDownWindown = getView(R.id.ll_sale_down_windown);
        mTvSaleDownPrice = getView(R.id.tv_sale_down_price);
        mTvSaleDownTime = getView(R.id.tv_sale_down_time);
        mLlSaleDownWindown.setOnClickListener(this);
        mLlSyncTypeRoot = getView(R.id.ll_sync_type_root);
    }

    @Override
    protected void initData() {
        // SyncManager is a single shared instance; initialize registers this fragment as the
        // callback that receives onSyncStartData and onSyncStopType.
        mSyncManager = SyncManager.INSTANCE;
        mSyncManager.initialize(this);
        initDirFileData();
        // The same "index_banner" key is checked in setAdContent, which ignores replies for any
        // other position.
        mPresenter.getAdContent("index_banner");
        mPresenter.getFunctionConfig();
        mPresenter.getActivityList();
        if (UserModeConfig.getInstance().isShowVip()) {
            mTitleBar.showIvLeft();
            mIv_vip_v.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.hitIvLeft();
            mIv_vip_v.setVisibility(View.INVISIBLE);
        }
        // mSortList stays null until this runs, and the sort dialog in onViewClicked reads it.
        initsortList();

    }

    private void initsortList() {
        mSortList = new ArrayList<>();
        // The second argument is the sort mode that the chosen entry stands for, matching the
        // values setListSort understands; 0 marks the cancel entry.
        mSortList.add(new XpopupBottomEntity(getString(R.string.home_brand_sort_name), 1));
        mSortList.add(new XpopupBottomEntity(getString(R.string.home_brand_sort_create_time), 2));
        mSortList.add(new XpopupBottomEntity(getString(R.string.home_brand_sort_updata_time), 3));
        mSortList.add(new XpopupBottomEntity(getString(R.string.common_cancel), 0));
    }


    /**
     * Reloads both lists from the database, applies the saved sort, and updates the empty view and
     * the counter. The empty view is shown first and hidden only if either list has rows.
     */
    private void initDirFileData() {
        fileData.clear();
        dirData.clear();
        layoutEmpty.setVisibility(View.VISIBLE);
        dirData.addAll(DbFolderManager.queryFolderAll());
        // The same query deleteData uses when it recounts documents.
        fileData.addAll(DbDocManager.queryDocFiles(null));
        // Sorting happens before notifyDataSetChanged, so the adapter never draws the unsorted
        // order.
        setListSort(mListSort);
        if (BeanUtils.isNotEmpty(fileData) || BeanUtils.isNotEmpty(dirData)) {
            layoutEmpty.setVisibility(View.GONE);
        }
        // When the fragment has no activity, the lists are still refreshed, but the adapter and
        // the counter are left alone.
        if (getLifecycleActivity() == null) return;
        adapter.notifyDataSetChanged();
        // The counter covers documents only: 2 folders and 3 documents display 3.
        tv_document_count.setText(String.format(getString(R.string.home_brand_all_docs), fileData.size()));
    }

    /**
     * 同步数据
     */
    private synchronized void synUpDataData() {
        SynEntity entity = new SynEntity();
        //查询第一个需要同步的文件夹
        List<FolderEntity> list = DbFolderManager.querySynFolderAll();
        if (BeanUtils.isNotEmpty(list)) {
            FolderEntity folderEntity = list.get(0);
            if (folderEntity.isPostSync()) {
                List<FolderEntity> folders = new ArrayList<>();
                folders.add(folderEntity);
                entity.setFolders(folders);
            }
            LogUtils.i("同步文件夹");
            // The folder's local id narrows queryDocData to that folder's documents even when the
            // folder itself is not attached.
            queryDocData(entity, folderEntity.getLocalId());
        } else {
            LogUtils.i("同步文档");
            queryDocData(entity, null);
        }
    }

    /**
     * 上传当前需要同步的文件
     *
     * @param entity  同步实体
     * @param localId 本地文件夹ID
     */
    private synchronized void queryDocData(SynEntity entity, Long localId) {
        List<DocEntity> list;
        if (localId == null) {
            list = DbDocManager.querySynDocAll();
        } else {
            list = DbDocManager.querySynFolderDocAll(localId);
        }
        if (BeanUtils.isNotEmpty(list)) {
            DocEntity first = CloneUtils.deepClone(list.get(0), new TypeToken<DocEntity>() {
            }.getType());
            if (first != null) {
                // Covers that already hold an http address are sent unchanged. A local cover is
                // replaced by its Base64 image content only when syncType is 0 and the file
                // exists; otherwise it is sent empty.
                if (!TextUtils.isEmpty(first.getCover()) && !first.getCover().contains("http")) {
                    if (first.getSyncType() == 0 && FileUtils.isFile(first.getCover())) {
                        first.setCover(Base64Utils.getImgStr(first.getCover()));
                    } else {
                        first.setCover("");
                    }
                }
                List<DocEntity> docs = new ArrayList<>();
                docs.add(first);
                entity.setDocs(docs);

                // Only pending page files of this document are queried, and just the first one is
                // sent in this round; the rest go in later rounds.
                List<NewFileEntity> files = DbNewFilemanager.querySynDocFileAll(first.getLocalId());
                if (BeanUtils.isNotEmpty(files)) {
                    List<NewFileEntity> newFileEntities = CloneUtils.deepClone(files, new TypeToken<List<NewFileEntity>>() {
                    }.getType());
                    ArrayList<NewFileEntity> fileEntities = new ArrayList<>();
                    if (newFileEntities.get(0) != null) {
                        NewFileEntity newFile = newFileEntities.get(0);
                        // The path is encoded only when it is a real local file: empty paths,
                        // paths containing "temp_dir" or "http", and missing files are sent as
                        // they are.
                        if (!TextUtils.isEmpty(newFile.getFilePath()) && !newFile.getFilePath().contains("temp_dir")
                                && !newFile.getFilePath().contains("http") && FileUtils.isFile(newFile.getFilePath())) {
                            if (newFile.getSyncType() == 0) {
                                newFile.setFilePath(Base64Utils.getImgStr(newFile.getFilePath()));
                            } else {
                                newFile.setFilePath("");
                            }
                        }
                        // The original image is encoded when syncType is 0 and is otherwise sent
                        // unchanged, unlike filePath, which is cleared.
                        if (!TextUtils.isEmpty(newFile.getOriginalFilePath()) && FileUtils.isFile(newFile.getOriginalFilePath())) {
                            if (newFile.getSyncType() == 0) {
                                newFile.setOriginalFilePath(Base64Utils.getImgStr(newFile.getOriginalFilePath()));
                            }
                        }
                        fileEntities.add(newFile);
                    }
                    entity.setFiles(fileEntities);
                } else {
                    // When no page file is pending, the document's full file list is checked. If
                    // it has none at all, the outgoing copy is sent with syncType 2 and fileCount
                    // 0.
                    List<NewFileEntity> newFiles = DbNewFilemanager.queryNewFiles(first.getLocalId());
                    if (BeanUtils.isEmpty(newFiles)) {
                        first.setSyncType(2);
                        first.setFileCount(0);
                    }
                }
            }
        }
        // Called even when nothing was found; startSyncFile then sees an entity with all lists
        // null and ends the sync.
        startSyncFile(entity);
    }

    /**
     * 开启同步
     */
    private synchronized void startSyncFile(SynEntity entity) {
        // An entity with no folders, documents or files means everything is uploaded. Sync is
        // stopped and the pull-to-refresh finishes as a success, but only when the views have been
        // bound.
        if (entity.getDocs() == null && entity.getFiles() == null && entity.getFolders() == null) {
            if (mRecyclerView != null) {
                LogUtils.i("没有需要同步的数据，，结束同步");
                mSyncManager.stopSyncData();
                refreshLayout.finishRefresh(true);
            }
            return;
        }
        if (entity.getFolders() != null) {
            for (FolderEntity fe : entity.getFolders()) {
                for (FolderEntity f : dirData) {
                    fe.getLocalId().equals(f.getLocalId());
                }
            }
        }
        if (entity.getDocs() != null) {
            for (DocEntity fe : entity.getDocs()) {
                for (DocEntity f : fileData) {
                    fe.getLocalId().equals(f.getLocalId());
                }
            }
        }
        // The whole entity is sent as one JSON string. The presenter answers through setSyncFile
        // on success or setErrorMessage on failure, and setSyncFile calls synUpDataData again.
        mPresenter.postSyncFile(new Gson().toJson(entity));
    }

    /**
     * Builds the edit menu lazily and reuses it. The listener switches on the item ids from
     * getBottomDialogData: 0 delete, 1 rename, 2 move, 3 cancel. Every choice dismisses the menu;
     * delete and rename continue in their own dialogs.
     */
    private void showBottomDialog() {
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(mContext);
            bottomListDialog.setDialogBottomListener((entity, position) -> {
                switch (entity.getId()) {
                    case 0://删除
                        if (moreType == DIR_TYPE) {
                            AppMobclickAgent.onEvent(mContext, "Folder_delete");
                        } else {
                            AppMobclickAgent.onEvent(mContext, "File_delete");
                        }
                        showConfirmDialog();
                        break;
                    case 1://重命名
                        if (moreType == DIR_TYPE) {
                            AppMobclickAgent.onEvent(mContext, "Folder_rename");
                        } else {
                            AppMobclickAgent.onEvent(mContext, "File_rename");
                        }
                        showFileRenameDialog();
                        break;
                    case 2://移动
                        // Move is only offered when moreType is FILE_TYPE, so the entry is taken
                        // from fileData.
                        DirListActivity.actionStart((Activity) mContext, new ArrayList<DocEntity>() {{
                            add(fileData.get(currentMorePosition));
                        }});
                        break;
                    case 3://取消
                        if (moreType == DIR_TYPE) {
                            AppMobclickAgent.onEvent(mContext, "Folder_cancel");
                        } else {
                            AppMobclickAgent.onEvent(mContext, "File_cancel");
                        }
                        break;
                }
                bottomListDialog.dismiss();
            });
        }
        // The item list is rebuilt on every show because moreType may have changed since the menu
        // was created.
        bottomListDialog.refreshData(getBottomDialogData());
        if (moreType == DIR_TYPE) {
            AppMobclickAgent.onEvent(mContext, "Folder_edit");
            bottomListDialog.setTitle(getString(R.string.home_brand_folder_editor));
        } else {
            AppMobclickAgent.onEvent(mContext, "File_edit");
            bottomListDialog.setTitle(getString(R.string.home_brand_doc_edit));
        }
        bottomListDialog.show();
    }

    /**
     * Move comes first and only for documents, followed by rename, delete in red, and cancel. The
     * ids here are the values showBottomDialog switches on.
     */
    private List<DialogLabelEntity> getBottomDialogData() {
        List<DialogLabelEntity> list = new ArrayList<>();
        if (moreType == FILE_TYPE) {
            list.add(new DialogLabelEntity(2, Color.parseColor("#222222"), getString(R.string.common_move)));
        }
        list.add(new DialogLabelEntity(1, Color.parseColor("#222222"), getString(R.string.common_rename)));
        list.add(new DialogLabelEntity(0, Color.parseColor("#FF5151"), getString(R.string.common_delete)));
        list.add(new DialogLabelEntity(3, Color.parseColor("#222222"), getString(R.string.common_cancel)));
        return list;
    }

    /**
     * Position reported with the last edit-menu click. deleteData, the rename dialog and the move
     * action use it as an index into dirData or fileData, depending on moreType.
     */
    int currentMorePosition;

    @Override
    public void clickTypePosition(View view, int type, int position) {
        if (type == ITEM_TYPE) {
            clickItem(view, position);
        } else {
            this.moreType = type;
            this.currentMorePosition = position;
            showBottomDialog();
        }
    }

    /**
     * Adapter positions list folders first and then documents. For example, with 2 folders,
     * position 1 opens dirData[1] and position 3 opens fileData[1]. A document with no files shows
     * a toast instead of opening. Its type selects the detail screen, and a type matching none of
     * the branches does nothing.
     */
    private void clickItem(View view, int position) {
        //跳转到文件夹打开
        if (position < dirData.size()) {
            AppMobclickAgent.onEvent(mContext, "Folder");
            FileListActivity.actionStart((Activity) mContext, dirData.get(position));
        } else {
            AppMobclickAgent.onEvent(mContext, "File");
            position -= dirData.size();
            if (BeanUtils.isEmpty(fileData.get(position).getFiles())) {
                ToastHelper.showDefaultToast(getString(R.string.doc_open_file_null_error));
                return;
            }
            int type = fileData.get(position).getType();
            if (type == DocEntity.TYPE_SCAN_FILE || type == DocEntity.TYPE_CONTINUOUS_SHOOTING) {
                DocsDetailsActivity.actionStart((Activity) mContext, fileData.get(position));
            } else if (type == DocEntity.TYPE_PICTURE_READING) {
                LiteracyDetailsActivity.actionStart((Activity) mContext, fileData.get(position).getFiles().get(0), false);
            } else if (type == DocEntity.TYPE_PHOTO_TRANSLATE) {
                List<NewFileEntity> files = fileData.get(position).getFiles();
                if (BeanUtils.isNotEmpty(files)) {
                    // The document's type is copied onto its first file before that file alone is
                    // passed to the translate screen.
                    files.get(0).setType(fileData.get(position).getType());
                }
                TranslateActivity.actionStart((Activity) mContext, fileData.get(position).getFiles().get(0), false);
            } else if (type == DocEntity.TYPE_CLEAR_HANDWRITING) {
                ClearHandWritingDetailsActivity.Companion.actionStart((Activity) mContext, fileData.get(position).getLocalId());
            } else if (type >= DocEntity.TYPE_DOCUMENT_ID && type <= DocEntity.TYPE_DOCUMENT_BUSINESS) {
                DocumentDetailActivity.actionStart((Activity) mContext, fileData.get(position), false);
            } else if (type == DocEntity.TYPE_CERTIFICATE) {
                CertificateDetailActivity.actionStart((Activity) mContext, fileData.get(position), false);
            } else if (type == DocEntity.TYPE_TABLE) {
                TableDetailActivity.actionStart((Activity) mContext, fileData.get(position), false);
            } else if (type == DocEntity.TYPE_OLD_REPAIR) {
                CropPageResultActivity.actionStart((Activity) mContext, fileData.get(position), false);
            }
        }

    }


    /**
     * The dialog is created once; its description is set again on every show because moreType
     * decides whether the folder or the document warning applies.
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmNewDialog(mContext, getString(R.string.file_doc_del_hint));
            confirmDialog.setConfirmListener(new ConfirmNewDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    deleteData();
                }

                @Override
                public void doCancel() {
                    confirmDialog.dismiss();
                }
            });
        }
        if (moreType == DIR_TYPE) {
            confirmDialog.setDescribe(getString(R.string.file_folder_del_hint));
        } else {
            confirmDialog.setDescribe(getString(R.string.file_doc_del_hint));
        }
        confirmDialog.show();
    }

    /**
     * 删除文件夹或者文档
     */
    private void deleteData() {
        confirmDialog.dismiss();
        if (moreType == DIR_TYPE) {
            DbFolderManager.deleteStatusKey(dirData.get(currentMorePosition).getLocalId(), true);
            AppMobclickAgent.onEvent(mContext, "Folder_delete_successful");
        } else {
            LogUtils.i(fileData.size());
            DbDocManager.deleteStatusKey(fileData.get(currentMorePosition).getLocalId(), true);
            AppMobclickAgent.onEvent(mContext, "File_delete_successful");
        }
        if (!BeanUtils.isNotEmpty(dirData) && !BeanUtils.isNotEmpty(fileData)) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        List<DocEntity> docEntities = DbDocManager.queryDocFiles(null);
        tv_document_count.setText(String.format(getString(R.string.home_brand_all_docs), docEntities.size()));
    }

    /**
     * Runs on the main thread because it touches views. BRAND_UPDATE and BRAND_REFRESH_UPDATE
     * reload the list and then ask SyncManager to check sync, as an automatic or a refresh sync.
     * CENTER_UPDATE reacts to login and VIP changes. BRAND_FLASHSALE only re-requests the activity
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == Constants.EventCode.BRAND_UPDATE) {
            initDirFileData();
            mSyncManager.checkSyncData(SyncManager.SyncType.SYNC_DATA_AUTO);
        } else if (eventMessage.getCode() == Constants.EventCode.BRAND_REFRESH_UPDATE) {
            initDirFileData();
            mSyncManager.checkSyncData(SyncManager.SyncType.SYNC_DATA_REFRESH);
        } else if (eventMessage.getCode() == Constants.EventCode.CENTER_UPDATE) {
            if (!UserModeConfig.getInstance().isLogin()) {
                initDirFileData();
                // After logout the sync version goes back to 0, so the next sync check for a
                // logged-in user starts with version 0.
                mSyncManager.setSyncVersion(0);
                mSyncManager.stopSyncData();
            } else {
                // A valid VIP hides the ad container. Otherwise the banner is requested only if
                // the container was hidden, so repeated events do not reload an ad that is already
                // showing.
                if (UserModeConfig.getInstance().getVipIsValid() == 1) {
                    mFrameLayout.setVisibility(View.GONE);
                } else if (mFrameLayout.getVisibility() != View.VISIBLE) {
                    mFrameLayout.setVisibility(View.VISIBLE);
                    //显示广告布局
                    mPresenter.getAdContent("index_banner");
                }
                mPresenter.getActivityList();
            }
        } else if (eventMessage.getCode() == Constants.EventCode.BRAND_FLASHSALE) {
            mPresenter.getActivityList();
        }
    }

    /**
     * Creates a folder from the typed name. An existing folder with the same name, or a negative
     * insert result, shows a toast and leaves the dialog open so the name can be changed. The
     * dialog is built once and its text is cleared on every show.
     */
    private void showFileNewNameDialog() {
        if (fileNewNameDialog == null) {
            fileNewNameDialog = new FileRenameDialog(mContext);
            fileNewNameDialog.setTitle(getString(R.string.common_new_folder));
            fileNewNameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {

                @Override
                public void doConfirm(String name) {
                    if (DbFolderManager.queryFolderByName(name).size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    FolderEntity entity = new FolderEntity();
                    entity.setName(name);
                    long r = DbFolderManager.insert(entity);
                    if (r < 0) {
                        ToastHelper.showDefaultToast(App.getInstance().getString(R.string.file_already));
                        return;
                    }

                    AppMobclickAgent.onEvent(mContext, "Folder_successful");
                    fileNewNameDialog.dismiss();
                }
            });
        }
        fileNewNameDialog.setEditText("");
        fileNewNameDialog.show();
    }

    /**
     * 显示重命名弹窗
     */
    private void showFileRenameDialog() {
        if (fileRenameDialog == null) {
            fileRenameDialog = new FileRenameDialog(mContext);
            fileRenameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(String name) {
                    if (moreType == DIR_TYPE) {
                        if (DbFolderManager.queryFolderByName(name).size() > 0) {
                            ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                            return;
                        }
                        FolderEntity folderEntity = dirData.get(currentMorePosition);
                        folderEntity.setName(name);
                        DbFolderManager.updateData(folderEntity, true);
                        AppMobclickAgent.onEvent(mContext, "Folder_rename_successful");
                    } else {
                        if (DbDocManager.queryDocByName(name).size() > 0) {
                            ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                            return;
                        }
                        DocEntity docEntity = fileData.get(currentMorePosition);
                        docEntity.setName(name);
                        DbDocManager.updateData(docEntity, 2);
                        AppMobclickAgent.onEvent(mContext, "File_rename_successful");
                    }
                    adapter.notifyDataSetChanged();
                    fileRenameDialog.dismiss();
                }
            });
        }
        fileRenameDialog.setHitText(getString(R.string.common_hint_file_name));
        if (moreType == DIR_TYPE) {
            fileRenameDialog.setHitText(getString(R.string.common_rename));
        } else {
            fileRenameDialog.setHitText(getString(R.string.common_rename));
        }
        fileRenameDialog.setEditText("");
        fileRenameDialog.show();
    }

    /**
     * Only the first activity is used, and SaleHelper receives it even when it is null. Any
     * running countdown is cancelled first. The bubble then appears only for an active activity
     * (status 1) that the user has not joined, when VIP offers are shown, the user is not a VIP,
     * and isNewShowCoupon is true.
     */
    @Override
    public void setActivityList(List<ActivityListEntity> list) {
        // 限时优惠：活动交给 SaleHelper（活动页读取），未参与的非会员显示浮窗倒计时
        ActivityListEntity data = BeanUtils.isEmpty(list) ? null : list.get(0);
        SaleHelper.INSTANCE.setData(data);
        cancelSaleDown();
        if (data == null || data.getTakeIn() || data.getStatus() != 1 || !UserModeConfig.getInstance().isShowVip()
                || UserModeConfig.getInstance().isVipUser() || !UserModeConfig.getInstance().isNewShowCoupon()) return;
        data.setCurrentTime(System.currentTimeMillis());
        mLlSaleDownWindown.setVisibility(View.VISIBLE);
        // Counts down getDownCount milliseconds in 1-second ticks and hides the bubble at the end
        // through cancelSaleDown.
        mSaleCountDownTimer = new CountDownTimer(data.getDownCount(), 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining milliseconds into hours, minutes and seconds: 3723000 ms
                // gives 1, 62 % 60 = 2 and 3723 % 60 = 3, shown as 01:02:03. Hours are not
                // wrapped, so 100 hours shows as 100.
                mTvSaleDownTime.setText(String.format("%02d:%02d:%02d", l / 3600000, l / 60000 % 60, l / 1000 % 60));
            }

            @Override
            public void onFinish() {
                cancelSaleDown();
            }
        }.start();
    }

    /**
     * Ignores empty replies and any position other than "index_banner"; each reply creates a new
     * AdManagerHolder that fills mFrameLayout.
     */
    @Override
    public void setAdContent(List<AdContentEntity> dataList, String position) {
        if (BeanUtils.isEmpty(dataList)) {
            return;
        }
        if ("index_banner".equals(position)) {
            AdManagerHolder adManagerHolder = new AdManagerHolder();
            adManagerHolder.loadAdAndShow(dataList, mFrameLayout);
        }

    }

    /**
     * 上传成功的回调 同步文件
     *
     * @param entity 同步文件实体类
     */
    @Override
    public void setSyncFile(SynEntity entity) {
        DbFolderManager.updataSynFolder(entity.getFolders());
        DbDocManager.updataSynDoc(entity.getDocs());
        DbNewFilemanager.updataSynFile(entity.getFiles());
        if (BeanUtils.isNotEmpty(entity.getDocs()))
            DbDocManager.checkSyncDocFileState(entity.getDocs());
        initDirFileData();
        if (mSyncManager.getSyncVersion() < entity.getVersion()
                && !AppExtKt.checkUserVip(false)) {
            if (!isShowCloudHint || entity.getVersion() % 3 == 0) {
                // 不是VIP 并且 (没有显示过容量提示 或者 版本号为3的倍数)
                showSyncTypeHint(SyncTypeHintView.SyncTypeView.SYNC_CLOUD_VIEW
                        , entity.getUsedCapacity(), entity.getRemainCapacity());
            }
        }
        mSyncManager.setSyncVersion(entity.getVersion());
        SharedPreferencesHelper.put("syn_version", entity.getVersion());
        // Keeps the upload loop going: each successful reply starts the next round until
        // startSyncFile finds nothing left.
        synUpDataData();
    }

    /**
     * 拉取数据成功的回调 同步文件
     *
     * @param entity 同步实体
     */
    @Override
    public void setSyncData(SynEntity entity) {
        if (BeanUtils.isNotEmpty(entity.getFolders())) {
            List<List<FolderEntity>> folderEntities = DocExtKt.splitList(entity.getFolders(), 999);
            for (List<FolderEntity> datas : folderEntities) {
                DbFolderManager.insertSynAll(datas);
            }
        }
        if (BeanUtils.isNotEmpty(entity.getDocs())) {
            List<List<DocEntity>> docEntities = DocExtKt.splitList(entity.getDocs(), 999);
            for (List<DocEntity> datas : docEntities) {
                DbDocManager.insertSynAll(datas);
            }
        }

        if (BeanUtils.isNotEmpty(entity.getFiles())) {
            List<List<NewFileEntity>> fileEntities = DocExtKt.splitList(entity.getFiles(), 999);
            for (List<NewFileEntity> datas : fileEntities) {
                DbNewFilemanager.insertSynAll(datas);
            }
        }
        initDirFileData();
        mSyncManager.setSyncVersion(entity.getVersion());
        SharedPreferencesHelper.put("syn_version", entity.getVersion());
        LogUtils.i("拉取结束，开始同步");
        synUpDataData();
    }

    @Override
    public void setActivityTakein() {
        isStaticTake = true;
    }


    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // checkNotNull guards the only place mPresenter is assigned.
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    /**
     * Stops sync when a pull-to-refresh is running or the server returns 500. During a refresh it
     * also ends the refresh as failed and shows the error hint. Separately, the cloud-full code
     * stops sync with a VIP or non-VIP reason, and ERROR_EXCHANGE_1009 is handed to
     * handleErrorAction.
     */
    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        //下拉刷新中或服务器错误，直接停止同步
        if (refreshLayout.isRefreshing() || errorMessage.getCode() == 500) {
            mSyncManager.stopSyncData();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(false);
                showSyncTypeHint(SyncTypeHintView.SyncTypeView.SYNC_ERROR_VIEW);
            }
        }

        if (errorMessage.getCode() == Constants.HTTP_SYNC_MAX_ERROR) {
            if (UserModeConfig.getInstance().isVipUser()) {
                //如果VIP云空间满了
                mSyncManager.notifyStopSync(SyncManager.SyncType.SYNC_ERROR_VIP_CLOUD_FULL);
            } else {
                //如果不是VIP云空间满了，提示开通VIP
                mSyncManager.notifyStopSync(SyncManager.SyncType.SYNC_ERROR_CLOUD_FULL);
            }
        } else if (errorMessage.getCode() == GlobalErrorMessage.ErrorCode.ERROR_EXCHANGE_1009) {
            handleErrorAction(errorMessage);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears App's dirId and dirServiceId each time this screen comes back to the foreground.
        App.getInstance().dirId = null;
        App.getInstance().dirServiceId = null;

        // The title bar icon is re-checked on every resume; mIv_vip_v is only set in initData.
        if (UserModeConfig.getInstance().isShowVip()) {
            mTitleBar.showIvLeft();
        } else {
            mTitleBar.hitIvLeft();
        }
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * The five shortcut buttons open CameraActivity with different mode numbers, and most log an
     * analytics event first. The VIP icon shows a toast instead of the purchase screen when
     * returnVipTime is above the threshold. The sale bubble opens the flash-sale screen only after
     * checkUserLogin(true) passes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_content:
                SearchFileActivity.actionStart(getLifecycleActivity());
                break;
            case R.id.bt_b1:
                AppExtKt.AppMobclickAgent("Document_scan_entrance");
                CameraActivity.actionStart(getLifecycleActivity(), 0);
                break;
            case R.id.bt_b2:
                AppExtKt.AppMobclickAgent("Word_photo_entrance");
                CameraActivity.actionStart(getLifecycleActivity(), 1);
                break;
            case R.id.bt_b3:
                CameraActivity.actionStart(getLifecycleActivity(), 16);
                break;
            case R.id.bt_b4:
                AppExtKt.AppMobclickAgent("Certificate_scan_entrance");
                CameraActivity.actionStart(getLifecycleActivity(), 2);
                break;
            case R.id.bt_b5:
                AppMobclickAgent.onEvent(mContext, "Document_table_scan");
                CameraActivity.actionStart(getLifecycleActivity(), 14);
                break;
            case R.id.iv_vip_v:
                AppMobclickAgent.onEvent(mContext, "Document_VIP");
                if (UserModeConfig.getInstance().returnVipTime() > 18250L) {
                    ToastHelper.showDefaultToast(getString(R.string.home_brand_vip_for_life));
                } else {
                    LanguageActivityManager.buyVipActivityStart((Activity) mContext);
                }
                break;
            case R.id.ll_sale_down_windown:
                if (AppExtKt.checkUserLogin(true)) {
                    AppExtKt.AppMobclickAgent("Floating_window");
                    FlashSaleActivity.Companion.actionStart(getLifecycleActivity());
                }
                break;
        }
    }


    /**
     * Sorts fileData in place; folders keep the order the database returned. Both time comparators
     * pass the second item first, so newer items come first: times 100 and 200 put 200 on top. An
     * empty list is left untouched.
     */
    private void setListSort(int listSort) {
        if (BeanUtils.isNotEmpty(fileData)) {
            if (listSort == 1) {
                // 名称
                Collections.sort(fileData, new SortChineseName(mContext));
            } else if (listSort == 2) {
                // 创建时间 降序
                Collections.sort(fileData, (o1, o2) -> Long.compare(o2.getCreateTime(), o1.getCreateTime()));
            } else {
                // 更新时间
                Collections.sort(fileData, (o11, o22) -> Long.compare(o22.getUpdateTime(), o11.getUpdateTime()));
            }
        }
    }

    /**
     * Bound through ButterKnife rather than onClick. The switch button flips between 0 and 1,
     * applies the layout, saves the mode and redraws. The sort dialog is built fresh each time;
     * the value passed to onItemClick is stored as mListSort unchanged, saved and applied at once.
     */
    @OnClick({R.id.iv_document_switch_dir, R.id.iv_document_sort_dir, R.id.iv_document_add_dir, R.id.iv_document_edit_dir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_document_switch_dir:
                mSwitchType = mSwitchType == 0 ? 1 : 0;
                SwitchListUI();
                SharedPreferencesHelper.put("document_switch_dir", mSwitchType);
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_document_sort_dir:
                XPopup.Builder builderCamera = new XPopup.Builder(mContext);
                XpopupBottomDialog bottomDialog = new XpopupBottomDialog(mContext, mSortList, new XpopupBottomDialog.MyItemOnClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        mListSort = postion;
                        SharedPreferencesHelper.put("document_list_sort", mListSort);
                        setListSort(mListSort);
                        adapter.notifyDataSetChanged();
                    }
                });
                builderCamera.asCustom(bottomDialog).show();

                break;
            case R.id.iv_document_add_dir:
                AppMobclickAgent.onEvent(mContext, "Folder_new");
                showFileNewNameDialog();
                break;
            case R.id.iv_document_edit_dir:
                MergeDocumentActivity.actionStart(getLifecycleActivity());
                break;
        }
    }

    /**
     * Grid mode adds a GridItemDecoration. List mode removes the decoration at index 0, which
     * relies on the grid decoration being the first one, and goes back to one column. The adapter
     * is told the mode first so it can choose its item layout.
     */
    private void SwitchListUI() {
        adapter.setSwitchType(mSwitchType);
        if (mSwitchType == 1) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            mRecyclerView.addItemDecoration(new GridItemDecoration(mContext));
        } else {
            if (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecorationAt(0);
            }
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    /**
     * Removes any sync error hint that is showing, then asks SyncManager for a refresh-type sync;
     * SyncManager answers through onSyncStartData or onSyncStopType.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isShowSyncType(SyncTypeHintView.SyncTypeView.SYNC_ERROR_VIEW, true);
        mSyncManager.checkSyncData(SyncManager.SyncType.SYNC_DATA_REFRESH);
    }

    /**
     * 隐藏限时优惠浮窗并停止倒计时和动画
     */
    private void cancelSaleDown() {
        if (mLlSaleDownWindown != null) {
            LogUtils.d("隐藏");
            mLlSaleDownWindown.setVisibility(View.GONE);
        }
        if (mSaleCountDownTimer != null) {
            mSaleCountDownTimer.cancel();
            mSaleCountDownTimer = null;
        }
        if (mAnimatorRotation != null) {
            mAnimatorRotation.cancel();
            mAnimatorRotation = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelSaleDown();
    }

    /**
     * SYNC_ERROR_CLOUD_FULL shows the cloud-full dialog, where both buttons stop sync and end the
     * refresh as failed, and confirm also opens the purchase screen. Every other type shows
     * SyncDialog.
     */
    @Override
    public void onSyncStopType(SyncManager.SyncType type) {
        if (type == SyncManager.SyncType.SYNC_ERROR_CLOUD_FULL) {
            AppExtKt.showPopup(ActivityUtils.getTopActivity(), new SyncCloudFullDialog(getLifecycleActivity(),
                    new SyncCloudFullDialog.ProxyClick() {
                        @Override
                        public void onCancel() {
                            mSyncManager.stopSyncData();
                            refreshLayout.finishRefresh(false);
                        }

                        @Override
                        public void onConfirm() {
                            mSyncManager.stopSyncData();
                            refreshLayout.finishRefresh(false);
                            LanguageActivityManager.buyVipActivityStart(getLifecycleActivity());
                        }
                    }));
        } else {
            AppExtKt.showPopup(ActivityUtils.getTopActivity(), new SyncDialog(ActivityUtils.getTopActivity(),
                    type, new SyncDialog.MyOnClickListener() {
                @Override
                public void onSyncClick(SyncManager.SyncType type) {
                    // Retrying after the 4G warning pulls again from the current sync version.
                    // Login and guest errors stop sync and open the login screen.
                    if ((type == SyncManager.SyncType.SYNC_ERROR_NETWORK_4G)) {
                        mPresenter.getSyncData(mSyncManager.getSyncVersion());
                    } else if (type == SyncManager.SyncType.SYNC_ERROR_LOGIN || type == SyncManager.SyncType.SYNC_ERROR_GUEST) {
                        mSyncManager.stopSyncData();
                        refreshLayout.finishRefresh(false);
                        LanguageActivityManager.loginActivityStart(getLifecycleActivity());
                    }
                }

                @Override
                public void onCancelClick(SyncManager.SyncType type) {
                    // The exit type closes every activity; any other cancel just stops sync and
                    // ends the refresh as failed.
                    if (type == SyncManager.SyncType.SYNC_ERROR_EXIT) {
                        //退出程序
                        ActivityUtils.finishAllActivities();
                    } else {
                        mSyncManager.stopSyncData();
                        refreshLayout.finishRefresh(false);
                    }
                }
            }));
        }
    }

    /**
     * Plays only the refresh animation so the user sees sync in progress, then pulls changes newer
     * than version; the reply arrives in setSyncData.
     */
    @Override
    public void onSyncStartData(int version) {
        refreshLayout.autoRefreshAnimationOnly();
        LogUtils.d(version);
        mPresenter.getSyncData(version);
    }

    //显示同步类型提示
    private void showSyncTypeHint(SyncTypeHintView.SyncTypeView type) {
        showSyncTypeHint(type, null, null);
    }

    /**
     * At most one error hint is added; a second call returns early. A cloud-capacity hint that
     * already exists is updated with the new figures rather than duplicated, and the first one
     * created sets isShowCloudHint.
     */
    private void showSyncTypeHint(SyncTypeHintView.SyncTypeView type, String usedCapacity, String remainCapacity) {
        if (type == SyncTypeHintView.SyncTypeView.SYNC_ERROR_VIEW) {
            if (isShowSyncType(type, false)) {  // 判断当前 ViewNote 是否已经显示
                return;
            }
            SyncTypeHintView syncTypeHintView = new SyncTypeHintView(getLifecycleActivity());
            syncTypeHintView.showSyncErrorView();
            mLlSyncTypeRoot.addView(syncTypeHintView);
        } else if (type == SyncTypeHintView.SyncTypeView.SYNC_CLOUD_VIEW) {
            SyncTypeHintView syncView = isShowSyncView(type);
            if (syncView != null) {
                syncView.showSyncCloudSizeView(usedCapacity, remainCapacity);
            } else {
                isShowCloudHint = true;
                SyncTypeHintView syncTypeHintView = new SyncTypeHintView(getLifecycleActivity());
                syncTypeHintView.showSyncCloudSizeView(usedCapacity, remainCapacity);
                mLlSyncTypeRoot.addView(syncTypeHintView);
            }
        }
    }

    /**
     * Returns whether a hint of this type is in mLlSyncTypeRoot, removing the first match when
     * remove is true. An empty container returns false at once.
     */
    private boolean isShowSyncType(SyncTypeHintView.SyncTypeView type, Boolean remove) {
        if (mLlSyncTypeRoot.getChildCount() == 0) {
            return false;
        }

        for (int i = 0; i < mLlSyncTypeRoot.getChildCount(); i++) {
            SyncTypeHintView childAt = (SyncTypeHintView) mLlSyncTypeRoot.getChildAt(i);
            if (childAt.getSyncType() == type) {
                if (remove) {
                    mLlSyncTypeRoot.removeView(childAt);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same search as isShowSyncType, but returns the matching view so it can be updated, or null
     * when there is none.
     */
    private SyncTypeHintView isShowSyncView(SyncTypeHintView.SyncTypeView type) {
        if (mLlSyncTypeRoot.getChildCount() == 0) {
            return null;
        }
        for (int i = 0; i < mLlSyncTypeRoot.getChildCount(); i++) {
            SyncTypeHintView childAt = (SyncTypeHintView) mLlSyncTypeRoot.getChildAt(i);
            if (childAt.getSyncType() == type) {
                return childAt;
            }
        }
        return null;
    }
}
