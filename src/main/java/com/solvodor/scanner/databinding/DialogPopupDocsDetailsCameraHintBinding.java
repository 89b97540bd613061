/*
 * Wraps the root LinearLayout of the dialog_popup_docs_details_camera_hint layout and binds no
 * child views. inflate builds the tree and bind checks only that the root is non-null before
 * casting and storing it.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogPopupDocsDetailsCameraHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; the only way to get an instance is through bind.
   */
  private DialogPopupDocsDetailsCameraHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupDocsDetailsCameraHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupDocsDetailsCameraHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent gives only layout params; attaching happens just
    // below if requested.
    View root = inflater.inflate(R.layout.dialog_popup_docs_details_camera_hint, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupDocsDetailsCameraHintBinding bind(@NonNull View rootView) {
    // Because there are no child ids to look up, this null check is the only validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a LinearLayout.
    return new DialogPopupDocsDetailsCameraHintBinding((LinearLayout) rootView);
  }
}
