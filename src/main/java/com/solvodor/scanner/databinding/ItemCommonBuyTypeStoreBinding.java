/*
 * Holds typed references to the views of the item_common_buy_type_store layout, so callers avoid
 * repeated findViewById calls. Each inflate overload builds the view tree and passes it to bind.
 * bind finds every required child by id and hands them to the private constructor; it can also be
 * called directly on a tree that already exists. The root must be a RelativeLayout, and rlRoot is
 * that same root object, so rlRoot and getRoot return one view.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemCommonBuyTypeStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTable;

  @NonNull
  public final TextView tvText;

  private ItemCommonBuyTypeStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvTable, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvTable = tvTable;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBuyTypeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBuyTypeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below; a
    // non-null parent still supplies layout params for the root. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_common_buy_type_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBuyTypeStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_table;
      TextView tvTable = rootView.findViewById(id);
      if (tvTable == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemCommonBuyTypeStoreBinding((RelativeLayout) rootView, rlRoot, tvTable, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
