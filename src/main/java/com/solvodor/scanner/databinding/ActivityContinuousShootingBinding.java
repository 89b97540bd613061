/*
 * Binds the views of the continuous-shooting activity layout to typed final fields, so callers
 * reach them without doing their own lookups. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and hand its root to bind. A caller can also call bind
 * directly on a root that is already inflated. bind looks up eleven required child views by ID in
 * a fixed order and throws as soon as one is absent, so a returned instance has every field set.
 * The root must be a LinearLayout, and getRoot hands back that same view.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityContinuousShootingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot, which
   * returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivOnPiece;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llRotate;

  /**
   * This is the cropper library's CropImageView. The view declared under mCropImageView in the
   * layout must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CropImageView mCropImageView;

  /**
   * Typed only as FrameLayout. bind checks that the container exists and does not look at what it
   * holds.
   */
  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPresentCount;

  private ActivityContinuousShootingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNextPage, @NonNull ImageView ivOnPiece,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llFinish, @NonNull LinearLayout llRotate,
      @NonNull CropImageView mCropImageView, @NonNull FrameLayout mFragmentAd,
      @NonNull TitleBarView titleBar, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvPresentCount) {
    this.rootView = rootView;
    this.ivNextPage = ivNextPage;
    this.ivOnPiece = ivOnPiece;
    this.layoutLanguage = layoutLanguage;
    this.llDelete = llDelete;
    this.llFinish = llFinish;
    this.llRotate = llRotate;
    this.mCropImageView = mCropImageView;
    this.mFragmentAd = mFragmentAd;
    this.titleBar = titleBar;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPresentCount = tvPresentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousShootingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Layout attributes declared on the root in XML therefore have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuousShootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than the parent. The parent is still used to build layout params from the root's XML
    // attributes.
    View root = inflater.inflate(R.layout.activity_continuous_shooting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuousShootingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if iv_on_piece is absent, id equals R.id.iv_on_piece, the nine
    // lookups after it are skipped, and the exception below names that ID.
    missingId: {
      id = R.id.iv_next_page;
      ImageView ivNextPage = rootView.findViewById(id);
      if (ivNextPage == null) {
        break missingId;
      }

      id = R.id.iv_on_piece;
      ImageView ivOnPiece = rootView.findViewById(id);
      if (ivOnPiece == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = rootView.findViewById(id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = rootView.findViewById(id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      LinearLayout llRotate = rootView.findViewById(id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      CropImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.mFragment_ad;
      FrameLayout mFragmentAd = rootView.findViewById(id);
      if (mFragmentAd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_present_count;
      TextView tvPresentCount = rootView.findViewById(id);
      if (tvPresentCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast still throws ClassCastException if
      // the bound root is not a LinearLayout, even though every child was found.
      return new ActivityContinuousShootingBinding((LinearLayout) rootView, ivNextPage, ivOnPiece,
          layoutLanguage, llDelete, llFinish, llRotate, mCropImageView, mFragmentAd, titleBar,
          tvPhotoCount, tvPresentCount);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
