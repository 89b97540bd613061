/*
 * Binds the item_certificate_select layout, made of a RelativeLayout root, an iv_selected
 * ImageView, a layout_content RelativeLayout and a tv_title TextView. Callers inflate the layout
 * or pass an existing view to bind. bind looks up the three children in a fixed order and builds
 * the binding through the private constructor. If a child is missing, the lookup stops there and a
 * NullPointerException names that child's ID.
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

public final class ItemCertificateSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * layoutContent is found by ID in bind. Unlike rlRoot in the other bindings, it is not taken
   * from the root view.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView tvTitle;

  private ItemCertificateSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout layoutContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.layoutContent = layoutContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached. When attachToParent is true, the parent is asked to add it
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_certificate_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The view found under layout_content must be a RelativeLayout, or the cast throws
      // ClassCastException before the null check.
      RelativeLayout layoutContent = (RelativeLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have passed. So a missing child is
      // reported before a wrong root type would be.
      return new ItemCertificateSelectBinding((RelativeLayout) rootView, ivSelected, layoutContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
