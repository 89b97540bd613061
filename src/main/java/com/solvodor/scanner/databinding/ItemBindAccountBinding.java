/*
 * Binds the item_bind_account layout. It holds an icon ImageView and a tv_type_name TextView under
 * a RelativeLayout root. inflate builds the view tree, optionally adds it to a parent, and passes
 * it to bind. bind looks up each child in a fixed order and throws on the first one that is
 * missing.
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

public final class ItemBindAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTypeName;

  private ItemBindAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached but with the parent's layout params. The addView call needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in order, and id is updated before each one. For example, if iv_icon
      // exists but tv_type_name does not, id is R.id.tv_type_name when the break jumps to the
      // throw. The message then names tv_type_name.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemBindAccountBinding((RelativeLayout) rootView, ivIcon, tvTypeName);
    }
    // Only a break out of the labeled block reaches this point. A successful bind returns from
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
