/*
 * Shows the documents stored in one folder, which arrives as a parcelable in the launching intent,
 * and lets the user open, move, rename or delete them. The fileData list is shared with the
 * adapter, so reloads clear and refill it in place and then notify the adapter. A row's more
 * action records its index in currentMorePosition, and the bottom sheet handlers and the delete
 * and rename dialogs all act on that index. Moving hands the document to DirListActivity, which
 * posts BRAND_UPDATE; onMessageEvent then reloads the folder from the database. The camera button
 * stores the folder ids on the App instance and opens CameraActivity once camera and microphone
 * permissions are granted.
 */
package com.solvodor.scanner.ui.file;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.android.library.adapter.ClickTypeListener;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.FileListAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbFolderManager;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.ui.certificate.CertificateDetailActivity;
import com.solvodor.scanner.ui.converter.PDFConverterImgActivity;
import com.solvodor.scanner.ui.oldphoto.CropPageResultActivity;
import com.solvodor.scanner.ui.other.CameraActivity;
import com.solvodor.scanner.ui.other.DocsDetailsActivity;
import com.solvodor.scanner.ui.other.DocumentDetailActivity;
import com.solvodor.scanner.ui.other.LiteracyDetailsActivity;
import com.solvodor.scanner.ui.other.TranslateActivity;
import com.solvodor.scanner.ui.table.TableDetailActivity;
import com.solvodor.scanner.ui.xpop.ConverteronClickDialog;
import com.solvodor.scanner.utils.AppExtKt;
import com.solvodor.scanner.utils.DocExtKt;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.solvodor.scanner.widgets.dialog.ConfirmNewDialog;
import com.solvodor.scanner.widgets.dialog.FileRenameDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileListActivity extends BaseActivity implements ClickItemListener, ClickTypeListener, View.OnClickListener, TitleBarView.TitleBarClickListener {
    private RecyclerView mRecyclerView;
    /**
     * The adapter holds this same instance, so it must be mutated rather than reassigned or the
     * adapter would keep showing the old list.
     */
    private List<DocEntity> fileData = new ArrayList<>();
    private LinearLayout layoutEmpty;
    private FileListAdapter adapter;
    private BottomListDialog bottomListDialog;
    private ConfirmNewDialog confirmDialog;
    /**
     * Index of the row whose more button was tapped; the move, delete and rename handlers all read
     * it.
     */
    private int currentMorePosition;
    /**
     * Rebuilt from scratch each time the bottom sheet opens, because its entries depend on the
     * document type.
     */
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();
    private FileRenameDialog fileRenameDialog;
    private FolderEntity mFolderEntity;
    private ImageView mIvCamera;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int PERMISSION_CAMERA = 1000;

    public static void actionStart(Activity activity, FolderEntity entity) {
        Intent starter = new Intent(activity, FileListActivity.class);
        starter.putExtra("entity", entity);
        activity.startActivity(starter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration is what lets onMessageEvent receive the BRAND_UPDATE posted after a move.
        return true;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        layoutEmpty = findViewById(R.id.layout_empty);
        mIvCamera = findViewById(R.id.iv_camera);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts over the still empty fileData; rows appear once initDirFileData fills
        // the shared list.
        adapter = new FileListAdapter(this, fileData);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickItemListener(this);
        adapter.setClickTypeListener(this);
        mIvCamera.setOnClickListener(this);
        mTitleBar.setTitleBarClickListener(this);

    }

    @Override
    protected void initData() {
        mFolderEntity = getIntent().getParcelableExtra("entity");
        List<FolderEntity> folderEntities = DbFolderManager.queryFolderByName("格式转换结果");
        // Only the first folder returned for that fixed name is compared, and only by local id, to
        // decide whether this is the conversion results folder.
        if (!BeanUtils.isEmpty(folderEntities) && folderEntities.get(0).getLocalId().equals(mFolderEntity.getLocalId())) {
            mIvCamera.setVisibility(View.GONE);//格式转换结果文件夹隐藏拍照
            AppExtKt.AppMobclickAgent("Conversion_folder");//转换文件夹 点击
        }
        if (mFolderEntity != null) {
            mTitleBar.setTitle(mFolderEntity.getName());
        }

        initDirFileData();

    }

    private void initDirFileData() {
        // The empty view starts visible and is hidden only when the query returns at least one
        // document, so a failed or empty load still shows it.
        layoutEmpty.setVisibility(View.VISIBLE);
        fileData.clear();
        fileData.addAll(DbDocManager.queryDocFiles(mFolderEntity.getLocalId()));
        if (BeanUtils.isNotEmpty(fileData)) {
            layoutEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示更多
     *
     */
    private void showBottomDialog(boolean isConverterType) {
        // The sheet is rebuilt on every open instead of reused, since the move entry is present
        // only for some documents.
        if (bottomListDialog != null) {
            bottomListDialog.dismiss();
        }
        dialogLabelEntities.clear();
        // For a converter document the sheet holds three entries (rename, delete, cancel);
        // otherwise it holds four, with move first.
        if (!isConverterType) {
            dialogLabelEntities.add(new DialogLabelEntity(2, Color.parseColor("#222222"), getString(R.string.common_move)));
        }
        dialogLabelEntities.add(new DialogLabelEntity(1, Color.parseColor("#222222"), getString(R.string.common_rename)));
        dialogLabelEntities.add(new DialogLabelEntity(0, Color.parseColor("#FF5151"), getString(R.string.common_delete)));
        dialogLabelEntities.add(new DialogLabelEntity(3, Color.parseColor("#222222"), getString(R.string.common_cancel)));
        bottomListDialog = new BottomListDialog(this, dialogLabelEntities);
        bottomListDialog.setDialogBottomListener((entity, position1) -> {
            // The handler switches on the label id rather than the row position because positions
            // shift: rename is row 1 normally but row 0 when move is left out.
            switch (entity.getId()) {
                case 0:
                    AppMobclickAgent.onEvent(this, "Folder_file_delete");
                    showConfirmDialog();
                    break;
                case 1:
                    AppMobclickAgent.onEvent(this, "Folder_file_rename");
                    showFileRenameDialog();
                    break;
                case 2:
                    AppMobclickAgent.onEvent(this, "Folder_file_move");
                    List<DocEntity> files = new ArrayList<>();
                    // A one-element ArrayList is passed, which meets DirListActivity's cast of its
                    // argument to ArrayList.
                    files.add(fileData.get(currentMorePosition));
                    DirListActivity.actionStart(this, files);
                    break;
                case 3: //取消
                    AppMobclickAgent.onEvent(this, "Folder_file_cancel");
                    break;

            }
            // The sheet closes after every choice, including the ones that go on to open another
            // dialog or screen.
            bottomListDialog.dismiss();
        });
        bottomListDialog.setTitle(getString(R.string.home_brand_doc_edit));
        bottomListDialog.show();
    }

    @Override
    public void clickItem(View view, int position) {
        AppMobclickAgent.onEvent(this, "Folder_file");
        // The stored type picks the viewer: types 0 and 15 open the same details screen, and types
        // 5 through 12 all open DocumentDetailActivity.
        int type = fileData.get(position).getType();
        switch (type) {
            case 0:  //文件类型
                DocsDetailsActivity.actionStart(this, fileData.get(position));
                break;
            case 1:  //扫描文稿
                // These viewers receive only the document's first file entry.
                LiteracyDetailsActivity.actionStart(this, fileData.get(position).getFiles().get(0), false);
                break;
            case 3: //扫译
                TranslateActivity.actionStart(this, fileData.get(position).getFiles().get(0), false);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12: //合同
                //合同 签名 发票 身份证翻译文档打开
                DocumentDetailActivity.actionStart(this, fileData.get(position), false);
                break;
            case 13:  //证件
                CertificateDetailActivity.actionStart(this, fileData.get(position), false);
                break;
            case 14: //表格
                TableDetailActivity.actionStart(this, fileData.get(position), false);
                break;
            case 15:
                DocsDetailsActivity.actionStart(this, fileData.get(position));
                break;
            default:
                DocEntity entity = fileData.get(position);
                if (entity.isConverterType()) {//如果是格式转换
                    // Converter documents of types 33 and 34 are opened by local id in the
                    // PDF-to-image screen; other converter types use the share-or-open popup.
                    if (entity.getType() == 34 || entity.getType() == 33) {
                        PDFConverterImgActivity.Companion.actionStart(this, entity.getLocalId());
                    } else {
                        // Files are reset before the first entry is read, so the path check below
                        // sees the entry as it is after the reset.
                        entity.resetFiles();
                        NewFileEntity newFileEntity = entity.getFiles().get(0);
                        // A missing entry or path means the output is not ready yet, and the user
                        // only gets a toast.
                        if (newFileEntity != null && newFileEntity.getFilePath() != null) {
                            AppExtKt.showPopup(FileListActivity.this,
                                    new ConverteronClickDialog(FileListActivity.this, entity.getName(), new ConverteronClickDialog.DialogCallbark() {
                                        @Override
                                        public void onShare() {
                                            DocExtKt.shareFile(FileListActivity.this, newFileEntity.getFilePath());
                                        }

                                        @Override
                                        public void onOpen() {
                                            DocExtKt.openFile(FileListActivity.this, newFileEntity.getFilePath());
                                        }
                                    }), true);
                        } else {
                            ToastHelper.showDefaultToast("正在转换中，暂不支持查看");
                        }
                    }
                    return;
                }
                // A default type that is not a converter reaches here and nothing opens.
                break;
            case 16: //crop
                CropPageResultActivity.actionStart(this, fileData.get(position), false);
                break;
        }
    }

    /**
     * 获取点击位置
     */
    @Override
    public void clickTypePosition(View view, int type, int position) {
        // Stored before the sheet opens so the later choice acts on this row.
        currentMorePosition = position;
        showBottomDialog(fileData.get(position).isConverterType());//是否格式转换
    }

    /**
     * 删除对话框
     */
    private void showConfirmDialog() {
        // Built once; because the confirm callback calls deleteData, it always uses the
        // currentMorePosition of the latest more tap.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmNewDialog(this, getString(R.string.file_doc_del_hint));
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
        confirmDialog.show();
    }

    private void deleteData() {
        // The document is deleted through DbDocManager by its local id, and the adapter is then
        // notified over the current fileData.
        DbDocManager.deleteStatusKey(fileData.get(currentMorePosition).getLocalId(), true);
        adapter.notifyDataSetChanged();
        confirmDialog.dismiss();

        // The empty view is decided from fileData as it stands after the delete call.
        if (BeanUtils.isEmpty(fileData)) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
        AppMobclickAgent.onEvent(this, "Folder_file_delete_successful");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        // Any BRAND_UPDATE, such as the one DirListActivity posts after a move, reloads this
        // folder from the database.
        if (msg.getCode() == Constants.EventCode.BRAND_UPDATE) {
            initDirFileData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_camera) {
            AppMobclickAgent.onEvent(this, "Folder_photograph");
            // CameraActivity is started without extras, so the target folder's local and server
            // ids are left on the App instance before it opens.
            App.getInstance().dirId = mFolderEntity.getLocalId();
            App.getInstance().dirServiceId = mFolderEntity.getServerId();
            openCamera();
        }
    }

    private void openCamera() {
        // Both permissions are requested together when either one is missing; the camera opens
        // directly only when both are already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
        ) {
            //检测申请摄像头权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, PERMISSION_CAMERA);
        } else {
            CameraActivity.actionStart(this);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, which is CAMERA in the request array, is checked; if it is denied
        // nothing happens.
        if (requestCode == PERMISSION_CAMERA && (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            //摄像头权限申请通过
            CameraActivity.actionStart(this);
        }
    }


    /**
     * 重命名
     */
    private void showFileRenameDialog() {
        // Built once with a single listener; the hint and text are reset on each show so earlier
        // input does not carry over.
        if (fileRenameDialog == null) {
            fileRenameDialog = new FileRenameDialog(this);
            fileRenameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(String content) {
                    // If the name query returns any document, the rename is refused with a toast
                    // and the dialog stays open for another try.
                    if (DbDocManager.queryDocByName(content).size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                    } else {
                        // The entity in fileData is changed in place, so after the save a plain
                        // notify is enough to show the new name.
                        DocEntity entity = fileData.get(currentMorePosition);
                        entity.setName(content);
                        DbDocManager.updateData(entity, 2);
                        adapter.notifyDataSetChanged();
                        fileRenameDialog.dismiss();
                        AppMobclickAgent.onEvent(FileListActivity.this, "Folder_file_rename_successful");
                    }
                }
            });
        }
        fileRenameDialog.setHitText(getString(R.string.common_hint_file_name));
        fileRenameDialog.setEditText("");
        fileRenameDialog.show();
    }

    @Override
    public void leftClick() {
        // The title bar's left button closes the screen and then logs the close event.
        finish();
        AppMobclickAgent.onEvent(this, "Folder_close");
    }

    @Override
    public void rightClick(View view) {

    }

}
