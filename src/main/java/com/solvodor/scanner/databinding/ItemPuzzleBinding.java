/*
 * Binds the item_puzzle layout, a RelativeLayout root holding one ImageView, with the root exposed
 * again as rlRoot. inflate builds the tree and calls bind, which resolves the image by id. bind
 * can also wrap a tree inflated elsewhere.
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

public final class ItemPuzzleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlRoot;

  private ItemPuzzleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params, and the addView below attaches. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // rlRoot comes from casting the root, not from a lookup. It cannot be missing and is the
      // same object that getRoot returns.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemPuzzleBinding((RelativeLayout) rootView, ivPhoto, rlRoot);
    }
    // Reached only when iv_photo is absent, so iv_photo is the one name the exception can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
