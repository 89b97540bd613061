/*
 * Binds the dialog_flash_sale layout, a RelativeLayout root with a Button, an ImageView, a
 * RecyclerView and four TextViews, to typed final fields. Inflation via either overload ends in
 * bind, which searches btn_confirm, iv_close, rl_list, tv_count_down, tv_description, tv_number
 * and tv_title in that order. Seven successful lookups build the binding; the first failed one
 * stops the search and raises an exception with that ID's resource name.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogFlashSaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * A RecyclerView found by rl_list; the lookup fails with a cast error if that view is some other
   * type.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and stores each view as given.
   */
  private DialogFlashSaleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull RecyclerView rlList, @NonNull TextView tvCountDown,
      @NonNull TextView tvDescription, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rlList = rlList;
    this.tvCountDown = tvCountDown;
    this.tvDescription = tvDescription;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_flash_sale, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSaleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; getRoot returns it with that type.
      return new DialogFlashSaleBinding((RelativeLayout) rootView, btnConfirm, ivClose, rlList,
          tvCountDown, tvDescription, tvNumber, tvTitle);
    }
    // Example: with the first six views present and tv_title missing, id is R.id.tv_title and only
    // that name appears, since the search stops at one failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
