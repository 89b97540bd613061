/*
 * Binds the convert hint layout: a RelativeLayout root, a close ImageView and a hint TextView. Its
 * IDs and fields match LayoutConvertFailedHintViewBinding, but it inflates a different layout
 * resource. Inflating leads into bind. bind finds both children in order and throws a
 * NullPointerException with the first missing ID's resource name. rlSyncHintRoot aliases the root.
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

public final class LayoutConvertHintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConvertClose;

  @NonNull
  public final RelativeLayout rlSyncHintRoot;

  @NonNull
  public final TextView tvConvertHintStr;

  private LayoutConvertHintViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConvertClose, @NonNull RelativeLayout rlSyncHintRoot,
      @NonNull TextView tvConvertHintStr) {
    this.rootView = rootView;
    this.ivConvertClose = ivConvertClose;
    this.rlSyncHintRoot = rlSyncHintRoot;
    this.tvConvertHintStr = tvConvertHintStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConvertHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConvertHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment in this method; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_convert_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConvertHintViewBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails sets id and breaks out, skipping construction and falling through to the
    // throw after the block.
    missingId: {
      ImageView ivConvertClose = rootView.findViewById(R.id.iv_convert_close);
      if (ivConvertClose == null) {
        id = R.id.iv_convert_close;
        break missingId;
      }

      // Taken from the root rather than found by ID, so it equals rootView and cannot be missing;
      // a root of another type fails at this cast.
      RelativeLayout rlSyncHintRoot = (RelativeLayout) rootView;

      TextView tvConvertHintStr = rootView.findViewById(R.id.tv_convert_hint_str);
      if (tvConvertHintStr == null) {
        id = R.id.tv_convert_hint_str;
        break missingId;
      }

      return new LayoutConvertHintViewBinding((RelativeLayout) rootView, ivConvertClose,
          rlSyncHintRoot, tvConvertHintStr);
    }
    // Reached only after a break; the message carries the full resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
