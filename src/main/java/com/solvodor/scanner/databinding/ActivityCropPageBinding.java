/*
 * Binds the crop-page activity layout: the app's bottom list bar, its own crop image view, a title
 * bar and two text views. The inflate methods inflate activity_crop_page and pass the root to
 * bind. bind resolves five child IDs in order and throws with the name of the first one it cannot
 * find. On success it wraps them with the LinearLayout root that getRoot returns.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.BottomListBarView;
import com.solvodor.scanner.widgets.TitleBarView;
import com.solvodor.scanner.widgets.cropImageView.CropImageView;

public final class ActivityCropPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomListBarView bottomView;

  /**
   * This is the app's own widgets.cropImageView.CropImageView, not the cropper library class used
   * by the continuous-shooting binding. The view with ID mCropImageView in this layout must be the
   * app's class.
   */
  @NonNull
  public final CropImageView mCropImageView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvOneClickRepair;

  @NonNull
  public final TextView tvRemainingRepairTimes;

  private ActivityCropPageBinding(@NonNull LinearLayout rootView,
      @NonNull BottomListBarView bottomView, @NonNull CropImageView mCropImageView,
      @NonNull TitleBarView titleBar, @NonNull TextView tvOneClickRepair,
      @NonNull TextView tvRemainingRepairTimes) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.mCropImageView = mCropImageView;
    this.titleBar = titleBar;
    this.tvOneClickRepair = tvOneClickRepair;
    this.tvRemainingRepairTimes = tvRemainingRepairTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_crop_page, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If tv_one_click_repair is missing, id holds R.id.tv_one_click_repair at the break, and
    // tv_remaining_repair_times is never looked up.
    missingId: {
      id = R.id.bottom_view;
      BottomListBarView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.mCropImageView;
      CropImageView mCropImageView = rootView.findViewById(id);
      if (mCropImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_one_click_repair;
      TextView tvOneClickRepair = rootView.findViewById(id);
      if (tvOneClickRepair == null) {
        break missingId;
      }

      id = R.id.tv_remaining_repair_times;
      TextView tvRemainingRepairTimes = rootView.findViewById(id);
      if (tvRemainingRepairTimes == null) {
        break missingId;
      }

      // Reached only when all five views are found. A non-LinearLayout root throws
      // ClassCastException at the cast.
      return new ActivityCropPageBinding((LinearLayout) rootView, bottomView, mCropImageView,
          titleBar, tvOneClickRepair, tvRemainingRepairTimes);
    }
    // The resource name is used so the message names the missing ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
