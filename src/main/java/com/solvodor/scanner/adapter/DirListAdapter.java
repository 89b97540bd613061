/*
 * Lists folders by name with the number of documents in each, read from the database on every
 * bind. Counts above 99 show as "99+", so 120 becomes "99+" and 7 stays "7".
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.library.adapter.MultiItemCommonAdapter;
import com.android.library.adapter.ViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.db.FolderEntity;
import com.solvodor.scanner.db.util.DbDocManager;

import java.util.List;

public class DirListAdapter extends MultiItemCommonAdapter<FolderEntity> {


    public DirListAdapter(Context context, List<FolderEntity> folderEntities) {
        super(context, folderEntities);
    }

    @Override
    protected int muItemViewType(int position, FolderEntity folderEntity) {
        return 0;
    }

    @Override
    protected int muLayoutId(int viewType) {
        return R.layout.item_dir_list;
    }

    @Override
    public void convert(ViewHolder holder, FolderEntity item, int position) {

        TextView tvNum = holder.getView(R.id.tv_num);

        holder.setText(R.id.tv_title, item.getName());
        // Only the size of the query result is used; the whole result list is still built for
        // every row bound.
        int docSize = DbDocManager.queryDocSize(item.getLocalId()).size();
        if (docSize > 99) {
            tvNum.setText("99+");
        } else {
            tvNum.setText(docSize + "");
        }
    }
}
