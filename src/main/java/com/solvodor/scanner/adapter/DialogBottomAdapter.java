/*
 * Fills a bottom dialog list with DialogLabelEntity labels, each drawn in the entity's own text
 * color, and marks VIP entries with an icon. All rows share view type 0 and the item_text layout.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.common.UserModeConfig;
import com.solvodor.scanner.entity.DialogLabelEntity;

import java.util.List;

public class DialogBottomAdapter extends MultiItemCommonAdapter<DialogLabelEntity> {

    public DialogBottomAdapter(Context context, List<DialogLabelEntity> labelEntityList) {
        super(context, labelEntityList);
    }

    @Override
    protected int muItemViewType(int position, DialogLabelEntity dialogLabelEntity) {
        return 0;
    }

    @Override
    protected int muLayoutId(int viewType) {
        return R.layout.item_text;
    }

    @Override
    public void convert(ViewHolder holder, DialogLabelEntity item, int position) {
        ImageView ivVip = holder.getView(R.id.iv_vip);
        TextView tvTitle = holder.getView(R.id.tv_title);

        tvTitle.setTextColor(item.getTextColor());
        tvTitle.setText(item.getTitle());

        // The icon needs both the item's flag and the global UserModeConfig switch, so turning
        // that switch off hides every VIP mark at once.
        if (item.isShowVip() && UserModeConfig.getInstance().isShowVip()) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
    }
}
