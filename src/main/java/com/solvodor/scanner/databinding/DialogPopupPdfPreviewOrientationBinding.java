/*
 * Binds the dialog_popup_pdf_preview_orientation layout's root LinearLayout to a Button and a
 * RecyclerView. inflate builds the tree and passes the root to bind. bind finds btn_comfirm and
 * then rlv_list, and either returns a binding holding both or throws, naming whichever id is
 * missing first.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogPopupPdfPreviewOrientationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final RecyclerView rlvList;

  /**
   * Private, so instances exist only once bind has found both views.
   */
  private DialogPopupPdfPreviewOrientationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComfirm, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupPdfPreviewOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupPdfPreviewOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root while still using the parent for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_popup_pdf_preview_orientation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupPdfPreviewOrientationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If btn_comfirm is missing, the break happens before rlv_list is looked up, so the message
    // names btn_comfirm only.
    missingId: {
      id = R.id.btn_comfirm;
      Button btnComfirm = rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a LinearLayout.
      return new DialogPopupPdfPreviewOrientationBinding((LinearLayout) rootView, btnComfirm,
          rlvList);
    }
    // The NullPointerException message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
