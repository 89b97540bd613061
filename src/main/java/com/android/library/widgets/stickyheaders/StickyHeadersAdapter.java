package com.android.library.widgets.stickyheaders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter to assist in creating and binding the header views.
 *
 * @param <HeaderViewHolder> The type of the header
 */
public interface StickyHeadersAdapter<HeaderViewHolder extends RecyclerView.ViewHolder> {

    /**
     * @param position The adapter position of the item for which to return the header id.
     * @return A long value that represents the header id for the item to which this position belongs.
     * Will be used to check for similarity between items.
     */
    long getHeaderId(int position);

    /**
     * Creates a new header ViewHolder.
     *
     * @param parent The header's view's parent, which to which the newly created header view holder will be added.
     * @return A view holder for a {@link HeaderViewHolder} of the given row type.
     */
    HeaderViewHolder onCreateViewHolder(ViewGroup parent);

    /**
     * Updates the header view to reflect the header data for the requested position.
     *
     * @param holder   The header ViewHolder to update.
     * @param position The position of the header.
     */
    void onBindViewHolder(HeaderViewHolder holder, int position);
}
