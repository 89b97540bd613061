/*
 * Holds the root LinearLayout of the dialog_popup_converter_hint_dialog layout and four child
 * views. inflate builds the tree and hands it to bind. bind finds each child by id, in order, and
 * either builds the binding or throws, naming the first missing id. The fields are final and set
 * once.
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

public final class DialogPopupConverterHintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llConverterBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConverterName;

  /**
   * Private, so only bind creates instances, and only once all four views are known to be present.
   */
  private DialogPopupConverterHintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llConverterBg,
      @NonNull TextView tvConfirm, @NonNull TextView tvConverterName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llConverterBg = llConverterBg;
    this.tvConfirm = tvConfirm;
    this.tvConverterName = tvConverterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupConverterHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, then binds the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupConverterHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent contributes only layout params; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.dialog_popup_converter_hint_dialog, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupConverterHintDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The views are checked in the order iv_close, ll_converter_bg, tv_confirm, tv_converter_name.
    // If both tv_confirm and tv_converter_name are missing, only tv_confirm is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_converter_bg;
      LinearLayout llConverterBg = rootView.findViewById(id);
      if (llConverterBg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_converter_name;
      TextView tvConverterName = rootView.findViewById(id);
      if (tvConverterName == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout, otherwise
      // ClassCastException.
      return new DialogPopupConverterHintDialogBinding((LinearLayout) rootView, ivClose,
          llConverterBg, tvConfirm, tvConverterName);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
