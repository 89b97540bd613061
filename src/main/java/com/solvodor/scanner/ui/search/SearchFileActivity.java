/*
 * Lets the user search stored documents by name as they type, and opens, moves, renames or deletes
 * a chosen match. Every text change refills the shared fileData list from
 * DbDocManager.queryDocLikeName, then refreshes the adapter and the empty-state view. Tapping a
 * row sends the user to a detail screen picked by the entry's type. The "more" callback stores
 * currentMorePosition, and the move, rename and delete handlers read it later, so that index must
 * still point at the same entry when they run. initData fills dialogLabelEntities before any
 * bottom dialog exists, because the dialog is built lazily from that list.
 */
package com.solvodor.scanner.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.adapter.ClickItemListener;
import com.android.library.adapter.ClickTypeListener;
import com.android.library.utils.BeanUtils;
import com.android.library.utils.ToastHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.adapter.FileListAdapter;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.AppMobclickAgent;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.entity.DialogLabelEntity;
import com.solvodor.scanner.ui.certificate.CertificateDetailActivity;
import com.solvodor.scanner.ui.file.DirListActivity;
import com.solvodor.scanner.ui.other.DocsDetailsActivity;
import com.solvodor.scanner.ui.other.DocumentDetailActivity;
import com.solvodor.scanner.ui.other.LiteracyDetailsActivity;
import com.solvodor.scanner.ui.other.TranslateActivity;
import com.solvodor.scanner.ui.table.TableDetailActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.solvodor.scanner.widgets.dialog.BottomListDialog;
import com.solvodor.scanner.widgets.dialog.ConfirmNewDialog;
import com.solvodor.scanner.widgets.dialog.FileRenameDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchFileActivity extends BaseActivity implements TextWatcher, ClickItemListener, ClickTypeListener, TextView.OnEditorActionListener {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_go_back)
    TextView mTvGoBack;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    private FileListAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; it is only changed in place (clear, addAll,
     * remove), never replaced, so the adapter sees the changes after notifyDataSetChanged.
     */
    private List<DocEntity> fileData = new ArrayList<>();
    /**
     * Created on first use and then reused; its listener reads currentMorePosition when it fires,
     * so one instance serves whichever row was picked last.
     */
    private ConfirmNewDialog confirmDialog;
    /**
     * Index into fileData of the row whose "more" action was last tapped; the move, rename and
     * delete handlers all read it.
     */
    private int currentMorePosition;
    private BottomListDialog bottomListDialog;
    /**
     * Labels for the action sheet, filled once in initDialog; the sheet's listener matches them by
     * id, not by their position in this list.
     */
    private List<DialogLabelEntity> dialogLabelEntities = new ArrayList<>();
    private FileRenameDialog fileRenameDialog;

    /**
     * Starts the screen with no extras, so it always opens with an empty query and an empty list.
     */
    public static void actionStart(Activity mContext) {
        Intent intent = new Intent(mContext, SearchFileActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_file;
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets fileData itself, which is why later in-place edits to that list reach
        // the screen.
        adapter = new FileListAdapter(this, fileData);
        mRvList.setAdapter(adapter);
        adapter.setClickItemListener(this);
        adapter.setClickTypeListener(this);
        // The text watcher drives the search. The editor-action listener only handles the
        // keyboard's search key.
        mEtSearch.addTextChangedListener(this);
        mEtSearch.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        initDialog();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing first means an empty query shows no results rather than every document;
        // deleting the last typed character therefore brings up the empty layout.
        fileData.clear();
        if (!TextUtils.isEmpty(s.toString())) {
            List<DocEntity> list = DbDocManager.queryDocLikeName(s.toString());
            fileData.addAll(list);
        }
        // The empty-state layout is shown both when the query is blank and when the query matched
        // nothing.
        if (BeanUtils.isEmpty(fileData)) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clickItem(View view, int position) {
        AppMobclickAgent.onEvent(this, "Folder_file");
        // The entry's type picks the destination screen. Types without a case fall through the
        // switch, so tapping them does nothing. Cases 1 and 3 open the entry's first file, so
        // those entries are expected to hold at least one file.
        int type = fileData.get(position).getType();
        switch (type) {
            case 0:
                DocsDetailsActivity.actionStart(this, fileData.get(position));
                break;
            case 1:
                LiteracyDetailsActivity.actionStart(this, fileData.get(position).getFiles().get(0), false);
                break;
            case 3:
                TranslateActivity.actionStart(this, fileData.get(position).getFiles().get(0), false);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                DocumentDetailActivity.actionStart(this, fileData.get(position), false);
                break;
            case 13:
                CertificateDetailActivity.actionStart(this, fileData.get(position), false);
                break;
            case 14:
                TableDetailActivity.actionStart(this, fileData.get(position), false);
                break;
            case 15:
                DocsDetailsActivity.actionStart(this, fileData.get(position));
                break;
        }
    }

    @Override
    public void clickTypePosition(View view, int postion, int position) {
        // Only the third argument is stored as the row index; the second is not used here.
        currentMorePosition = position;
        showBottomDialog();
    }

    private void showBottomDialog() {
        // The sheet is built once with the label list and its listener; later calls only reset the
        // title and show it again.
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(this, dialogLabelEntities);
            bottomListDialog.setDialogBottomListener((label, i) -> {
                // The switch matches label ids (1 rename, 0 delete, 2 move, 3 cancel), so the
                // display order set in initDialog can change without touching this switch.
                switch (label.getId()) {
                    case 1:
                        //重命名
                        AppMobclickAgent.onEvent(this, "Folder_file_rename");
                        showFileRenameDialog();
                        break;
                    case 0:
                        //删除
                        AppMobclickAgent.onEvent(this, "Folder_file_delete");
                        showConfirmDialog();
                        break;
                    case 2:
                        //移动
                        AppMobclickAgent.onEvent(this, "Folder_file_move");
                        // Move passes a one-element list holding just the selected entry to the
                        // folder picker.
                        List<DocEntity> list = new ArrayList<>();
                        list.add(fileData.get(currentMorePosition));
                        DirListActivity.actionStart(this, list);
                        break;
                    case 3:
                        //取消
                        AppMobclickAgent.onEvent(this, "Folder_file_cancel");
                        break;
                }
                // Every choice, cancel included, closes the sheet. Rename and delete then open
                // their own dialogs on top.
                bottomListDialog.dismiss();
            });

        }
        bottomListDialog.setTitle(getString(R.string.home_brand_doc_edit));
        bottomListDialog.show();
    }

    /**
     * The ids must match the cases in showBottomDialog's listener. The list order (move, rename,
     * delete, cancel) is only the display order, and delete gets its own colour.
     */
    private void initDialog() {
        dialogLabelEntities.add(new DialogLabelEntity(2, Color.parseColor("#222222"), getString(R.string.common_move)));
        dialogLabelEntities.add(new DialogLabelEntity(1, Color.parseColor("#222222"), getString(R.string.common_rename)));
        dialogLabelEntities.add(new DialogLabelEntity(0, Color.parseColor("#FF5151"), getString(R.string.common_delete)));
        dialogLabelEntities.add(new DialogLabelEntity(3, Color.parseColor("#222222"), getString(R.string.common_cancel)));
    }

    private void showConfirmDialog() {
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
        // The entry is removed from storage first and then from fileData at the same index, so
        // currentMorePosition must still point at that entry. Afterwards the list is redrawn and
        // the empty state re-evaluated.
        DbDocManager.deleteStatusKey(fileData.get(currentMorePosition).getLocalId(), true);
        fileData.remove(currentMorePosition);
        adapter.notifyDataSetChanged();
        confirmDialog.dismiss();
        if (BeanUtils.isEmpty(fileData)) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
        }
        AppMobclickAgent.onEvent(this, "Folder_file_delete_successful");
    }

    private void showFileRenameDialog() {
        if (fileRenameDialog == null) {
            fileRenameDialog = new FileRenameDialog(this);
            fileRenameDialog.setOnDialogRenameListener(new FileRenameDialog.OnDialogRenameListener() {
                @Override
                public void doConfirm(String name) {
                    // Any existing document already using the typed name blocks the rename. The
                    // toast is shown, the dialog stays open and nothing is saved.
                    if (DbDocManager.queryDocByName(name).size() > 0) {
                        ToastHelper.showDefaultToast(getString(R.string.toast_file_failed_rename));
                        return;
                    }
                    // The entity in fileData is changed in place, so the list shows the new name
                    // without running the query again.
                    DocEntity docsBean = fileData.get(currentMorePosition);
                    docsBean.setName(name);
                    DbDocManager.updateData(docsBean, 2);
                    adapter.notifyDataSetChanged();
                    fileRenameDialog.dismiss();
                    AppMobclickAgent.onEvent(SearchFileActivity.this, "Folder_file_rename_successful");
                }
            });
        }
        // The hint is reset and the input cleared on every show, so text left over from an earlier
        // rename never carries into the next one.
        fileRenameDialog.setHitText(getString(R.string.common_hint_file_name));
        fileRenameDialog.setEditText("");
        fileRenameDialog.show();
    }

    @OnClick(R.id.tv_go_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key only hides the keyboard, because afterTextChanged has already updated the
        // results. Returning false leaves the event to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }
}
