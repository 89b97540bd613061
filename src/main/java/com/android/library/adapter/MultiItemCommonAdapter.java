/*
 * Base RecyclerView adapter over a list kept by reference, not copied. getItemViewType asks the
 * subclass for each item's type, onCreateViewHolder maps that type to a layout id and inflates it
 * through ViewHolder.get, and onBindViewHolder sets the whole-item click listener before handing
 * the item to convert.
 */
package com.android.library.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 多布局 RecyclerView 适配器：子类给出每项的类型和类型对应的布局，在 convert 中绑定数据
 */
public abstract class MultiItemCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private ClickItemListener mClickItemListener;

    public MultiItemCommonAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * The returned type comes back as viewType in muLayoutId when a new holder must be inflated.
     */
    protected abstract int muItemViewType(int position, T t);

    protected abstract int muLayoutId(int viewType);

    public abstract void convert(ViewHolder holder, T t, int position);

    public void setClickItemListener(ClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        return muItemViewType(position, mDatas.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, muLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 先设整项点击，convert 中可再覆盖
        holder.itemView.setOnClickListener(v -> {
            // Read at click time rather than captured at bind time, because items may have moved
            // since; NO_POSITION means the holder is no longer bound, so the click is dropped.
            int p = holder.getBindingAdapterPosition();
            if (mClickItemListener != null && p != RecyclerView.NO_POSITION) {
                mClickItemListener.clickItem(v, p);
            }
        });
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls getItemViewType or
        // onBindViewHolder, which read mDatas without a null check.
        return mDatas == null ? 0 : mDatas.size();
    }
}
