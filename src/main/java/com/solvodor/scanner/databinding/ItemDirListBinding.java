/*
 * Gives typed access to the item_dir_list layout: an ImageView ivBg, a RelativeLayout layoutHead
 * and two TextViews under a RelativeLayout root. inflate creates the tree and passes it to bind.
 * bind looks up each child by id in a fixed order and constructs the holder, or throws a
 * NullPointerException that names the first missing id.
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

public final class ItemDirListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ItemDirListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull RelativeLayout layoutHead, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutHead = layoutHead;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no layout params from its XML attributes until some
    // parent assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dir_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // findViewById's result is cast to the declared type, so if layout_head is not a
      // RelativeLayout in this layout, the cast throws a ClassCastException instead of reaching
      // the null check.
      RelativeLayout layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDirListBinding((RelativeLayout) rootView, ivBg, layoutHead, tvNum, tvTitle);
    }
    // Only the first missing id is reported; for example, if tv_num and tv_title are both absent,
    // the message names tv_num, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
