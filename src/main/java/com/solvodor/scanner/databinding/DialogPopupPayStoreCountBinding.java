/*
 * Binds the dialog_popup_pay_store_count layout, whose root is a RelativeLayout, to one ImageView
 * and three TextViews. Both inflate overloads build the tree and delegate to bind, which checks
 * the four ids in order. bind returns an instance only if all four views exist, and otherwise
 * throws, naming the first absent id.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class DialogPopupPayStoreCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs this class, after every view lookup has succeeded.
   */
  private DialogPopupPayStoreCountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvContent, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a RelativeLayout rather than the View that the interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupPayStoreCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent before binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupPayStoreCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only provides layout params; attaching is a separate step.
    View root = inflater.inflate(R.layout.dialog_popup_pay_store_count, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupPayStoreCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in the order iv_delete, tv_content, tv_submit, tvTitle. The last id is camel
    // case while the others use underscores, so the field name matches it exactly.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new DialogPopupPayStoreCountBinding((RelativeLayout) rootView, ivDelete, tvContent,
          tvSubmit, tvTitle);
    }
    // The thrown message carries the missing view's resource name, built from the id that the
    // break left in place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
