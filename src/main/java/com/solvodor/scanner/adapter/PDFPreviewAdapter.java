/*
 * Lays out page images for a PDF preview, sizing each one from two PDFConstants settings: whether
 * pages have a margin and which orientation is chosen. The constructor reads both settings once
 * and converts a 10dp margin and a 365dp base width to pixels using the top activity; convert
 * applies them to each image's layout params before loading the photo with Glide. tryRefreshMargin
 * reads the settings again and, only when either has changed, flips a refresh flag on every item
 * and rebinds the whole list.
 */
package com.solvodor.scanner.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.library.image.GlideApp;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.common.PDFConstants;
import com.solvodor.scanner.db.NewFileEntity;
import com.solvodor.scanner.entity.PDFPreviewOrientationEntity;
import com.solvodor.scanner.widgets.Watermark;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PDFPreviewAdapter extends BaseQuickAdapter<NewFileEntity, BaseViewHolder> {

    /**
     * Compared with a primitive boolean in tryRefreshMargin, which unboxes it, so the check is by
     * value.
     */
    private Boolean isPageMargin;
    /**
     * 方向
     */
    private PDFPreviewOrientationEntity mOrientationEntity;
    /**
     * PDF页边距
     */
    private int pageMargin;
    /**
     * 宽度
     */
    private int viewWidth;


    public PDFPreviewAdapter() {
        super(R.layout.item_pdf_preview);
        this.isPageMargin = PDFConstants.Companion.getInstance().getPDFPageMargin();
        this.mOrientationEntity = PDFConstants.Companion.getInstance().getPDFPageOrientation();
        // Both pixel sizes are computed once here, so later binds keep the values from
        // construction time.
        this.pageMargin = AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(),10);
        this.viewWidth = AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(),365);
    }


    public void tryRefreshMargin() {
        boolean pageMargin = PDFConstants.Companion.getInstance().getPDFPageMargin();
        PDFPreviewOrientationEntity orientationEntity = PDFConstants.Companion.getInstance().getPDFPageOrientation();
        // Orientations are compared by id only, so a different entity object with the same id
        // counts as unchanged and nothing is rebound.
        if (isPageMargin == pageMargin && mOrientationEntity.getId() == orientationEntity.getId()) return;
        isPageMargin = pageMargin;
        mOrientationEntity = orientationEntity;
        for (NewFileEntity item : getData()) {
            item.setPdfPreviewRefresh(!item.getPdfPreviewRefresh()); //数据变化刷新

        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, NewFileEntity item) {
        ImageView ivImage = holder.getView(R.id.iv_photo);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();

        // Margins are set in both branches because recycled rows keep the params from their
        // earlier bind.
        if (isPageMargin) params.setMargins(pageMargin, pageMargin, pageMargin, pageMargin);
        else params.setMargins(0, 0, 0, 0);


        // Example with margin on and 365 px base width: width = 365 − 2×10 = 345, so id 1 gives
        // height (int)(345 × 1.414) = 487 and the default gives (int)(345 / 1.414) = 243. The
        // default label sits before case 0, but Java matches case 0 whatever the order, so only
        // ids other than 0 and 1 reach it.
        switch (mOrientationEntity.getId()) {
            case 1: // 纵
                ivImage.setAdjustViewBounds(false);
                params.width = isPageMargin ? viewWidth - pageMargin*2: viewWidth;
                params.height = (int) (params.width * 1.414);
                break;
            default: // 横
                ivImage.setAdjustViewBounds(false);
                params.width = isPageMargin ? viewWidth - pageMargin*2 : viewWidth;
                params.height = (int) (params.width / 1.414);
                break;
            case 0: //自适应
                ivImage.setAdjustViewBounds(true);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }
        ivImage.setLayoutParams(params);

        // SIZE_ORIGINAL loads the image at full resolution, and PREFER_RGB_565 asks for 2 bytes
        // per pixel instead of 4, with no alpha channel.
        GlideApp.with(getContext())
                .load(item.getPhotoImg())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(ivImage);


    }

    /**
     * 添加水印
     *
     * @param text 水印文字
     */
    private void setWaterMark(String text, RelativeLayout relativeLayout, int width, int height) {
        LogUtils.i(width + " --" + height);
        // Nothing is added for empty text or a zero dimension, or when the container already has
        // more than one child, which counts as a watermark already being there.
        if (TextUtils.isEmpty(text)) return;
        if (width == 0 || height == 0) return;
        if (relativeLayout.getChildCount() > 1) return;

        Watermark.getInstance()
                .setText(text)
                .setLayoutParams(width, height)
                .setTextColor(584965597)
                .setTextSize(16f)
                .setRotation(-30f)
                .show(relativeLayout);

    }

    /**
     * 移除水印
     */
    private void removeWatermark(RelativeLayout relativeLayout) {
        // Child index 1 is taken as the watermark, matching the child-count check in setWaterMark;
        // child 0 is left in place.
        if (relativeLayout.getChildCount() > 1) {
            relativeLayout.removeViewAt(1);
        }
    }


}
