/*
 * Binds each AddFileInfo to an item_search_file row with its name, its path behind a "路径：" label,
 * and an icon.
 */
package com.solvodor.scanner.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.AddFileInfo;

public class FileAdapter extends BaseQuickAdapter<AddFileInfo, BaseViewHolder> {


    public FileAdapter() {
        super(R.layout.item_search_file);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddFileInfo item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_path, "路径：" + item.getPath() );
        ImageView imageView = holder.getView(R.id.iv_icon);
        // getImagePath goes to setImageResource, so it must hold a drawable resource id, not a
        // file path.
        imageView.setImageResource(item.getImagePath());
    }
}
