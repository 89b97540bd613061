/*
 * Builds a checked holder for the item_splash_group layout. inflate creates the view tree from
 * that layout and hands its root to bind. bind looks up the two image views, iv_icon and
 * iv_select, under that root and fails at once if either is absent. Because every field is final
 * and set only by the private constructor, a binding always refers to views from one tree.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemSplashGroupBinding implements ViewBinding {
  /**
   * The top element of the layout must be a RelativeLayout, because bind casts the view it
   * receives to that type before building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  private ItemSplashGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params, because attach is false. addView then
    // attaches the view only on request, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_splash_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. If both views are missing, the
    // exception names iv_icon, since id still holds that value when the block is left.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemSplashGroupBinding((RelativeLayout) rootView, ivIcon, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
