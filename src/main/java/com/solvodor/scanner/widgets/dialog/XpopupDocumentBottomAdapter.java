/*
 * Binds bottom-sheet menu rows to their titles, drawing the row whose id is 0 in red and all
 * others in dark gray, with the single item layout given to the base adapter.
 */
package com.solvodor.scanner.widgets.dialog;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.XpopupBottomEntity;

public class XpopupDocumentBottomAdapter extends BaseQuickAdapter<XpopupBottomEntity, BaseViewHolder> {
    public XpopupDocumentBottomAdapter(){
        super(R.layout.item_xpopup_document_bottom);
    }

    @Override
    protected void convert(BaseViewHolder holder, XpopupBottomEntity item) {
        // The color is picked on every bind, so a recycled view always shows the color of its
        // current item.
        holder.setText(R.id.tv_text, item.getTitle()).setTextColor(R.id.tv_text,Color.parseColor(item.getId() == 0 ? "#FF5151" : "#333333"));
    }
}
