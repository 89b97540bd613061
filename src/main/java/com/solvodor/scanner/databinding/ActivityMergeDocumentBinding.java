/*
 * Gives typed access to the activity_merge_document layout: a RecyclerView, a TitleBarView and
 * three TextViews under a LinearLayout root. inflate creates the views and passes the root to
 * bind. bind looks up all five ids in order and either builds the binding or throws, naming the
 * first absent one.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityMergeDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the widget reference is held here; adapters and layout managers are set elsewhere on this
   * object.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMergePhoto;

  @NonNull
  public final TextView tvMore;

  /**
   * Reachable only from bind, after all five lookups have returned non-null.
   */
  private ActivityMergeDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TitleBarView titleBar, @NonNull TextView tvDelete,
      @NonNull TextView tvMergePhoto, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvMergePhoto = tvMergePhoto;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. Attaching is left to
    // the optional addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_merge_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If rv_list and tv_more are both absent, the message names rv_list, since it is checked
    // first.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_merge_photo;
      TextView tvMergePhoto = rootView.findViewById(id);
      if (tvMergePhoto == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Casts the root without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityMergeDocumentBinding((LinearLayout) rootView, rvList, titleBar, tvDelete,
          tvMergePhoto, tvMore);
    }
    // Uses the id held at the break to build a readable package:id/entry message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
