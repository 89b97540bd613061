/*
 * Binds each TabEntity to an item_document_select row showing its image and title. The header of
 * the one row whose position matches the stored selection gets a green border. Every row reports
 * view type 0, so all rows share one layout.
 */
package com.solvodor.scanner.ad;

import android.content.Context;
import android.widget.RelativeLayout;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.TabEntity;

import java.util.List;

public class DocumentSelectAdapter extends MultiItemCommonAdapter<TabEntity> {


    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public DocumentSelectAdapter(Context context, List<TabEntity> tabEntityList) {
        super(context, tabEntityList);

    }

    @Override
    protected int muItemViewType(int position, TabEntity tabEntity) {
        return 0;

    }

    @Override
    protected int muLayoutId(int viewType) {
        return R.layout.item_document_select;
    }

    @Override
    public void convert(ViewHolder holder, TabEntity item, int position) {

        RelativeLayout layoutHead = holder.getView(R.id.layout_head);

        holder.setImageId(R.id.iv_bg, item.getResId());
        holder.setText(R.id.tv_title, item.getTitle());

        if (position == selectedPosition) {
            layoutHead.setBackgroundResource(R.drawable.border_green);
        } else {
            layoutHead.setBackground(null);
        }


    }

    /**
     * Only stores the index; the border moves once rows are rebound, for example after the caller
     * refreshes the adapter.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
