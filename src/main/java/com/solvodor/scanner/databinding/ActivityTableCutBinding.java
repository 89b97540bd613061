/*
 * Binds the activity_table_cut layout to typed fields. inflate builds the tree from the layout
 * resource and returns bind(root), and bind finds the five required children by id in a fixed
 * order before calling the private constructor. A failed lookup throws NullPointerException naming
 * the id, so no instance ever exists with a null field.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;

public final class ActivityTableCutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the root passed in, so any other root type
   * throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final ImageView ivSecretHint;

  /**
   * The field keeps the id's own spelling, mCropImageView, and is typed as the project's
   * cropImageView.CropImageView, which the element with that id must be for the cast in bind to
   * pass.
   */
  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final RelativeLayout rlSecretHint;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityTableCutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull ImageView ivSecretHint,
      @NonNull CropImageView mCropImageView, @NonNull RelativeLayout rlSecretHint,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivSecretHint = ivSecretHint;
    this.mCropImageView = mCropImageView;
    this.rlSecretHint = rlSecretHint;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableCutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // the returned tree stays detached until the caller sets or adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than the
    // parent; attaching is done afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_table_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableCutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order bottom_view, iv_secret_hint, mCropImageView, rl_secret_hint,
    // title_bar, and each null result breaks out to the error below with id left at that view.
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = (BottomListBarView) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_secret_hint;
      ImageView ivSecretHint = (ImageView) rootView.findViewById(id);
      if (ivSecretHint == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      CropImageView mCropImageView = (CropImageView) rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.rl_secret_hint;
      RelativeLayout rlSecretHint = (RelativeLayout) rootView.findViewById(id);
      if (rlSecretHint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTableCutBinding((LinearLayout) rootView, bottomView, ivSecretHint,
          mCropImageView, rlSecretHint, titleBar);
    }
    // E.g. a layout lacking both bottom_view and title_bar fails at the first lookup, so only
    // bottom_view is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
