/*
 * Gives a BaseAdapter base over a typed list, plus a listener hook through which a position and an
 * object can be reported back to the screen.
 */
package com.solvodor.scanner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * This empty list is replaced by whatever the constructor receives, which may be null;
     * getCount and getItem handle that case.
     */
    protected List<T> mData = new ArrayList<>();
    public ActivityAndAdapterListener mListener;

    public interface ActivityAndAdapterListener {
        void checkClickListener(int position, Object obj);
    }

    public ActivityAndAdapterListener getListener() {
        return mListener;
    }

    public void setListener(ActivityAndAdapterListener listener) {
        mListener = listener;
    }

    public BaseCommonAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }


    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list itself is null; an out-of-range position still throws
        // from List.get.
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }


}
