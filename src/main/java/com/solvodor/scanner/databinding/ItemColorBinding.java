/*
 * Binds the item_color layout: a RelativeLayout root and an iv_color ImageView. The root is also
 * exposed as layoutBg. The inflate overloads create the view and pass it to bind. bind finds
 * iv_color by ID, casts the root for layoutBg and returns the binding. It throws if iv_color is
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

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivColor;

  /**
   * layoutBg is the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layoutBg;

  private ItemColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivColor,
      @NonNull RelativeLayout layoutBg) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.layoutBg = layoutBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below. A null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_color;
      ImageView ivColor = (ImageView) rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      // The root is cast only after iv_color has been found. A root that is not a RelativeLayout
      // then throws ClassCastException instead of the missing-ID exception.
      RelativeLayout layoutBg = (RelativeLayout) rootView;

      return new ItemColorBinding((RelativeLayout) rootView, ivColor, layoutBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
