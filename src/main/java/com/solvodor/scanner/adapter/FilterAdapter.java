/*
 * Shows filter previews in a single-layout list: each row has a title and a rounded-corner image,
 * and a check mark appears only on the row whose position equals selectPosition.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.android.library.image.GlideUtil;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.FilterEntity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FilterAdapter extends MultiItemCommonAdapter<FilterEntity> {

    /**
     * Starts at 0, so the first item is marked until setSelectPosition is called; the setter does
     * not notify, so the caller must refresh the list for the mark to move.
     */
    private int selectPosition;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public FilterAdapter(Context context, List<FilterEntity> datas) {
        super(context, datas);
    }


    @Override
    protected int muLayoutId(int i) {
        return R.layout.item_filter;
    }

    @Override
    protected int muItemViewType(int i, FilterEntity recommendMultiEntity) {
        return 0;
    }

    @Override
    public void convert(ViewHolder holder, FilterEntity data, int position) {
        ImageView ivBg = holder.getView(R.id.ivBg);


        // In-memory image data takes priority over the filter path; either way the image is drawn
        // with a 4dp corner radius converted to pixels for the current screen.
        if (data.getImageData() == null) {
            GlideUtil.loadRadiusImage(ivBg.getContext(), data.getFilterPath(), ivBg,
                    AutoSizeUtils.dp2px(mContext, 4));

        } else {
            GlideUtil.loadRadiusImage(ivBg.getContext(), data.getImageData(), ivBg,
                    AutoSizeUtils.dp2px(mContext, 4));

        }
        holder.setText(R.id.tv_title, data.getTitle());
        holder.getView(R.id.iv_select).setVisibility(selectPosition == position ? View.VISIBLE : View.GONE);

    }
}
