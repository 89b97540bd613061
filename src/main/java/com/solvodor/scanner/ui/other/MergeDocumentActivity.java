/*
 * Shows every document and folder from the local database in one list where rows can be toggled as
 * selected, and offers merge, move and delete actions on that selection. initDirFileData loads
 * both lists, clears their selection flags, sorts the documents and recounts the selection. Each
 * tap flips one entity's select flag and recounts through upDataBottomUI, whose counters gate
 * every action in onViewClicked. Merging collects the page images of the selected documents and
 * inserts them as new records, and deleting removes the selected entries by local id. Both then
 * post BRAND_UPDATE, which this activity also receives and answers by reloading the lists.
 */
package com.solvodor.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.adapter.ClickTypeListener;
import com.android.library.utils.SharedPreferencesHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.DirFileAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbFolderManager;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.XpopupBottomEntity;
import com.solvodor.scanner.ui.file.DirListActivity;
import com.solvodor.scanner.ui.xpop.XpopupBottomDialog;
import com.solvodor.scanner.utils.DBFileUtils;
import com.solvodor.scanner.utils.comparator.SortChineseName;
import com.solvodor.scanner.widgets.dialog.ConfirmNewDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合并文档
 */
public class MergeDocumentActivity extends BaseActivity implements ClickTypeListener{


    @BindView(R.id.tv_merge_photo)
    TextView mTvMergePhoto;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private DirFileAdapter adapter;
    private ConfirmNewDialog confirmDialog;
    /**
     * Sort mode is read once, when the activity is created, and defaults to 2 (newest created
     * first). A later change to the stored preference does not reach this screen.
     */
    private int mListSort = (int) SharedPreferencesHelper.get("document_list_sort",2);

    /**
     * Both lists are handed to the adapter in initView, so they are only cleared and refilled,
     * never replaced; a new instance would leave the adapter showing the old one.
     */
    private List<DocEntity> fileData = new ArrayList<>();;//文件数据
    private List<FolderEntity> dirData = new ArrayList<>();;//文件夹数据
    /**
     * These counts are rebuilt by upDataBottomUI after every load or tap. onViewClicked,
     * deleteFile and showConfirmDialog read them, so they are only accurate once that recount has
     * run.
     */
    int fileSelectedNum = 0;
    int dirSelectedNum = 0;

    /**
     * 需要生成的文档数据
     */
    List<String> fileSelectedList = new ArrayList<>();
    /**
     * Holds the three entries of the merge choice dialog, built once in initMergeList: keep
     * originals (1), delete originals (2) and cancel (0).
     */
    private ArrayList<XpopupBottomEntity> mMergeList;
    /**
     * 需要移动文件夹的文档数据
     */
    List<String> dirSelectedList = new ArrayList<>();

