/*
 * Binds each DocEntity to one row of a single-layout document list, showing its title, creation
 * time as year/month/day hour:minute, a thumbnail with page count, a sync-status icon and a
 * coloured type label. For documents that are not converter-type, convert looks up the page
 * records for the document's local id on every bind, so the thumbnail and count come from those
 * records and not from fields on the entity. Taps on the row's more button go to the
 * ClickTypeListener given through setClickTypeListener, with code 0 and the row position.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.adapter.ClickTypeListener;
import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.android.library.utils.BeanUtils;
import com.solvodor.scanner.App;
import com.solvodor.scanner.R;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DbNewFilemanager;
import com.solvodor.scanner.utils.TimeUtil;

import java.util.List;

/**
 * @Desc 文档列表
 */
public class FileListAdapter extends MultiItemCommonAdapter<DocEntity> {

    /**
     * Optional listener; while it is null, taps on the more button do nothing.
     */
    private ClickTypeListener clickTypeListener;

    public void setClickTypeListener(ClickTypeListener clickTypeListener) {
        this.clickTypeListener = clickTypeListener;
    }

    public FileListAdapter(Context context, List<DocEntity> datas) {
        super(context, datas);
    }


    @Override
    protected int muLayoutId(int i) {
        return R.layout.item_file_list;
    }

    @Override
    protected int muItemViewType(int i, DocEntity fileEntity) {
        // Every row uses the same layout, so view type 0 is returned for all items.
        return 0;
    }

    @Override
    public void convert(ViewHolder holder, DocEntity entity, int i) {
        TextView txtState = holder.getView(R.id.tv_state);
        holder.setText(R.id.tv_title, entity.getName());
        holder.setText(R.id.tv_time, TimeUtil.getDateToString(entity.getCreateTime(), "yyyy/MM/dd HH:mm"));

        // Converter-type documents show only a fixed type icon, with the page count cleared and the
        // sync icon hidden. The page thumbnail, page count and sync icon are set for the other documents.
        if (entity.isConverterType()) {
            holder.setImageId(R.id.iv_bg, entity.getConverterTypeIcon());
            holder.setText(R.id.tv_count, "");
            holder.getView(R.id.iv_syn_type).setVisibility(View.GONE);
        } else {

            // This lookup runs on every bind, including when a recycled row is rebound during
            // scrolling; the first record returned supplies the thumbnail.
            List<NewFileEntity> newFileEntityList = DbNewFilemanager.queryAscNewFiles(entity.getLocalId());
            if (BeanUtils.isNotEmpty(newFileEntityList)) {
                holder.setImageUrl(R.id.iv_bg, newFileEntityList.get(0).getPhotoImg());
                // The count label is the number of page records followed by the localized
                // common_img text, e.g. three records give "3" plus that suffix.
                holder.setText(R.id.tv_count, newFileEntityList.size() + mContext.getString(R.string.common_img));
            } else {
                // With no page records, the entity's own cover is shown and the count is blanked,
                // so a recycled row never keeps another document's count.
                holder.setImageUrl(R.id.iv_bg, entity.getCover());
                holder.setText(R.id.tv_count, "");
            }

            ImageView imgSyncState = holder.getView(R.id.iv_syn_type);
            // The sync icon is shown only for a logged-in user; syncType 0 picks the failed-upload
            // icon and any other value the success icon, and both branches set visibility because
            // rows are recycled.
            if (UserModeConfig.getInstance().isLogin()) {
                holder.getView(R.id.iv_syn_type).setVisibility(View.VISIBLE);
                imgSyncState.setImageResource(entity.getSyncType() == 0 ? R.mipmap.icon_file_upload_failed : R.mipmap.icon_file_upload_success);
            } else {
                imgSyncState.setVisibility(View.GONE);
            }
        }


        // The label text comes from the app's type-title lookup; types 1, 0 and 3 each get their
        // own background and text colour, and every other type falls into the last branch.
        txtState.setText(App.getInstance().getFileTypeTitle(entity.getType()));
        if (entity.getType() == 1) {
            txtState.setBackgroundResource(R.drawable.shape_corner_light_blue_max);
            txtState.setTextColor(Color.parseColor("#38A3F5"));
        } else if (entity.getType() == 0) {
            txtState.setBackgroundResource(R.drawable.shape_corner_light_pink_max);
            txtState.setTextColor(Color.parseColor("#FF735E"));
        } else if (entity.getType() == 3) {
            txtState.setBackgroundResource(R.drawable.shape_corner_light_violet_max);
            txtState.setTextColor(Color.parseColor("#8E57FC"));
        } else {
            txtState.setBackgroundResource(R.drawable.shape_corner_light_yellow_max);
            txtState.setTextColor(Color.parseColor("#F19B21"));
        }


        // A new listener is attached on each bind so the captured position i always matches the
        // row currently shown.
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (clickTypeListener != null) clickTypeListener.clickTypePosition(v, 0, i);
        });
    }
}
