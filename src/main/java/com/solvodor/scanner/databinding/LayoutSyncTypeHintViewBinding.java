/*
 * Wraps the sync-hint layout, a RelativeLayout root holding a close ImageView and a hint TextView,
 * in a ViewBinding with typed, non-null fields. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each child by ID and then builds the binding, or throws if a
 * child is absent.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutSyncTypeHintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSyncClose;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout rlSyncHintRoot;

  @NonNull
  public final TextView tvSyncHintStr;

  private LayoutSyncTypeHintViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSyncClose, @NonNull RelativeLayout rlSyncHintRoot,
      @NonNull TextView tvSyncHintStr) {
    this.rootView = rootView;
    this.ivSyncClose = ivSyncClose;
    this.rlSyncHintRoot = rlSyncHintRoot;
    this.tvSyncHintStr = tvSyncHintStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyncTypeHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyncTypeHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, and false keeps inflate from
    // attaching, so addView below does the only attach. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_sync_type_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyncTypeHintViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this block leaves id naming the
    // first missing view for the message below.
    missingId: {
      id = R.id.iv_sync_close;
      ImageView ivSyncClose = rootView.findViewById(id);
      if (ivSyncClose == null) {
        break missingId;
      }

      RelativeLayout rlSyncHintRoot = (RelativeLayout) rootView;

      id = R.id.tv_sync_hint_str;
      TextView tvSyncHintStr = rootView.findViewById(id);
      if (tvSyncHintStr == null) {
        break missingId;
      }

      return new LayoutSyncTypeHintViewBinding((RelativeLayout) rootView, ivSyncClose,
          rlSyncHintRoot, tvSyncHintStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
