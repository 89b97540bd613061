/*
 * Holds typed references to the fourteen required views of the header_bar_base layout, whose root
 * must be a RelativeLayout. inflate builds the layout and passes its root to bind, or bind can be
 * called on a tree that already exists. bind checks each ID in turn and throws naming the first
 * one that is absent. Otherwise it hands all the views to the private constructor, whose final
 * fields then stay fixed.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class HeaderBarBaseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeftOther;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final RelativeLayout layoutLeft;

  /**
   * The only LinearLayout among these fields. bind casts the view under layout_rename to that
   * class, so changing the view's class in the layout needs a matching change here.
   */
  @NonNull
  public final LinearLayout layoutRename;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   * Parameters follow the same order as the lookups in bind.
   */
  private HeaderBarBaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivLeftOther, @NonNull ImageView ivRight, @NonNull ImageView ivTitleImage,
      @NonNull RelativeLayout layoutLeft, @NonNull LinearLayout layoutRename,
      @NonNull RelativeLayout layoutRight, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvFinish, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvRight2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivLeftOther = ivLeftOther;
    this.ivRight = ivRight;
    this.ivTitleImage = ivTitleImage;
    this.layoutLeft = layoutLeft;
    this.layoutRename = layoutRename;
    this.layoutRight = layoutRight;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.tvFinish = tvFinish;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no parent to resolve its layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the layout's own root. Inflating with
    // attachment would return parent instead; here parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.header_bar_base, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. Otherwise the final cast throws ClassCastException, even
   * after every lookup has succeeded.
   */
  @NonNull
  public static HeaderBarBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the constructor call and goes to the throw, with id
    // left at the ID that was not found.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_other;
      ImageView ivLeftOther = (ImageView) rootView.findViewById(id);
      if (ivLeftOther == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_title_image;
      ImageView ivTitleImage = (ImageView) rootView.findViewById(id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.layout_left;
      RelativeLayout layoutLeft = (RelativeLayout) rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_rename;
      LinearLayout layoutRename = (LinearLayout) rootView.findViewById(id);
      if (layoutRename == null) {
        break missingId;
      }

      id = R.id.layout_right;
      RelativeLayout layoutRight = (RelativeLayout) rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      TextView tvRight2 = (TextView) rootView.findViewById(id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new HeaderBarBaseBinding((RelativeLayout) rootView, ivLeft, ivLeftOther, ivRight,
          ivTitleImage, layoutLeft, layoutRename, layoutRight, rlTitle, toolbar, tvFinish, tvLeft,
          tvRight, tvRight2, tvTitle);
    }
    // For example, if iv_left is present but iv_left_other is not, id holds R.id.iv_left_other,
    // and the message ends with its full name of the form package:id/iv_left_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
