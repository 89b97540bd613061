/*
 * Moves a batch of documents into a folder the user picks. The documents arrive as a parcelable
 * list in the launching intent, and every folder from DbFolderManager is listed for the user to
 * choose from. Tapping a row records its position in currentPosition and opens a confirmation
 * dialog that is built once and reused. Confirming points each document at the chosen folder,
 * saves it through DbDocManager, posts BRAND_UPDATE on EventBus so open lists reload, and closes
 * the screen.
 */
package com.solvodor.scanner.ui.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickItemListener;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.DirListAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbFolderManager;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.widgets.dialog.ConfirmNewDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 目录列表
 *
 */
public class DirListActivity extends BaseActivity implements ClickItemListener {
    private RecyclerView mRecyclerView;
    private LinearLayout layoutEmpty;
    private ConfirmNewDialog confirmDialog;
    /**
     * Documents being moved, read from the "entity" extra; null if the intent carried no extras.
     */
    private List<DocEntity> fileEntity;
    private List<FolderEntity> dirEntities;
    /**
     * Set by clickItem just before the dialog shows and read by doConfirm, so the reused dialog
     * always acts on the latest tapped row.
     */
    private int currentPosition;

    public static void actionStart(Activity activity, List<DocEntity> entity) {
        Intent starter = new Intent(activity, DirListActivity.class);
        // The cast requires the caller's list to be an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        starter.putParcelableArrayListExtra("entity", (ArrayList<? extends Parcelable>) entity);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dir_list;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        layoutEmpty = findViewById(R.id.layout_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() == null) {
            // Without extras the method ends before any adapter is attached, so nothing can be
            // tapped and no move can run.
            return;
        }
        fileEntity = getIntent().getExtras().getParcelableArrayList("entity");
        dirEntities = DbFolderManager.queryFolderAll();
        // The empty view appears whenever there are no folders to move into.
        if (BeanUtils.isEmpty(dirEntities)) {
            layoutEmpty.setVisibility(View.VISIBLE);
            return;
        }
        layoutEmpty.setVisibility(View.GONE);
        DirListAdapter adapter = new DirListAdapter(this, dirEntities);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickItemListener(this);
    }

    /**
     * 移动确认对话框
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmNewDialog(this, getString(R.string.common_move_tip));
            confirmDialog.setConfirmListener(new ConfirmNewDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    // Read at confirm time rather than when the dialog was built, because one
                    // listener serves every tap.
                    FolderEntity entity = dirEntities.get(currentPosition);
                    for (DocEntity e : fileEntity) {
                        e.setFolderLocalId(entity.getLocalId());
                        // The server id is always copied from the target, even when it has none yet.
                        e.setFolderServerId(entity.getServerId());
                        // Each document is saved on its own, so a batch of three documents makes
                        // three separate update calls.
                        DbDocManager.updateData(false, e, 2);
                    }
                    // FileListActivity reloads its list from the database when it receives this
                    // code, which is how the source folder drops the moved files.
                    EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));
                    ToastHelper.showDefaultToast(getString(R.string.toast_move));
                    finish();
                    AppMobclickAgent.onEvent(DirListActivity.this, "Folder_file_move_successful");
                }

                @Override
                public void doCancel() {
                    AppMobclickAgent.onEvent(DirListActivity.this, "Folder_file_move_cancel");
                    // Only cancel dismisses explicitly; the confirm path leaves the screen through
                    // finish() instead.
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.show();
    }

    @Override
    public void clickItem(View view, int position) {
        currentPosition = position;
        showConfirmDialog();
    }
}
