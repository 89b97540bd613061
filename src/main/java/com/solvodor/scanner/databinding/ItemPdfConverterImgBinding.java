/*
 * Holds the single ImageView of the item_pdf_converter_img layout together with its LinearLayout
 * root. inflate creates the tree from that layout and delegates to bind, which finds the image by
 * id. bind can also wrap a tree inflated elsewhere.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemPdfConverterImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  private ItemPdfConverterImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfConverterImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfConverterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout params only, and the addView below does the
    // attaching. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_converter_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfConverterImgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // When iv_photo is absent, the break skips the return, and the exception reports that id's
    // resource name.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemPdfConverterImgBinding((LinearLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
