/*
 * Lists translation languages as rows with a selection circle and a divider line. The caller marks
 * the chosen row through setSelectPosition, and convert compares each bound position against it to
 * pick the selected or unselected icon. selectPosition starts at 0, so the first row shows as
 * selected until another index is set.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.TranslateLanguageEntity;

import java.util.List;

/**
 * 描述: 翻译语言列表适配器
 **/
public class TranslateLanguageAdapter extends MultiItemCommonAdapter<TranslateLanguageEntity> {
   private int selectPosition;
    /**
     * Only stores the index; rows already on screen change their icon only after the adapter is
     * notified and rebinds them.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;

    }

    public TranslateLanguageAdapter(Context context, List<TranslateLanguageEntity> data) {
        super(context, data);
    }

    @Override
    protected  int muLayoutId(int position) {
        return R.layout.item_translate_language;
    }

    @Override
    protected int muItemViewType(int position, TranslateLanguageEntity entity) {
        return 0;
    }

    @Override
    public void convert(ViewHolder holder, TranslateLanguageEntity entity, int position) {
        View bLine=holder.getView(R.id.line);
        ImageView ivSelected=holder.getView(R.id.iv_selected);
        holder.setText(R.id.tv_title, entity.getTitle());
        // Both branches set an icon so a recycled row never keeps the previous row's selection
        // state.
        if(position==selectPosition){
            ivSelected.setImageResource(R.mipmap.icon_selected_circle);
        }else ivSelected.setImageResource(R.mipmap.icon_unselect_circle);
        // The divider is hidden under the last row only, e.g. with 5 items position 4 hides it;
        // other rows set it visible again because views are recycled.
        if(position==getItemCount()-1){
            bLine.setVisibility(View.GONE);
        }else bLine.setVisibility(View.VISIBLE);
    }
}
