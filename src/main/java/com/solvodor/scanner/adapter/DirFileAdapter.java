/*
 * Shows folders and documents in one RecyclerView, folders first, as a list or a grid depending on
 * the switch type. getItemViewType picks one of four types from the position and switch type, and
 * onCreateViewHolder maps each type to a layout. onBindViewHolder fills folder rows from dirData
 * and document rows from fileData at the position minus the folder count. Taps go to the
 * ClickTypeListener as a numeric code plus an index, and the adapter type turns on merge marks or
 * hides the "more" buttons.
 */
package com.solvodor.scanner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.adapter.ClickTypeListener;
import com.android.library.adapter.ViewHolder;
import com.android.library.image.IAskImageLoader;
import com.android.library.utils.BeanUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbDocManager;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.utils.GlideSaveHelper;
import com.solvodor.scanner.utils.TimeUtil;

import java.util.List;

public class DirFileAdapter extends RecyclerView.Adapter<ViewHolder> {


    /**
     * Folders take adapter positions 0 to dirData.size() - 1; both lists must be non-null because
     * getItemCount and getItemViewType call size on them.
     */
    private List<FolderEntity> dirData;
    /**
     * Document i sits at adapter position dirData.size() + i.
     */
    private List<DocEntity> fileData;

    private Context mContext;
    // 切换布局
    private int mSwitchType = 0;
    /**
     * With 0, rows show their normal controls. With 1 in list mode, merge-selection marks replace
     * the "more" button. With 2, the "more" buttons are hidden. Any other value, or 1 in grid
     * mode, behaves like 0.
     */
    private int mAdapterType = 0;
    private ClickTypeListener clickTypeListener;

    public DirFileAdapter(Context context, List<DocEntity> fileData, List<FolderEntity> dirData) {
        this.dirData = dirData;
        this.fileData = fileData;
        this.mContext = context;
    }

    public DirFileAdapter(Context context, List<DocEntity> fileData, List<FolderEntity> dirData, int adapterType) {
        this.dirData = dirData;
        this.fileData = fileData;
        this.mContext = context;
        this.mAdapterType = adapterType;
    }

    public int getSwitchType() {
        return mSwitchType;
    }

    /**
     * Only stores the value; row types and layouts change when rows are rebound, so the new layout
     * appears after the caller refreshes the adapter.
     */
    public void setSwitchType(int switchType) {
        mSwitchType = switchType;
    }

    public void setClickTypeListener(ClickTypeListener clickTypeListener) {
        this.clickTypeListener = clickTypeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 2 are folder list and grid rows, 1 is a document list row, and any other
        // type gets the document grid layout.
        switch (viewType) {
            case 0:
                return ViewHolder.get(mContext, parent, R.layout.item_dir);
            case 1:
                return ViewHolder.get(mContext, parent, R.layout.item_file_list);
            case 2:
                return ViewHolder.get(mContext, parent, R.layout.item_grid_dir);
            default:
                return ViewHolder.get(mContext, parent, R.layout.item_grid_file);
        }
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (getItemViewType(position) == 0 || getItemViewType(position) == 2) {
            final TextView tvNum = holder.getView(R.id.tv_num);

            FolderEntity folderEntity = dirData.get(position);

            holder.setText(R.id.tv_title, folderEntity.getName());
            holder.setText(R.id.tv_time, TimeUtil.getDateToString(folderEntity.getCreateTime(), "yyyy/MM/dd HH:mm"));
            // Runs a database query on every bind and keeps only the result size. Counts above 99
            // are capped, so 150 documents show "99+" and 42 show "42".
            int docSize = DbDocManager.queryDocSize(folderEntity.getLocalId()).size();
            if (docSize > 99) {
                tvNum.setText("99+");
            } else {
                tvNum.setText(docSize + "");
            }

            // 更多
            holder.getView(R.id.iv_more).setOnClickListener(v -> {
                if (clickTypeListener != null) {
                    // Code 1 is a folder's "more" button; the adapter position equals the folder's
                    // index in dirData.
                    clickTypeListener.clickTypePosition(v, 1, position);
                }
            });

            // The button is reset to visible first so a reused holder does not keep a hidden
            // state; the branches below hide it again where needed.
            holder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
            if (mAdapterType == 1 && mSwitchType == 0) {
                // 合并
                holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
                // The icon shows the folder's select flag at bind time. The adapter never toggles
                // that flag, so the listener that gets code 4 must change it and refresh the row.
                int checkPosition = dirData.get(position).select ? R.mipmap.icon_merge_selected : R.mipmap.icon_merge_unselected;
                holder.setImageId(R.id.iv_selected, checkPosition);

                holder.getView(R.id.iv_selected).setOnClickListener(v -> {
                    if (clickTypeListener != null) {
                        clickTypeListener.clickTypePosition(v, 4, position);
                    }
                });

            } else if (mAdapterType == 2) {
                holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
            }

            ImageView imgSyncType = holder.getView(R.id.iv_syn_type);
            // Sync status appears only for logged-in users: a sync type of 1 gets the success
            // icon, any other value the failure icon.
            if (UserModeConfig.getInstance().isLogin()) {
                imgSyncType.setVisibility(View.VISIBLE);
                int syncTypeImg = folderEntity.getSyncType() == 1 ? R.mipmap.icon_file_upload_success : R.mipmap.icon_file_upload_failed;
                imgSyncType.setImageResource(syncTypeImg);
            } else {
                imgSyncType.setVisibility(View.GONE);
            }
        } else {

            // The folder count is subtracted to map into fileData; with 3 folders, position 4
            // reads document 1.
            DocEntity docEntity = fileData.get(position - dirData.size());
            TextView tvState = holder.getView(R.id.tv_state);
            holder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, docEntity.getName());
            holder.setText(R.id.tv_time, TimeUtil.getDateToString(docEntity.getCreateTime(), "yyyy/MM/dd HH:mm"));

            // Converter results show their own type icon and hide the more button, page count and
            // sync status. The thumbnail, merge and sync steps below are skipped for them.
            if (docEntity.isConverterType()) {
                //转换结果页
                holder.setImageId(R.id.iv_bg, docEntity.getConverterTypeIcon());
                holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_count).setVisibility(View.GONE);
                holder.getView(R.id.iv_syn_type).setVisibility(View.GONE);
            } else {
                // 重置扫描件
                docEntity.resetFiles();

                // The list is read only after resetFiles, and only its first entry supplies the
                // thumbnail; an empty list clears the image.
                List<NewFileEntity> fileEntities = docEntity.getFiles();
                if (BeanUtils.isNotEmpty(fileEntities)) {
                    NewFileEntity newFileEntity = fileEntities.get(0);

                    // Paths containing "http" are loaded through GlideSaveHelper keyed by the
                    // file's localId; other non-empty paths load as local images with radius 4.
                    if (TextUtils.isEmpty(newFileEntity.getPhotoImg())) {
                        // No image path to load.
                        ((ImageView) holder.getView(R.id.iv_bg)).setImageDrawable(null);
                    } else if (newFileEntity.getPhotoImg().contains("http")) {
                        GlideSaveHelper.savePicture(mContext, newFileEntity.getPhotoImg(), holder.getView(R.id.iv_bg), newFileEntity.getLocalId(), null);
                    } else {
                        IAskImageLoader.displayRadiusImage(mContext, newFileEntity.getPhotoImg(), holder.getView(R.id.iv_bg), 4, true);

                    }
                } else {
                    ((ImageView) holder.getView(R.id.iv_bg)).setImageDrawable(null);
                }

                // Only type 15 shows a count. It comes from a separate database query for the
                // document's files, not from the list used for the thumbnail.
                if (docEntity.getType() == 15) {
                    List<NewFileEntity> newFileEntities = DbNewFilemanager.queryAscNewFiles(docEntity.getLocalId());
                    holder.setText(R.id.tv_count, newFileEntities.size() + mContext.getString(R.string.common_img));
                    holder.getView(R.id.tv_count).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_count).setVisibility(View.GONE);
                }