    public static void actionStart(Activity activity){
        Intent intent = new Intent(activity, MergeDocumentActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_merge_document ;
    }

    @Override
    protected void initView() {

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DirFileAdapter(this, fileData, dirData,1);
        mRvList.setAdapter(adapter);
        adapter.setClickTypeListener(this);
    }

    @Override
    protected void initData() {
        initDirFileData();
        initMergeList();
    }

    /**
     * 初始化数据
     */
    private void initDirFileData() {
        // Reloads in place so the adapter's references stay valid; this same path also runs on
        // every BRAND_UPDATE event.
        fileData.clear();
        dirData.clear();
        fileData.addAll(DbDocManager.queryDocFiles(null));
        dirData.addAll(DbFolderManager.queryFolderAll());

        // Every reload starts with nothing selected, so after a merge or delete the bottom icons
        // fall back to their inactive state.
        for (DocEntity entity: fileData
        ) {
            entity.select = false;
        }

        for (FolderEntity entity:dirData
        ) {
            entity.select = false;
        }
        setListSort(mListSort);
        adapter.notifyDataSetChanged();
        upDataBottomUI();
    }

    /**
     * Only documents are sorted; folders keep the order the query returned. A null or empty
     * document list returns early.
     */
    private void setListSort(int tag) {
        if (fileData == null || fileData.size() == 0) {
            return;
        }

        if (tag == 1) {
            //按照名字降序
            Collections.sort(fileData, new SortChineseName(this));
        } else if (tag == 2) {
            //按照添加时间降序
            Collections.sort(fileData, (entity1, entity2) -> {
                // Orders newest first. For create times 100 and 200, Long.compare(200, 100) is
                // positive, so the entity created at 100 is placed after the one created at 200.
                String firstFileDate = String.valueOf(entity1.getCreateTime());
                String secondFileDate = String.valueOf(entity2.getCreateTime());
                return Long.compare(Long.parseLong(secondFileDate), Long.parseLong(firstFileDate));
            });
        } else {
            //按照修改时间降序
            Collections.sort(fileData, (entity1, entity2) -> {
                // Uses the same descending order but by update time; any tag other than 1 or 2
                // falls into this branch.
                String firstFileDate = String.valueOf(entity1.getUpdateTime());
                String secondFileDate = String.valueOf(entity2.getUpdateTime());
                return Long.compare(Long.parseLong(secondFileDate), Long.parseLong(firstFileDate));
            });
        }
    }

    @Override
    public void clickTypePosition(View v, int clickType, int position) {
        // Type 5 marks a document row and type 4 a folder row, and position indexes the matching
        // list. Any other type only refreshes the bottom bar and the list.
        if (clickType == 5){
            //文档
            fileData.get(position).select = !fileData.get(position).select;
        }else if (clickType == 4){
            //文件夹
            dirData.get(position).select = !dirData.get(position).select;
        }
        upDataBottomUI();
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据选中的文档数量。是否选中文档夹，修改底部图标状态
     */
    private void upDataBottomUI() {
        // The counters are reset and rebuilt from the select flags on each call, so they never
        // drift from the lists.
        fileSelectedNum = 0;
        dirSelectedNum = 0;
        //查询选中的文档数量
        for (DocEntity entity: fileData
             ) {
            if (entity.select){
                fileSelectedNum++;
            }
        }
        //查询选中的文件夹数量
        for (FolderEntity entity: dirData
             ) {
            if (entity.select){
                dirSelectedNum++;
            }
        }

        // Merge is active only for two or more documents with no folder, move for one or more
        // documents with no folder, and delete for any selection. For example, two documents plus
        // one folder grey out merge and move but keep delete active. These rules match the guards
        // in onViewClicked.
        if (fileSelectedNum == 0 && dirSelectedNum == 0){
            //合并
            setDrawableTopIcon(mTvMergePhoto ,R.mipmap.icon_unmerge);
            //移动到
            setDrawableTopIcon(mTvMore ,R.mipmap.icon_unmerge_move);
            //删除
            setDrawableTopIcon(mTvDelete ,R.mipmap.icon_unmerge_delete);
        }else if (fileSelectedNum >= 2 && dirSelectedNum == 0){
            //合并
            setDrawableTopIcon(mTvMergePhoto ,R.mipmap.icon_merge);
            //移动到
            setDrawableTopIcon(mTvMore ,R.mipmap.icon_merge_move);
            //删除
            setDrawableTopIcon(mTvDelete ,R.mipmap.icon_merge_delete);
        }else if (fileSelectedNum == 1 && dirSelectedNum == 0){
            //合并
            setDrawableTopIcon(mTvMergePhoto ,R.mipmap.icon_unmerge);
            //移动到
            setDrawableTopIcon(mTvMore ,R.mipmap.icon_merge_move);
            //删除
            setDrawableTopIcon(mTvDelete ,R.mipmap.icon_merge_delete);
        } else if (fileSelectedNum > 0 && dirSelectedNum > 0){
            //合并
            setDrawableTopIcon(mTvMergePhoto ,R.mipmap.icon_unmerge);
            //移动到
            setDrawableTopIcon(mTvMore ,R.mipmap.icon_unmerge_move);
            //删除
            setDrawableTopIcon(mTvDelete ,R.mipmap.icon_merge_delete);
        } else if (fileSelectedNum == 0 && dirSelectedNum > 0){
            //合并
            setDrawableTopIcon(mTvMergePhoto ,R.mipmap.icon_unmerge);
            //移动到
            setDrawableTopIcon(mTvMore ,R.mipmap.icon_unmerge_move);
            //删除
            setDrawableTopIcon(mTvDelete ,R.mipmap.icon_merge_delete);
        }
    }

    private void setDrawableTopIcon(TextView view ,int mipmap){
        // Replaces all compound drawables of the view with just this top icon, at its intrinsic
        // size.
        Drawable icon = ContextCompat.getDrawable(this, mipmap);
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    /**
     * 数据库保存生成的图片
     * 默认保存为一个文档夹的单独
     * @param list 需要生成保存文档的数据
     */
    private void setSavePhoto(List<String> list){
        // Every page path goes into one array and one insertImgs call, so all images in the list
        // are inserted together. The value 15 is passed unchanged to both getNewFileEntity and
        // insertImgs.
        NewFileEntity[] entity = new NewFileEntity[list.size()];
        for (int i = 0; i < list.size(); i++) {
            entity[i] = DBFileUtils.getNewFileEntity(list.get(i), 15);
        }
        DbDocManager.insertImgs(15,true, entity);
    }

    /**
     * 初始化弹框数据
     */
    private void initMergeList() {
        mMergeList = new ArrayList<>();
        mMergeList.add(new XpopupBottomEntity(getString(R.string.file_merge_and_no_del), 1));
        mMergeList.add(new XpopupBottomEntity(getString(R.string.file_merge_and_del), 2));
        mMergeList.add(new XpopupBottomEntity(getString(R.string.common_cancel), 0));
    }

    @OnClick({R.id.tv_merge_photo, R.id.tv_more, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_merge_photo:
                //合并
                if (fileSelectedNum < 2 || dirSelectedNum != 0){
                    return;
                }
                // Each selected document contributes the photo path of every page, in getFiles
                // order, so this list counts pages rather than documents.
                fileSelectedList.clear();
                for (DocEntity entity: fileData
                     ) {
                    if (entity.select){
                        for (NewFileEntity newFileEntity:
                                entity.getFiles()) {
                            fileSelectedList.add(newFileEntity.getPhotoImg());
                        }
                    }
                }
                // The selected documents may hold fewer than two pages in total, so the page count
                // is checked again; merging needs at least two images.
                if (fileSelectedList.size() < 2){
                    return;
                }
                new XPopup.Builder(this)
                        .asCustom(new XpopupBottomDialog(this, mMergeList, new XpopupBottomDialog.MyItemOnClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // A reported value of 1 keeps the selected documents. Any other
                                // value first marks them deleted and then saves the merged pages,
                                // which still works because the paths were collected before the
                                // dialog opened.
                                if (position == 1){
                                    setSavePhoto(fileSelectedList);
                                }else {
                                    //删除已选中
                                    for (DocEntity entity: fileData
                                    ) {
                                        if (entity.select){
                                            DbDocManager.deleteStatusKey(entity.getLocalId(), false);
                                        }
                                    }
                                    setSavePhoto(fileSelectedList);
                                }
                                // This activity receives the post too, and onMessageEvent reloads
                                // both lists, which clears all selections.
                                EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
                            }
                        })).show();
                break;
            case R.id.tv_more:
                //移动到
                //非单文档，或选中文档夹。则不执行动作
                if (fileSelectedNum < 1 || dirSelectedNum != 0){
                    return;
                }

                //获取到选中的文档数据，跳转出去
                ArrayList<DocEntity> entities = new ArrayList<>();
                for (DocEntity entity: fileData
                ) {
                    if (entity.select){
                        entities.add(entity);
                    }
                }
                // The selected DocEntity objects themselves are handed to DirListActivity; this
                // screen reloads its lists only when a BRAND_UPDATE event arrives.
                DirListActivity.actionStart(this, entities);

                break;
            case R.id.tv_delete:

                //删除
                //文档夹 文件均为选中
                if (dirSelectedNum == 0 && fileSelectedNum == 0){
                    return;
                }
                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 删除
     */
    private synchronized void deleteFile() {
        //删除文档夹
        if (dirSelectedNum > 0) {
            // Ids are gathered first and deleted afterwards, with false passed to deleteStatusKey
            // for each. The in-memory lists are not touched here and are refreshed by the
            // BRAND_UPDATE post at the end.
            List<Long> ids = new ArrayList<>();
            for (FolderEntity entity : dirData) {
                if (entity.select) {
                    ids.add(entity.getLocalId());
                }
            }
            for (Long i : ids) {
                DbFolderManager.deleteStatusKey(i, false);
            }
        }
        //删除文件
        if (fileSelectedNum > 0) {
            List<Long> ids = new ArrayList<>();
            for (DocEntity entity : fileData) {
                if (entity.select) {
                    ids.add(entity.getLocalId());
                }
            }
            for (Long i : ids) {
                DbDocManager.deleteStatusKey(i, false);
            }
        }
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
    }



    /**
     * 删除条目警告框
     */
    private void showConfirmDialog() {
        // The dialog is built once and reused. Only its description is reset on each call, and the
        // folder hint is chosen whenever any folder is selected, even alongside documents.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmNewDialog(this, "确认删除？删除后不可恢复");
            confirmDialog.setConfirmListener(new ConfirmNewDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    // deleteFile reads the counters and select flags as they stand at confirm
                    // time, not as they were when the dialog opened.
                    deleteFile();
                    confirmDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    confirmDialog.dismiss();
                }
            });
        }

        if (dirSelectedNum > 0) {
            confirmDialog.setDescribe(getString(R.string.file_folder_del_hint));
        } else {
            confirmDialog.setDescribe(getString(R.string.file_doc_del_hint));
        }
        confirmDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Runs on the main thread, so reloading the lists and notifying the adapter here is
        // allowed. Codes other than BRAND_UPDATE are ignored.
        int code = message.getCode();
        switch (code) {
            case Constants.EventCode.BRAND_UPDATE:
                //刷新数据
                initDirFileData();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this activity into event-bus registration, so that onMessageEvent can receive the
        // BRAND_UPDATE posts made by its own merge and delete actions.
        return true;
    }
}
