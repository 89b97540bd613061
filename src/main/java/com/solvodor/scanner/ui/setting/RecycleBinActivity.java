/*
 * Shows the server-side recycle bin as a paged list of folders and documents, and lets the user
 * restore or permanently delete one row at a time. Pages are requested through getRcbList and
 * arrive in setRcbList, which either replaces or appends to dirData and fileData depending on
 * mRefresh, then advances mPage. Tapping a row stores its type and position in moreType and
 * currentMorePosition and opens a bottom menu. The chosen confirm dialog then sends that row's
 * server id to the presenter. The success callbacks setDelRcb and setRestoreRcb remove the same
 * stored row locally, so the selection must still point at it when they run.
 */
package com.solvodor.scanner.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.library.adapter.ClickTypeListener;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.RecycleBinAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.common.Constants;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.entity.EventMessage;
import com.solvodor.scanner.entity.SynEntity;
import com.solvodor.scanner.http.ErrorMessage;
import com.solvodor.scanner.presenter.user.UserContract;
import com.solvodor.scanner.presenter.user.UserPresenter;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.solvodor.scanner.widgets.dialog.ConfirmNewDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  回收站
 */

public class RecycleBinActivity  extends BaseActivity implements UserContract.RecyclebinView, ClickTypeListener, OnRefreshLoadMoreListener {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.rl_list)
    RecyclerView mRlList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    private RecycleBinAdapter adapter;

    private BottomListDialog bottomListDialog;
    /**
     * Menu entries for the bottom dialog, filled by initDialog; the switch in showBottomDialog
     * acts on their ids, not on their order.
     */
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();

    /**
     * Next page to request: it is set back to 1 on refresh or error and is incremented only after
     * a page has arrived in setRcbList.
     */
    private int mPage = 1;
    /**
     * True when the next page should replace both lists instead of being appended; onLoadMore
     * clears it, while refresh and errors set it again.
     */
    private boolean mRefresh = true;

    private List<DocEntity> fileData = new ArrayList<>();
    private List<FolderEntity> dirData = new ArrayList<>();
    /**
     * Type and adapter position of the row whose menu was last opened; they are read when a
     * confirm dialog is accepted and again when the presenter replies.
     */
    private int moreType;
    private int currentMorePosition;

    private UserContract.Presenter mPresenter;

    /**
     * Compared with the type the adapter passes to clickTypePosition; every value other than
     * DIR_TYPE is handled as a document.
     */
    public static final int  DIR_TYPE =1;
    public static final int  FILE_TYPE =2;

    public static void actionStart(Activity ac) {
        Intent it = new Intent(ac, RecycleBinActivity.class);
        ac.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        // mPresenter is assigned only in setPresenter; the UserPresenter built here receives this
        // view, and initData and the list listeners depend on mPresenter being set before they
        // run.
        new UserPresenter(this);
        return R.layout.activity_recycle_bin;
    }

    @Override
    protected void initView() {
        mRlList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given these two list objects; this class only edits them in place and
        // then calls notifyDataSetChanged, and it never reassigns them.
        adapter = new RecycleBinAdapter(this, fileData, dirData, 0);
        mRlList.setAdapter(adapter);
        adapter.setClickTypeListener(this);
        mSrlRefresh.setOnRefreshLoadMoreListener(this);

        initDialog();
    }

    @Override
    protected void initData() {
        mPresenter.getRcbList(mPage);
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void setErrorMessage(ErrorMessage errorMessage) {
        // Any failure, including a failed delete or restore, ends both spinners and reloads from
        // page 1, unless no page has loaded since mPage was last reset to 1.
        handleErrorAction(errorMessage);
        if (null == mSrlRefresh) return;
        mSrlRefresh.finishRefresh(false);
        mSrlRefresh.finishLoadMore(false);
        mRefresh = true;
        if (mPage == 1) return;
        mPresenter.getRcbList(mPage = 1);
    }

    @Override
    public void setRcbList(SynEntity data) {
        // Returns early once unbind has set the views to null, so a reply arriving after that
        // point changes nothing.
        if (null == mRlList) return;
        if (mRefresh) {
            fileData.clear();
            dirData.clear();
        }
        // A page with fewer than 8 items in total is taken as the last one. For example, 3 folders
        // plus 4 documents is 7, so load-more is closed with no more data; 5 folders plus 3
        // documents is 8, so load-more stays open.
        if (data.getFolders().size() + data.getDocs().size() < 8) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMoreWithNoMoreData();
        } else {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
        fileData.addAll(data.getDocs());
        dirData.addAll(data.getFolders());
        adapter.notifyDataSetChanged();
        isShowEmpty();
        // Advances only after a page has been stored: the first load requests page 1 and leaves
        // mPage at 2, so the next load-more asks for page 2.
        mPage++;

    }

    @Override
    public void setDelRcb() {
        // Runs after the presenter reports a successful delete; the row is removed locally and the
        // list is not reloaded.
        deleteData();
    }

    @Override
    public void setRestoreRcb() {
        recoverData();
    }

    private void recoverData() {
        if (moreType == DIR_TYPE) {
            LogUtils.i(currentMorePosition);
            dirData.remove(currentMorePosition);
        } else {
            fileData.remove(currentMorePosition);
        }

        isShowEmpty();
        adapter.notifyDataSetChanged();
        ToastHelper.showDefaultToast("恢复成功");
        // Posts an event with the BRAND_UPDATE code on the default EventBus, so subscribers
        // elsewhere can react to the restored item.
        EventBus.getDefault().post(new EventMessage<>(Constants.EventCode.BRAND_UPDATE));

    }

    @Override
    public void clickTypePosition(View clickView, int type, int position) {
        moreType = type;
        currentMorePosition = position;
        showBottomDialog();
    }

    private void initDialog() {
        // Ids 1, 0 and 2 select restore, delete and cancel in showBottomDialog; initView is the
        // only caller shown, so the three entries are added once.
        dialogLabelEntities.add(new DialogLabelEntity(1, Color.parseColor("#222222"), "恢复"));
        dialogLabelEntities.add(new DialogLabelEntity(0, Color.parseColor("#222222"), getString(R.string.common_delete)));
        dialogLabelEntities.add(new DialogLabelEntity(2, Color.parseColor("#FF5151"), getString(R.string.common_cancel)));
    }
    private void showBottomDialog() {
        // The menu and its listener are built on first use and then reused; the listener reads
        // moreType when an entry is chosen, so it acts on the latest tapped row.
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(this, dialogLabelEntities);
            bottomListDialog.setTitle("");
            bottomListDialog.setDialogBottomListener((dialogLabelEntity, position2) -> {
                switch (dialogLabelEntity.getId()) {
                    case 0://删除
                        if (moreType == DIR_TYPE) {
                            AppMobclickAgent.onEvent(RecycleBinActivity.this, "Folder_delete");
                        } else {
                            AppMobclickAgent.onEvent(RecycleBinActivity.this, "File_delete");
                        }
                        AppMobclickAgent.onEvent(RecycleBinActivity.this, "Folder_file_delete");
                        showConfirmDialog();
                        break;
                    case 1://恢复
                        AppMobclickAgent.onEvent(RecycleBinActivity.this, "Folder_file_rename");
                        showRecoverDialog();
                        break;
                    case 2://取消
                        AppMobclickAgent.onEvent(RecycleBinActivity.this, "Folder_file_cancel");
                        break;
                }
                // The menu closes after whichever entry was chosen, while a confirm dialog opened
                // just before it stays on screen.
                bottomListDialog.dismiss();
            });
        }
        bottomListDialog.show();
    }

    private ConfirmNewDialog confirmDialog;
    private ConfirmNewDialog recoverDialog;

    private void showConfirmDialog() {
        if (null == confirmDialog) {
            confirmDialog = new ConfirmNewDialog(this,  getString(R.string.file_del_hint));
            confirmDialog.setConfirmListener(new ConfirmNewDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    // Sends the row's server id as a one-element List<Long>, under folderIds for a
                    // folder or docIds for a document.
                    HashMap<String, Object> map = new HashMap<>();
                    List<Long> serverId = new ArrayList<>();
                    if (moreType == DIR_TYPE) {//删除文件夹
                        serverId.add(dirData.get(currentMorePosition).getServerId());
                        map.put("folderIds", serverId);
                    } else {
                        serverId.add(fileData.get(currentMorePosition).getServerId());
                        LogUtils.i(currentMorePosition);
                        LogUtils.i(fileData.size());
                        map.put("docIds", serverId);
                    }

                    // The row stays in the list until setDelRcb reports success; a failure goes to
                    // setErrorMessage, which reloads the list instead.
                    mPresenter.delRcb(map);
                    confirmDialog.dismiss();

                }

                @Override
                public void doCancel() {
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.show();
    }


    private void showRecoverDialog() {
        if (null == recoverDialog) {
            recoverDialog = new ConfirmNewDialog(this, "确认恢复文件？");
            recoverDialog.setConfirmListener(new ConfirmNewDialog.ConfirmListener() {
                @Override
                public void doConfirm() {
                    HashMap<String, Object> map = new HashMap<>();

                    if (moreType == DIR_TYPE) {//恢复文件夹
                        // Restore sends the server id as a one-element long[], under the same two
                        // keys that delete uses.
                        map.put("folderIds", new long[]{dirData.get(currentMorePosition).getServerId()});
                    } else {
                        map.put("docIds", new long[]{fileData.get(currentMorePosition).getServerId()});
                    }

                    // The row is removed only later, in recoverData, when setRestoreRcb reports
                    // success.
                    mPresenter.updataRestoreRcb(map);

                    recoverDialog.dismiss();

                }

                @Override
                public void doCancel() {
                    recoverDialog.dismiss();
                }
            });
        }
        recoverDialog.show();
    }


    private void deleteData() {
        LogUtils.i(currentMorePosition);
        if (moreType == DIR_TYPE) {
            dirData.remove(currentMorePosition);
            AppMobclickAgent.onEvent(this, "Folder_delete_successful");
        } else {
            fileData.remove(currentMorePosition);
            AppMobclickAgent.onEvent(this, "File_delete_successful");
        }

        isShowEmpty();
        adapter.notifyDataSetChanged();
        ToastHelper.showDefaultToast("删除成功");
    }

    private void isShowEmpty() {
        // The empty placeholder shows only when both lists are empty; a single remaining folder or
        // document hides it.
        if (BeanUtils.isNotEmpty(dirData) || BeanUtils.isNotEmpty(fileData)) {
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Appends the next page: with mRefresh false the current rows are kept, and mPage already
        // points one past the last page loaded.
        mRefresh = false;
        mPresenter.getRcbList(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mRefresh = true;
        // Sets mPage back to 1 and marks the result to replace both lists.
        mPresenter.getRcbList(mPage = 1);
    }
}
