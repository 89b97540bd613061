/*
 * Binds each CenterCategoryEntity to an item_center_content row with its title and image. An
 * optional number text comes from getOther, and a "more" arrow is shown only for entries flagged
 * as having more. All rows share view type 0 and one layout.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.android.library.utils.StringUtils;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.CenterCategoryEntity;

import java.util.List;

public class CenterContentAdapter extends MultiItemCommonAdapter<CenterCategoryEntity> {


    public CenterContentAdapter(Context context, List<CenterCategoryEntity> centerCategoryEntities) {
        super(context, centerCategoryEntities);
    }

    @Override
    protected int muItemViewType(int position, CenterCategoryEntity centerCategoryEntity) {
        return 0;

    }

    @Override
    protected int muLayoutId(int viewType) {
        return R.layout.item_center_content;
    }

    @Override
    public void convert(ViewHolder holder, CenterCategoryEntity item, int position) {

        ImageView ivMore = holder.getView(R.id.iv_more);
        holder.setText(R.id.mTvContent, item.getTitle());
        holder.setImageId(R.id.mIvImage, item.getResId());
        // An empty value is written as an empty string instead of being skipped, so the field
        // never keeps text from an item bound earlier to the same holder.
        if (StringUtils.isEmpty(item.getOther())) {
            holder.setText(R.id.tv_number, "");
        } else {
            holder.setText(R.id.tv_number, item.getOther());
        }
        // Both branches set visibility so the arrow reflects only the current item.
        if (item.isMore()) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }

    }
}
