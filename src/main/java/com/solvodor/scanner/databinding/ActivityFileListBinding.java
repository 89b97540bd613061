/*
 * Wraps the activity_file_list layout so callers reach its root RelativeLayout and four child
 * views through typed fields instead of repeated lookups. A caller either uses inflate, which
 * builds the view tree and hands it to bind, or calls bind on a tree it already holds. bind
 * resolves every child once and throws as soon as one is absent, so a constructed instance has
 * every field set.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityFileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityFileListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCamera,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.layoutEmpty = layoutEmpty;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout params from parent
    // while still returning the inflated root rather than parent; attaching is then done by hand
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the first
    // view not found; e.g. if iv_camera is found but layout_empty is not, the message built below
    // names layout_empty and title_bar is never searched.
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new ActivityFileListBinding((RelativeLayout) rootView, ivCamera, layoutEmpty,
          mRecyclerView, titleBar);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
