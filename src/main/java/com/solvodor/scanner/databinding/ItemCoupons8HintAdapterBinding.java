/*
 * Binds the item_coupons_8_hint_adapter layout, whose RelativeLayout root is exposed twice: as the
 * private rootView behind getRoot and as the public rlItemRoot. inflate creates the tree and
 * passes it to bind. bind casts the root, resolves tvItemHint and tvItemPrice by id and builds the
 * holder. It throws a NullPointerException naming the first id it cannot find.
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

public final class ItemCoupons8HintAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvItemHint;

  @NonNull
  public final TextView tvItemPrice;

  private ItemCoupons8HintAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemRoot, @NonNull TextView tvItemHint,
      @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.rlItemRoot = rlItemRoot;
    this.tvItemHint = tvItemHint;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupons8HintAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupons8HintAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupons_8_hint_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupons8HintAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout rlItemRoot = (RelativeLayout) rootView;

    // A root that is not a RelativeLayout has already failed with a ClassCastException at the cast
    // above, before any child lookup runs.
    int id;
    missingId: {
      id = R.id.tv_item_hint;
      TextView tvItemHint = rootView.findViewById(id);
      if (tvItemHint == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // rootView and rlItemRoot are the same object, passed in twice.
      return new ItemCoupons8HintAdapterBinding((RelativeLayout) rootView, rlItemRoot, tvItemHint,
          tvItemPrice);
    }
    // Resources.getResourceName throws Resources.NotFoundException if id has no resource name, so
    // the lookup ids must be real resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
