/*
 * Shows the image paths of one collage page, sizing each cell's root layout from the full page
 * size mW×mH and the split chosen by mType. Every cell on a page gets the same size, so the
 * hosting grid must use a matching column count, and each image is loaded with a radius of 4.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.library.image.IAskImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvodor.scanner.R;

public class PuzzleItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PuzzleItemAdapter(Context mContext, int mW, int mH, int mType) {
        super(R.layout.item_puzzle);
        // The context is kept for image loading in convert.
        this.mMContext = mContext;
        this.mW = mW;
        this.mH = mH;
        this.mType = mType;
    }

    private Context mMContext;
    private int mW, mH, mType;


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        ViewGroup.LayoutParams params = rl_root.getLayoutParams();
        // Integer division drops remainders, e.g. mW 1000 split into three columns gives 333-pixel
        // cells with 1 pixel left over.
        if (mType == 0) {
            //上下两等分图纸
            params.width = mW;
            params.height = mH / 2;

        } else if (mType == 1) {
            //左右两等分图纸
            params.width = (mW / 2);
            params.height = mH;

        } else if (mType == 2) {
            //四等分图纸
            params.width = (mW / 2);
            params.height = mH / 2;

        } else if (mType == 3) {
            //三列两行六等分图纸
            params.width = (mW / 3);
            params.height = mH / 2;
        } else if (mType == 4) {
            //两列三行六等分图纸
            params.width = (mW / 2);
            params.height = mH / 3;
        } else {
            //九等分图纸
            params.width = (mW / 3);
            params.height = mH / 3;
        }
        rl_root.setLayoutParams(params);
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        IAskImageLoader.displayRadiusImage(mMContext, item, ivPhoto, 4, true);
    }
}
