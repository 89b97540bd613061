/*
 * Shows a bottom popup that lists XpopupBottomEntity items in a vertical RecyclerView and reports
 * the tapped item's id to a listener. The constructor holds the list and the listener. onCreate
 * builds the adapter from that list and attaches a click handler, which dismisses the popup after
 * each tap.
 */
package com.solvodor.scanner.ui.xpop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solvodor.scanner.R;
import com.solvodor.scanner.entity.XpopupBottomEntity;
import com.solvodor.scanner.widgets.dialog.XpopupDocumentBottomAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class XpopupBottomDialog extends BottomPopupView {
    private MyItemOnClickListener mItemOnClickListener;
    /**
     * The click handler indexes this same list by adapter position, so it must hold the items the
     * adapter shows, in the same order.
     */
    List<XpopupBottomEntity> list;
    private Context mContext;

    public interface MyItemOnClickListener {
        void onItemClick(int id);
    }

    public XpopupBottomDialog(@NonNull Context context, List<XpopupBottomEntity> smartEntityList,
                              MyItemOnClickListener entityOnClickListener) {
        super(context);
        this.mContext = context;
        this.mItemOnClickListener = entityOnClickListener;
        this.list = smartEntityList;
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.layout_xpopup_document_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rlView = (RecyclerView) findViewById(R.id.rl_view);
        rlView.setLayoutManager(new LinearLayoutManager(mContext));
        XpopupDocumentBottomAdapter mAdapter = new XpopupDocumentBottomAdapter();
        rlView.setAdapter(mAdapter);
        mAdapter.setNewInstance(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view,
                                    int position) {
                // An id of 0 means no action. Such an item only closes the popup, while any other
                // id, for example 3, is passed to onItemClick(3) first.
                if (list.get(position).getId() != 0) {
                    int id = list.get(position).getId();
                    mItemOnClickListener.onItemClick(id);
                }
                dismiss();
            }
        });
    }


}
