/*
 * Lists language choices, each row with an icon and a title, and shows the selected mark only on
 * the row at selectedPosition.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.LanguageEntity;

import java.util.List;

public class LanguageSelectAdapter extends MultiItemCommonAdapter<LanguageEntity> {
    /**
     * 选中下标
     */
    private int selectedPosition;

    /**
     * Only stores the index; the caller must notify the adapter for the mark to move. Until this
     * is called the index is 0, so the first row is marked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public LanguageSelectAdapter(Context context, List<LanguageEntity> datas) {
        super(context, datas);

    }


    @Override
    protected int muLayoutId(int i) {
        return R.layout.item_language_select;
    }

    @Override
    protected int muItemViewType(int i, LanguageEntity recommendMultiEntity) {
        return 0;
    }

    @Override
    public void convert(ViewHolder holder, LanguageEntity languageEntity, int position) {
        ImageView iv_selected = holder.getView(R.id.iv_selected);
        // Both branches set visibility so a recycled row never keeps the mark from the position it
        // showed before.
        if (selectedPosition == position) {
            iv_selected.setVisibility(View.VISIBLE);
        } else {
            iv_selected.setVisibility(View.GONE);
        }
        holder.setImageId(R.id.iv_bg, languageEntity.getImgResId());
        holder.setText(R.id.tv_title, languageEntity.getTitle());
    }
}
