/*
 * Binds the activity_literacy_cut layout: a root LinearLayout with a crop view, a bottom list bar,
 * a title bar and several image, text and layout children, all exposed as public final fields.
 * inflate builds the tree and delegates to bind. bind searches for the ten children in a fixed
 * order, throws on the first missing one, and otherwise passes them all to the private
 * constructor.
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
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;

public final class ActivityLiteracyCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's BottomListBarView, so the bottom_view entry must be that class or a
   * subclass.
   */
  @NonNull
  public final BottomListBarView bottomView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSecretHint;

  @NonNull
  public final LinearLayout layoutLanguage;

  /**
   * CropImageView here is the project's own class in widgets.cropImageView, so the layout must use
   * that class for this field to bind.
   */
  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final RelativeLayout rlSecretHint;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvConfirmCount;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Private: only bind calls it, after all ten lookups have succeeded, so no argument is null.
   */
  private ActivityLiteracyCutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivSecretHint,
      @NonNull LinearLayout layoutLanguage, @NonNull CropImageView mCropImageView,
      @NonNull RelativeLayout rlSecretHint, @NonNull TitleBarView titleBar,
      @NonNull TextView tvConfirmCount, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnConfirm = btnConfirm;
    this.ivQuestion = ivQuestion;
    this.ivSecretHint = ivSecretHint;
    this.layoutLanguage = layoutLanguage;
    this.mCropImageView = mCropImageView;
    this.rlSecretHint = rlSecretHint;
    this.titleBar = titleBar;
    this.tvConfirmCount = tvConfirmCount;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiteracyCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiteracyCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; attachToParent true adds it to parent by hand and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_literacy_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiteracyCutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view; with
    // bottom_view, btn_confirm and iv_question present but iv_secret_hint absent, the exception
    // names iv_secret_hint and the remaining six are never searched.
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // btn_confirm is cast to TextView here, while ActivityImageToFilePreviewBinding casts its
      // btn_confirm to Button; each binding casts to the type in its own layout, so the same ID
      // can name different view classes.
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_secret_hint;
      ImageView ivSecretHint = rootView.findViewById(id);
      if (ivSecretHint == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = rootView.findViewById(id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      CropImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.rl_secret_hint;
      RelativeLayout rlSecretHint = rootView.findViewById(id);
      if (rlSecretHint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_count;
      TextView tvConfirmCount = rootView.findViewById(id);
      if (tvConfirmCount == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; two ImageViews and three TextViews
      // share types, so a swap would compile yet bind the wrong views. The root must be a
      // LinearLayout for the cast to succeed.
      return new ActivityLiteracyCutBinding((LinearLayout) rootView, bottomView, btnConfirm,
          ivQuestion, ivSecretHint, layoutLanguage, mCropImageView, rlSecretHint, titleBar,
          tvConfirmCount, tvLanguage);
    }
    // Reached only through a break; the stored int ID is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