                if (mAdapterType == 1 && mSwitchType == 0) {
                    holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
                    int checkPosition = docEntity.select ? R.mipmap.icon_merge_selected : R.mipmap.icon_merge_unselected;
                    holder.setImageId(R.id.iv_selected, checkPosition);

                    holder.getView(R.id.iv_selected).setOnClickListener(v -> {
                        if (clickTypeListener != null) {
                            // Code 5 reports a document selection tap with its fileData index, not
                            // its adapter position.
                            clickTypeListener.clickTypePosition(v, 5, position - dirData.size());
                        }
                    });

                } else if (mAdapterType == 2) {
                    holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                }

                ImageView imgSyncType = holder.getView(R.id.iv_syn_type);
                if (UserModeConfig.getInstance().isLogin()) {
                    imgSyncType.setVisibility(View.VISIBLE);
                    int syncTypeImg = docEntity.getSyncType() == 1 ? R.mipmap.icon_file_upload_success : R.mipmap.icon_file_upload_failed;
                    imgSyncType.setImageResource(syncTypeImg);
                } else {
                    imgSyncType.setVisibility(View.GONE);
                }
            }


            // Converter results reach this too. Types 1, 0 and 3 each get their own badge
            // background and text color, and every other type shares a fourth style.
            tvState.setText(App.getInstance().getFileTypeTitle(docEntity.getType()));

            if (docEntity.getType() == 1) {
                tvState.setBackgroundResource(R.drawable.shape_corner_light_blue_max);
                tvState.setTextColor(Color.parseColor("#38A3F5"));
            } else if (docEntity.getType() == 0) {
                tvState.setBackgroundResource(R.drawable.shape_corner_light_pink_max);
                tvState.setTextColor(Color.parseColor("#FF735E"));
            } else if (docEntity.getType() == 3) {
                tvState.setBackgroundResource(R.drawable.shape_corner_light_violet_max);
                tvState.setTextColor(Color.parseColor("#8E57FC"));
            } else {
                tvState.setBackgroundResource(R.drawable.shape_corner_light_yellow_max);
                tvState.setTextColor(Color.parseColor("#F19B21"));
            }

            // 更多
            holder.getView(R.id.iv_more).setOnClickListener(v -> {
                if (clickTypeListener != null) {
                    // Code 2 is a document's "more" button, reported with its fileData index.
                    clickTypeListener.clickTypePosition(v, 2, position - dirData.size());
                }
            });
        }

        // 跳转文件夹/文件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickTypeListener != null) {
                    // Code 3 carries the raw adapter position for folders and documents alike, so
                    // the listener must compare it with the folder count. Every listener captures
                    // position at bind time, so rows must be rebound after insertions or removals
                    // for the reported indices to stay correct.
                    clickTypeListener.clickTypePosition(v, 3, position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // With 2 folders in grid mode (switch type 1), positions 0 and 1 give type 2 and position
        // 2 gives type 3.
        if (position < dirData.size()) {
            return mSwitchType == 0 ? 0 : 2;
        } else {
            return mSwitchType == 0 ? 1 : 3;
        }
    }

    @Override
    public int getItemCount() {
        return dirData.size() + fileData.size();
    }
}
