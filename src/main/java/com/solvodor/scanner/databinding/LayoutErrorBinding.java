/*
 * Binds the error layout: a LinearLayout root with an image, reload and title text views, and two
 * nested LinearLayouts, layout_error and layout_loading. Both inflate overloads end in bind. bind
 * checks the five IDs in declaration order and throws a NullPointerException naming the first
 * absent one. So every field of a returned binding is non-null.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorReload;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutLoading;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImage,
      @NonNull TextView errorReload, @NonNull TextView errorTitle,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutLoading) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorReload = errorReload;
    this.errorTitle = errorTitle;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; with attachToParent true, a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five checks follows the same pattern: find by ID, and on null store the ID and
    // break to the shared throw.
    missingId: {
      ImageView errorImage = rootView.findViewById(R.id.error_image);
      if (errorImage == null) {
        id = R.id.error_image;
        break missingId;
      }

      TextView errorReload = rootView.findViewById(R.id.error_reload);
      if (errorReload == null) {
        id = R.id.error_reload;
        break missingId;
      }

      TextView errorTitle = rootView.findViewById(R.id.error_title);
      if (errorTitle == null) {
        id = R.id.error_title;
        break missingId;
      }

      // Looked up by ID among the root and its descendants, so a layout_error view must exist in
      // the hierarchy for bind to succeed.
      LinearLayout layoutError = rootView.findViewById(R.id.layout_error);
      if (layoutError == null) {
        id = R.id.layout_error;
        break missingId;
      }

      LinearLayout layoutLoading = rootView.findViewById(R.id.layout_loading);
      if (layoutLoading == null) {
        id = R.id.layout_loading;
        break missingId;
      }

      // Runs only when all five lookups found a view; the cast to LinearLayout fails if the root
      // is some other type.
      return new LayoutErrorBinding((LinearLayout) rootView, errorImage, errorReload, errorTitle,
          layoutError, layoutLoading);
    }
    // For example, if error_title is the first absent view, the exception message is the fixed
    // prefix followed by its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
