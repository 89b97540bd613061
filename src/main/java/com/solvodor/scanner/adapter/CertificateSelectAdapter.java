/*
 * Lists RatioEntity choices by title and shows a check mark on the single row whose position
 * equals the stored selection. All rows use view type 0 and the item_certificate_select layout.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.RatioEntity;

import java.util.List;

/**
 * 证件照比例
 */

public class CertificateSelectAdapter extends MultiItemCommonAdapter<RatioEntity> {

    /**
     * Defaults to 0, so the first ratio appears selected until a caller sets another position.
     */
    private int selectedPosition;


    /**
     * Only records the index; the check mark moves once the rows are rebound, such as when the
     * caller refreshes the adapter.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public CertificateSelectAdapter(Context context, List<RatioEntity> data) {
        super(context, data);

    }

    @Override
    protected int muItemViewType(int position, RatioEntity documentEntity) {
        return 0;

    }

    @Override
    protected int muLayoutId(int viewType) {
        return R.layout.item_certificate_select;
    }

    @Override
    public void convert(ViewHolder holder, RatioEntity item, int position) {
        ImageView ivSelected = holder.getView(R.id.iv_selected);
        if (selectedPosition == position) {
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            ivSelected.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_title, item.title);


    }
}
