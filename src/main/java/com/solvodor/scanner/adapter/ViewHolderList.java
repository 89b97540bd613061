/*
 * Caches the child views of a list item view in a SparseArray stored as that view's tag, so
 * repeated lookups of the same id skip findViewById. The tag must hold nothing else, or the cast
 * throws ClassCastException.
 */
package com.solvodor.scanner.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 描述: 列表ViewHolder
 **/
public class ViewHolderList {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int viewId) {
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(viewId);
        // A child that findViewById cannot find is stored as null, so the next call searches
        // again.
        if (childView == null) {
            childView = convertView.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }
        return (T) childView;
    }
}
