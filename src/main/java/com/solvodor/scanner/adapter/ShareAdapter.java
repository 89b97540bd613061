/*
 * Binds a list of TabEntity values to share-option rows, each showing the entity's image resource
 * and title. Every position uses the single item_share layout and view type 0, so the base adapter
 * treats the list as one kind of row.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.TabEntity;

import java.util.List;

public class ShareAdapter extends MultiItemCommonAdapter<TabEntity> {

    public ShareAdapter(Context context, List<TabEntity> data) {
        super(context, data);
    }

    @Override
    protected  int muLayoutId(int position) {
        return R.layout.item_share;
    }

    @Override
    protected int muItemViewType(int position, TabEntity entity) {
        return 0;
    }

    @Override
    public void convert(ViewHolder holder, TabEntity entity, int position) {
        // The image comes from a resource id held by the entity rather than a loaded file.
        holder.setImageId(R.id.iv_image, entity.getResId());
        holder.setText(R.id.tv_title, entity.getTitle());

    }
}
