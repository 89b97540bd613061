package com.android.library.widgets.stickyheaders;

import android.view.View;

/**
 * A generic click handler to forward clicks on the header view up to a client.
 */
public interface OnHeaderClickListener {
    /**
     * A listener method to be notified when a list header is clicked.
     *
     * @param headerView      The header view that was clicked.
     * @param adapterPosition The position of the list item represented by the given header.
     */
    void onHeaderClick(View headerView, long adapterPosition);
}
