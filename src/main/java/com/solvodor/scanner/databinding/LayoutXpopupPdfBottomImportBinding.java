/*
 * Binds the PDF import bottom popup layout, a LinearLayout root with four TextView buttons:
 * cancel, to image, to PDF and to Word. inflate inflates the layout and passes its root to bind.
 * bind finds the four buttons in that order and builds the binding, or throws naming the first
 * missing ID.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutXpopupPdfBottomImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnToImg;

  @NonNull
  public final TextView btnToPdf;

  @NonNull
  public final TextView btnToWord;

  private LayoutXpopupPdfBottomImportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnToImg, @NonNull TextView btnToPdf,
      @NonNull TextView btnToWord) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnToImg = btnToImg;
    this.btnToPdf = btnToPdf;
    this.btnToWord = btnToWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no params from a parent, so place getRoot() into a container
   * yourself.
   */
  @NonNull
  public static LayoutXpopupPdfBottomImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXpopupPdfBottomImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the root. Attaching is left to addView, which runs
    // only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_xpopup_pdf_bottom_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXpopupPdfBottomImportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_cancel, btn_to_img, btn_to_pdf, btn_to_word. For example, if
    // only btn_to_word is missing, three lookups succeed and the exception names btn_to_word.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_to_img;
      TextView btnToImg = rootView.findViewById(id);
      if (btnToImg == null) {
        break missingId;
      }

      id = R.id.btn_to_pdf;
      TextView btnToPdf = rootView.findViewById(id);
      if (btnToPdf == null) {
        break missingId;
      }

      id = R.id.btn_to_word;
      TextView btnToWord = rootView.findViewById(id);
      if (btnToWord == null) {
        break missingId;
      }

      return new LayoutXpopupPdfBottomImportBinding((LinearLayout) rootView, btnCancel, btnToImg,
          btnToPdf, btnToWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
