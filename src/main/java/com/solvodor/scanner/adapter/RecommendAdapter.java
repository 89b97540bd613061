/*
 * Renders each AdContentEntity as a row with a rounded icon loaded from its icon URL, plus its
 * title and description.
 */
package com.solvodor.scanner.adapter;

import android.widget.ImageView;

import com.android.library.image.IAskImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.AdContentEntity;

public class RecommendAdapter extends BaseQuickAdapter<AdContentEntity, BaseViewHolder> {


    public RecommendAdapter() {
        super(R.layout.item_recommend);
    }


    @Override
    protected void convert(BaseViewHolder helper, AdContentEntity item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The URL is trimmed before loading so surrounding whitespace does not reach the loader; a
        // null URL throws here.
        IAskImageLoader.displayRadiusImage(getContext(), item.getAdIconUrl().trim(),
                ivIcon, 4, true);
        helper.setText(R.id.tv_name, item.getAdTitle())
                .setText(R.id.tv_description, item.getAdDescription());

    }
}
