/*
 * Gives typed access to the dialog_pdf_conversion layout: a RelativeLayout root, seven ImageViews
 * and four TextViews. Both inflate methods inflate the layout and call bind, which looks up the
 * eleven children by ID in a fixed order. Bind either builds the binding from all of them or
 * throws, naming the first one that is absent. The binding holds no other state, and every field
 * is final and set once in the private constructor.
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

public final class DialogPdfConversionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConvertAnimation;

  @NonNull
  public final ImageView ivLeftBig;

  @NonNull
  public final ImageView ivLeftIn;

  @NonNull
  public final ImageView ivLeftSmall;

  @NonNull
  public final ImageView ivRightBig;

  @NonNull
  public final ImageView ivRightIn;

  @NonNull
  public final ImageView ivRightSmall;

  @NonNull
  public final TextView tvTransformationCancel;

  @NonNull
  public final TextView tvTransformationComplete;

  @NonNull
  public final TextView tvTransformationNum;

  @NonNull
  public final TextView tvTransformationProgress;

  /**
   * Parameter order matches both the field declarations and the lookup order in bind. Many
   * parameters share a type, so swapping two of the same type would still compile; keep this
   * signature and the call in bind in step.
   */
  private DialogPdfConversionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConvertAnimation, @NonNull ImageView ivLeftBig,
      @NonNull ImageView ivLeftIn, @NonNull ImageView ivLeftSmall, @NonNull ImageView ivRightBig,
      @NonNull ImageView ivRightIn, @NonNull ImageView ivRightSmall,
      @NonNull TextView tvTransformationCancel, @NonNull TextView tvTransformationComplete,
      @NonNull TextView tvTransformationNum, @NonNull TextView tvTransformationProgress) {
    this.rootView = rootView;
    this.ivConvertAnimation = ivConvertAnimation;
    this.ivLeftBig = ivLeftBig;
    this.ivLeftIn = ivLeftIn;
    this.ivLeftSmall = ivLeftSmall;
    this.ivRightBig = ivRightBig;
    this.ivRightIn = ivRightIn;
    this.ivRightSmall = ivRightSmall;
    this.tvTransformationCancel = tvTransformationCancel;
    this.tvTransformationComplete = tvTransformationComplete;
    this.tvTransformationNum = tvTransformationNum;
    this.tvTransformationProgress = tvTransformationProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching. Without a parent the inflater makes
   * no layout params for the root, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static DialogPdfConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and attachToParent goes to addView below instead. This
    // keeps the returned root the inflated view rather than the parent, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pdf_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfConversionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so a break leaves the failing ID behind. In this
      // eleven-view chain, a missing iv_left_in means the eight IDs after it are never searched.
      id = R.id.iv_convert_animation;
      ImageView ivConvertAnimation = rootView.findViewById(id);
      if (ivConvertAnimation == null) {
        break missingId;
      }

      id = R.id.iv_left_big;
      ImageView ivLeftBig = rootView.findViewById(id);
      if (ivLeftBig == null) {
        break missingId;
      }

      id = R.id.iv_left_in;
      ImageView ivLeftIn = rootView.findViewById(id);
      if (ivLeftIn == null) {
        break missingId;
      }

      id = R.id.iv_left_small;
      ImageView ivLeftSmall = rootView.findViewById(id);
      if (ivLeftSmall == null) {
        break missingId;
      }

      id = R.id.iv_right_big;
      ImageView ivRightBig = rootView.findViewById(id);
      if (ivRightBig == null) {
        break missingId;
      }

      id = R.id.iv_right_in;
      ImageView ivRightIn = rootView.findViewById(id);
      if (ivRightIn == null) {
        break missingId;
      }

      id = R.id.iv_right_small;
      ImageView ivRightSmall = rootView.findViewById(id);
      if (ivRightSmall == null) {
        break missingId;
      }

      // The TextView lookups follow the seven ImageViews. findViewById's generic result is
      // inferred as TextView here, so an ID on a different view type fails with ClassCastException
      // at this assignment rather than at the null check.
      id = R.id.tv_transformation_cancel;
      TextView tvTransformationCancel = rootView.findViewById(id);
      if (tvTransformationCancel == null) {
        break missingId;
      }

      id = R.id.tv_transformation_complete;
      TextView tvTransformationComplete = rootView.findViewById(id);
      if (tvTransformationComplete == null) {
        break missingId;
      }

      id = R.id.tv_transformation_num;
      TextView tvTransformationNum = rootView.findViewById(id);
      if (tvTransformationNum == null) {
        break missingId;
      }

      id = R.id.tv_transformation_progress;
      TextView tvTransformationProgress = rootView.findViewById(id);
      if (tvTransformationProgress == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views, so the cast of the root is the last
      // step that can fail before construction.
      return new DialogPdfConversionBinding((RelativeLayout) rootView, ivConvertAnimation, ivLeftBig,
          ivLeftIn, ivLeftSmall, ivRightBig, ivRightIn, ivRightSmall, tvTransformationCancel,
          tvTransformationComplete, tvTransformationNum, tvTransformationProgress);
    }
    // Turns the numeric ID into its resource name for the message, such as
    // "com.solvodor.scanner:id/iv_left_in".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
