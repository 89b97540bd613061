/*
 * Splits a list of photo records into collage pages, each page showing as many consecutive records
 * as the current layout type holds, in a nested grid. mType drives both getTypeNum (cells per
 * page) and getWNum (grid columns), and getItemCount and onBindViewHolder both depend on it, so
 * the caller must refresh the adapter after setType for the page count and layout to change. Each
 * page view that is created is also kept in mViews and returned by getViews.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.db.NewFileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择拼图style
 */
public class PuzzleViewPageAdapter extends RecyclerView.Adapter<PuzzleViewPageAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Layout type 0 applies until setType is called.
     */
    private int mType = 0;
    private List<NewFileEntity> mData;
    private int mW;
    private int mH;
    private int mWNum = 0;
    private List<View> mViews = new ArrayList();

    public PuzzleViewPageAdapter(Context context, List<NewFileEntity> list, int w, int h) {
        mContext = context;
        mData = list;
        mW = w;
        mH = h;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public List<View> getViews() {
        return mViews;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_puzzle_viewpage,
                viewGroup, false);
        // Only newly created views are appended here; a recycled view shows other pages without
        // being added again, so list order is creation order, not page order.
        mViews.add(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        LogUtils.i("当前页" + i);
        int type_num = getTypeNum(getType());
        LogUtils.i("当前页需要的数量" + type_num);
        // Page i covers records type_num×i through type_num×(i+1)−1; with type 2 (4 per page) page
        // 1 covers indices 4 to 7. Indices past the end of the list are skipped, so the last page
        // may hold fewer images.
        int start_index = type_num * i;
        LogUtils.i("当前索引起始位置" + start_index);
        int end_index = type_num * (i + 1) - 1;
        LogUtils.i("当前索引结束位置" + end_index);
        List<String> bean = new ArrayList();
        for (int j = start_index; j <= end_index; j++) {
            LogUtils.i("索引" + j);
            if (j < mData.size()) {
                bean.add(mData.get(j).getPhotoImg());
            }
        }
        // A new grid manager and item adapter are created on every bind, with the column count
        // from getWNum matching the cell widths PuzzleItemAdapter computes for the same type.
        viewHolder.mRvList.setLayoutManager(new GridLayoutManager(mContext, getWNum()));
        PuzzleItemAdapter itemAdapter = new PuzzleItemAdapter(mContext, mW, mH, getType());
        viewHolder.mRvList.setAdapter(itemAdapter);
        itemAdapter.setNewInstance(bean);
    }

    @Override
    public int getItemCount() {
        // An empty list, or one that fits on a single page, still gives one page; otherwise the
        // count rounds up, e.g. 10 records at 4 per page give ceil(2.5) = 3 pages.
        if (mData.size() <= getTypeNum(getType())) return 1;
        return (int) Math.ceil((double) mData.size() / (double) getTypeNum(getType()));
    }

    /**
     * Grid columns per layout type: one for type 0, two for types 1, 2 and 4, and three for type 3
     * and any other value.
     */
    public int getWNum() {
        switch (getType()) {
            case 0:
                return 1;
            case 1:
            case 2:
            case 4:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * Cells per page for each layout type; any unlisted type holds 9, matching the three-by-three
     * split PuzzleItemAdapter uses for the same values.
     */
    private int getTypeNum(int type) {
        int type_num = 0;
        switch (type) {
            case 0:
                type_num = 2;
                break;
            case 1:
                type_num = 2;
                break;
            case 2:
                type_num = 4;
                break;
            case 3:
                type_num = 6;
                break;
            case 4:
                type_num = 6;
                break;
            default:
                type_num = 9;
                break;
        }
        return type_num;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView mRvList;

        ViewHolder(View itemView) {
            super(itemView);
            mRvList = itemView.findViewById(R.id.rv_list);
        }
    }
}
