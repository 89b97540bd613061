/*
 * Gives typed access to the dialog_photo_select layout: a LinearLayout root and the TextViews
 * album_select, cancel and photograph. The inflate methods inflate the layout and end in bind,
 * which finds the three children by ID in that order and throws naming the first one absent.
 * Callers therefore get either a complete binding or an exception.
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

public final class DialogPhotoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumSelect;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView photograph;

  /**
   * All four parameters are non-null by contract and are stored unchanged. The three TextViews
   * share a type, so their order here must match the call in bind.
   */
  private DialogPhotoSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView albumSelect,
      @NonNull TextView cancel, @NonNull TextView photograph) {
    this.rootView = rootView;
    this.albumSelect = albumSelect;
    this.cancel = cancel;
    this.photograph = photograph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.album_select;
      TextView albumSelect = rootView.findViewById(id);
      if (albumSelect == null) {
        break missingId;
      }

      // The cancel ID is also looked up by DialogNewConfirmBinding. Each binding searches only
      // under its own root, so views in different dialogs do not clash.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.photograph;
      TextView photograph = rootView.findViewById(id);
      if (photograph == null) {
        break missingId;
      }

      return new DialogPhotoSelectBinding((LinearLayout) rootView, albumSelect, cancel, photograph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
