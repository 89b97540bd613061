/*
 * Renders application groups, each row holding a title and a nested four-column grid of that
 * group's entries. The grid gets a fresh ApplicationListAdapter on every bind. A tap on a grid
 * cell is turned into that entry's type string and handed to the ApplicationClickListener given at
 * construction.
 */
package com.solvodor.scanner.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.ApplicationEntity;
import com.solvodor.scanner.entity.ApplicationList;

public class ApplicationAdapter extends BaseQuickAdapter<ApplicationEntity, BaseViewHolder> {

    private ApplicationClickListener mApplicationClickListener;

    public ApplicationAdapter(ApplicationClickListener applicationClickListener) {
        super(R.layout.item_application);
        mApplicationClickListener = applicationClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplicationEntity entity) {
        holder.setText(R.id.tv_title, entity.getTitle());

        RecyclerView recyclerView = holder.getView(R.id.mApplicationList);

        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the inner grid does not scroll by itself inside the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);

        ApplicationListAdapter adapter = new ApplicationListAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(entity.getApplicationList());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mApplicationClickListener != null) {
                    // The position comes from the inner grid and indexes the same list passed to
                    // setNewInstance, so it picks the tapped entry; with a null listener taps are
                    // ignored.
                    mApplicationClickListener.setApplicationListerer(((ApplicationList) entity.getApplicationList().get(position)).getType());
                }
            }
        });

    }


    /**
     * Receives the type string of the tapped grid entry.
     */
    public interface ApplicationClickListener {
        void setApplicationListerer(String Type);
    }
}
