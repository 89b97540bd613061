/*
 * Binds the item_pdf_preview_page_size layout, a RelativeLayout root with a CheckBox and two
 * TextViews. inflate builds the tree and calls bind, which looks up each child by id and hands all
 * three to the private constructor. bind can also wrap a tree inflated elsewhere.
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

public final class ItemPdfPreviewPageSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbView;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvPdfSize;

  private ItemPdfPreviewPageSizeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbView,
      @NonNull TextView tvPdfName, @NonNull TextView tvPdfSize) {
    this.rootView = rootView;
    this.cbView = cbView;
    this.tvPdfName = tvPdfName;
    this.tvPdfSize = tvPdfSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPreviewPageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPreviewPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params, and attaching is done below. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_preview_page_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPreviewPageSizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The first failed lookup breaks out with id naming that view. For example, if only
    // tv_pdf_size is missing, the two earlier lookups succeed and the message reports tv_pdf_size.
    missingId: {
      id = R.id.cb_view;
      CheckBox cbView = rootView.findViewById(id);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.tv_pdf_name;
      TextView tvPdfName = rootView.findViewById(id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tv_pdf_size;
      TextView tvPdfSize = rootView.findViewById(id);
      if (tvPdfSize == null) {
        break missingId;
      }

      return new ItemPdfPreviewPageSizeBinding((RelativeLayout) rootView, cbView, tvPdfName,
          tvPdfSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
