/*
 * Supplies banner pages for a list of page records, building each page in code instead of from a
 * layout: a full-size RelativeLayout holding one centred ImageView. onCreateHolder builds that
 * structure, and onBindView relies on it by taking child 0 of the holder's container and loading
 * the record's file path into it with Glide.
 */
package com.solvodor.scanner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvodor.scanner.db.NewFileEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImgBannerImageAdapter extends BannerAdapter<NewFileEntity, ImgBannerImageAdapter.ImgBannerViewHolder> {

    public ImgBannerImageAdapter(List<NewFileEntity> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImgBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RelativeLayout relativeLayout = new RelativeLayout(parent.getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView imageView = new ImageView(parent.getContext());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image fills the width with wrap-content height and is centred; adjustViewBounds lets
        // its height follow the loaded image's aspect ratio.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(imageView);

        return new ImgBannerViewHolder(relativeLayout);
    }

    //绑定数据
    @Override
    public void onBindView(ImgBannerViewHolder holder, NewFileEntity data, int position, int size) {

        // Child 0 is the ImageView added in onCreateHolder; putting any other child before it
        // would make this cast fail.
        ImageView imageView = (ImageView) holder.imageView.getChildAt(0);
        Glide.with(holder.itemView)
                .load(data.getFilePath())
                .into(imageView);
    }


    class ImgBannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the RelativeLayout root created in onCreateHolder, whose first child is the image.
         */
        RelativeLayout imageView;

        public ImgBannerViewHolder(RelativeLayout view) {
            super(view);
            this.imageView = view;
        }
    }
}
