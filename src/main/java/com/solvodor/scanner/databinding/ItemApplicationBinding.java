/*
 * Holds the list and title views of the item_application layout, whose root must be a
 * RelativeLayout. inflate builds the layout and passes its root to bind. bind looks up
 * mApplicationList and then tv_title, and throws naming the first one missing; otherwise it
 * returns an instance with final references to both.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemApplicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mApplicationList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only caller is bind, after both views have been found.
   */
  private ItemApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mApplicationList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mApplicationList = mApplicationList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's own root and parent only supplies
    // layout parameters. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mApplicationList;
      RecyclerView mApplicationList = (RecyclerView) rootView.findViewById(id);
      if (mApplicationList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of any other class throws
      // ClassCastException here.
      return new ItemApplicationBinding((RelativeLayout) rootView, mApplicationList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
