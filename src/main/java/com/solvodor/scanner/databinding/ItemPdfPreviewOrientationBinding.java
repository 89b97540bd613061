/*
 * Binds the item_pdf_preview_orientation layout, a RelativeLayout root with a CheckBox and a
 * TextView. inflate builds the tree from the layout and calls bind, which resolves both children
 * by id and passes them to the private constructor. bind also works on a tree inflated elsewhere.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemPdfPreviewOrientationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbView;

  @NonNull
  public final TextView tvName;

  private ItemPdfPreviewOrientationBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbView = cbView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPreviewOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPreviewOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params, and the addView below does the
    // attaching. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_preview_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPreviewOrientationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in order, cb_view then tv_name, and the first miss breaks out with id set to
    // that view. If both are absent, the message names cb_view.
    missingId: {
      id = R.id.cb_view;
      CheckBox cbView = rootView.findViewById(id);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemPdfPreviewOrientationBinding((RelativeLayout) rootView, cbView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
