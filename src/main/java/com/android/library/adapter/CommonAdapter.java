/*
 * Single-layout adapter: every position reports view type 0, so RecyclerView builds each holder
 * from the one layout id given to the constructor, and subclasses only implement convert.
 */
package com.android.library.adapter;

import android.content.Context;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器
 */
public abstract class CommonAdapter<T> extends MultiItemCommonAdapter<T> {

    private final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int muItemViewType(int position, T t) {
        return 0;
    }

    @Override
    protected int muLayoutId(int viewType) {
        return mLayoutId;
    }
}
