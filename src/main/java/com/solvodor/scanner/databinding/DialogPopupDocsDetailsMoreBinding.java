/*
 * Binds the dialog_popup_docs_details_more layout's root LinearLayout and its single RecyclerView.
 * inflate creates the tree and passes the root to bind. bind finds the list by id and either
 * returns the binding or throws, naming the id when the list is absent.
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

public final class DialogPopupDocsDetailsMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvMoreList;

  /**
   * Private; bind is the only caller, and it calls only once the RecyclerView has been found.
   */
  private DialogPopupDocsDetailsMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvMoreList) {
    this.rootView = rootView;
    this.rlvMoreList = rlvMoreList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupDocsDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and binds, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupDocsDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent contributes only layout params; the explicit addView below
    // performs the attach.
    View root = inflater.inflate(R.layout.dialog_popup_docs_details_more, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupDocsDetailsMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With only one required view, any break here means rlv_more_list was not found.
    missingId: {
      id = R.id.rlv_more_list;
      RecyclerView rlvMoreList = rootView.findViewById(id);
      if (rlvMoreList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogPopupDocsDetailsMoreBinding((LinearLayout) rootView, rlvMoreList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
