/*
 * Shows recycle-bin folders and documents in one RecyclerView list, with every folder row placed
 * before every document row. Document rows are offset by the folder count when the adapter maps a
 * position to an entry. mSwitchType picks list view types (0 and 1) when it is 0 and grid view
 * types (2 and 3) otherwise. getItemViewType derives the type, onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it. Each row's iv_more button reports to the
 * ClickTypeListener with kind 1 for a folder or 2 for a document, plus the index into that
 * entity's own list. Both lists are held by reference, so callers that change them must notify the
 * adapter.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.solvodor.scanner.db.DocEntity;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.db.util.DaoManager;
import com.solvodor.scanner.utils.TimeUtil;

import java.util.List;

public class RecycleBinAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<FolderEntity> dirData;
    private List<DocEntity> fileData;
    private Context mContext;
    private int mSwitchType=0,mAdapterType=0;

    public int getSwitchType() {
        return mSwitchType;
    }

    /**
     * Only stores the value; rows already shown keep their layout until the adapter is notified
     * and rebinds them through getItemViewType.
     */
    public void setSwitchType(int mSwitchType) {
        this.mSwitchType = mSwitchType;
    }

    private ClickTypeListener clickTypeListener;

    public void setClickTypeListener(ClickTypeListener clickTypeListener) {
        this.clickTypeListener = clickTypeListener;
    }

    public RecycleBinAdapter(Context context, List<DocEntity> fileData, List<FolderEntity> dirData) {
        this.dirData = dirData;
        this.fileData = fileData;
        mContext = context;
    }

    public RecycleBinAdapter(Context context, List<DocEntity> fileData, List<FolderEntity> dirData, int type) {
        this.dirData = dirData;
        this.fileData = fileData;
        mContext = context;
        mAdapterType=type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cases 0 to 2 are folder list, document list and folder grid; type 3 and any other value
        // fall to the document grid layout.
        switch (viewType){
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

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Looked up before the branch because folder and document layouts both carry
        // tv_surplusDay.
        TextView tvSurplusDay = holder.getView(R.id.tv_surplusDay);
        // Folder rows in both list and grid mode share the same view ids, so one branch fills
        // either layout.
        if (getItemViewType(position)==0||getItemViewType(position)==2) {
            TextView tvNum = holder.getView(R.id.tv_num);
            FolderEntity childEntity = dirData.get(position);
            holder.setText(R.id.tv_title, childEntity.getName());
            holder.setText(R.id.tv_time, TimeUtil.getDateToString(childEntity.getCreateTime(),"yyyy/MM/dd HH:mm"));
            // The count is capped for display, e.g. 150 shows "99+" while 42 shows "42".
            if (childEntity.rcbDocCount > 99) {
                tvNum.setText("99+");
            } else tvNum.setText(childEntity.rcbDocCount + "");
            holder.getView(R.id.iv_more).setOnClickListener(v -> {
                // Folders come first, so the adapter position is also the index into dirData; the
                // position is captured at bind time.
                if(clickTypeListener!=null)  clickTypeListener.clickTypePosition(v, 1,position);
            });
            tvSurplusDay.setVisibility(View.VISIBLE);
            // The common_days_left string is formatted with surplusDay as its argument.
            tvSurplusDay.setText(String.format(mContext.getString(R.string.common_days_left), childEntity.surplusDay));
            return;
        }
        // Shifts past the folder rows, e.g. with 3 folders adapter position 5 reads fileData index
        // 2.
        DocEntity child = fileData.get(position-dirData.size());
        TextView tvState = holder.getView(R.id.tv_state);
        holder.setText(R.id.tv_title, child.getName());
        holder.setText(R.id.tv_time, TimeUtil.getDateToString(child.getCreateTime(),"yyyy/MM/dd HH:mm"));
        // The session from DaoManager is attached before getFiles() is called, since the related
        // file list is read through it.
        child.__setDaoSession(DaoManager.getInstance().getDaoSession());
        List<NewFileEntity> list=child.getFiles();
        // The first file's photo is the cover; an entity with no files has its cover cleared.
        if( BeanUtils.isNotEmpty(list)) {
            IAskImageLoader.displayRadiusImage(mContext, list.get(0).getPhotoImg(), holder.getView(R.id.iv_bg), 4, true);
        } else {
            ((ImageView) holder.getView(R.id.iv_bg)).setImageDrawable(null);
        }
         // Type 15 rows show the file count followed by the common_img text; every other type
         // hides the view explicitly so a recycled holder does not keep a previous row's count.
         if (child.getType() == 15) {
            holder.setText(R.id.tv_count, child.rbcFileCount + mContext.getString(R.string.common_img));
            holder.getView(R.id.tv_count).setVisibility(View.VISIBLE);
        } else holder.getView(R.id.tv_count).setVisibility(View.GONE);
        tvSurplusDay.setVisibility(View.VISIBLE);
        tvSurplusDay.setText(String.format(mContext.getString(R.string.common_days_left), child.surplusDay));
        tvState.setText(App.getInstance().getFileTypeTitle(child.getType()));

        // Types 1, 0 and 3 each get their own badge background and text colour, and any other type
        // takes the last branch; every branch sets both so recycled views never keep an earlier
        // style.
        if (child.getType() == 1) {
            tvState.setBackgroundResource(R.drawable.shape_corner_light_blue_max);
            tvState.setTextColor(Color.parseColor("#38A3F5"));
        } else if (child.getType() == 0) {
            tvState.setBackgroundResource(R.drawable.shape_corner_light_pink_max);
            tvState.setTextColor(Color.parseColor("#FF735E"));
        }else if (child.getType() == 3) {
            tvState.setBackgroundResource(R.drawable.shape_corner_light_violet_max);
            tvState.setTextColor(Color.parseColor("#8E57FC"));
        }else {
            tvState.setBackgroundResource(R.drawable.shape_corner_light_yellow_max);
            tvState.setTextColor(Color.parseColor("#F19B21"));
        }
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            // Reports kind 2 with the fileData index, e.g. with 3 folders a tap on position 5
            // reports index 2.
            if(clickTypeListener!=null) clickTypeListener.clickTypePosition(v, 2,position-dirData.size());
        });
    }

    @Override
    public int getItemViewType(int position) {

        // With mSwitchType 0 and 2 folders, positions 0 and 1 give 0 and position 2 gives 1; any
        // non-zero mSwitchType gives 2 and 3 instead.
        if (position < dirData.size()) return mSwitchType==0?0:2;
        else return mSwitchType==0?1:3;
    }


    @Override
    public int getItemCount() {
        // Folder rows plus document rows; both lists empty gives 0 rows.
        return dirData.size() + fileData.size();
    }

}
