/*
 * Binds each ApplicationList entry to a grid cell with its title and icon. A badge is overlaid
 * according to the entry's type string: the hot image for application_pdf_to_word, the new image
 * for application_img_to_word and application_clear_handwriting, and none for any other type.
 */
package com.solvodor.scanner.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.ApplicationList;

public class ApplicationListAdapter extends BaseQuickAdapter<ApplicationList, BaseViewHolder> {
    public ApplicationListAdapter() {
        super(R.layout.item_application_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplicationList entity) {
        holder.setText(R.id.tv_title, entity.getTitle());

        ImageView imageView = holder.getView(R.id.iv_icon);
        ImageView iv_identification = holder.getView(R.id.iv_identification);

        imageView.setImageResource(entity.getResId());

        // A switch on a String throws NullPointerException when the value is null, so every entry
        // needs a non-null type.
        switch (entity.getType()) {
            case "application_pdf_to_word":
                iv_identification.setVisibility(View.VISIBLE);
                iv_identification.setImageResource(R.mipmap.ic_application_hot);
                break;
            case "application_img_to_word":
            case "application_clear_handwriting":
                iv_identification.setVisibility(View.VISIBLE);
                iv_identification.setImageResource(R.mipmap.ic_application_new);
                break;
            default:
                // Hiding the badge here matters because a recycled cell may still show a badge
                // from an earlier entry.
                iv_identification.setVisibility(View.GONE);
                break;

        }
    }
}
