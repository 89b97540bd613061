/*
 * Binds the item_water_mark_color layout: a color image and a selection image under a
 * RelativeLayout root. inflate creates the tree and passes its root to bind. bind looks up both
 * images. It returns a binding only when both exist, and otherwise throws naming the first one
 * missing.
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

public final class ItemWaterMarkColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's iv_color element must be an ImageView or a subclass, because bind assigns the
   * lookup to that type.
   */
  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivSelect;

  /**
   * The constructor is private and called only from bind, once both images are found, so neither
   * field is ever null.
   */
  private ItemWaterMarkColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivColor,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterMarkColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterMarkColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only supplies layout params. addView runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_water_mark_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterMarkColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_color is looked up before iv_select. When both are missing, the exception names iv_color,
    // since id is not updated past the first failure.
    missingId: {
      id = R.id.iv_color;
      ImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemWaterMarkColorBinding((RelativeLayout) rootView, ivColor, ivSelect);
    }
    // id holds the failed lookup's value, and getResourceName renders it as package:type/entry in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
