/*
 * Binds the item_center_content layout: a RelativeLayout root with two ImageViews and two
 * TextViews. inflate creates the view without attaching it, optionally adds it to a parent, and
 * returns bind(root). bind looks up iv_more, mIvImage, mTvContent and tv_number in that order. It
 * returns a binding only when all four are found and throws on the first missing one.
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

public final class ItemCenterContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView mIvImage;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView tvNumber;

  /**
   * The constructor is private. bind is the only caller, so every instance has passed the null
   * checks there.
   */
  private ItemCenterContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView mIvImage, @NonNull TextView mTvContent, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.mIvImage = mIvImage;
    this.mTvContent = mTvContent;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent does not reach the inflater. The view is added to the parent below instead,
    // so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_center_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The resource IDs mIvImage and mTvContent are referenced by exactly these names. Renaming
      // either ID in the layout breaks this lookup.
      id = R.id.mIvImage;
      ImageView mIvImage = (ImageView) rootView.findViewById(id);
      if (mIvImage == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = (TextView) rootView.findViewById(id);
      if (mTvContent == null) {
        break missingId;
      }

      // tv_number is checked last, so it is reported as missing only if the three views before it
      // were all found.
      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemCenterContentBinding((RelativeLayout) rootView, ivMore, mIvImage, mTvContent,
          tvNumber);
    }
    // The message carries the resource name of id, which is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
