/*
 * Holds typed references to the custom_add_sub layout's two image views and one text view under a
 * LinearLayout root. bind looks each up by id in turn and builds the holder only when all three
 * exist. Otherwise it throws a NullPointerException with the resource name of the first absent
 * view.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class CustomAddSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvNum;

  private CustomAddSubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSub, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_add_sub, parent, false);
    // Attaching is done here rather than through inflate's own flag, so the method always has the
    // inflated root to bind, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
        break missingId;
      }

      // If tv_num alone is missing, both image lookups have already succeeded and the message
      // names tv_num.
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Cast to LinearLayout: a different top element in the layout makes this throw
      // ClassCastException instead of the missing-view error.
      return new CustomAddSubBinding((LinearLayout) rootView, ivAdd, ivSub, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
