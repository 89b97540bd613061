/*
 * Wraps the activity_pdf_preview_page_size layout, whose two required children, a RecyclerView
 * rlvList and the title bar, are found by bind after inflate builds the tree, or reported by name
 * if one is absent.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityPdfPreviewPageSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private; the only caller is bind, once both lookups have returned non-null views.
   */
  private ActivityPdfPreviewPageSizeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvList, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.rlvList = rlvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewPageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below rather than the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_preview_page_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewPageSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Both lookups run in order; a break leaves id at rlv_list if that view is absent, otherwise
    // at title_bar.
    missingId: {
      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPdfPreviewPageSizeBinding((LinearLayout) rootView, rlvList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
