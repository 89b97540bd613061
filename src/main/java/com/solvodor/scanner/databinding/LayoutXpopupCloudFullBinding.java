/*
 * Binds the cloud-full popup layout, a LinearLayout root with two ImageView buttons plus title and
 * details TextViews. inflate inflates the layout and passes its root to bind. bind resolves the
 * four children in a fixed order and builds the binding, or throws naming the first absent ID.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class LayoutXpopupCloudFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivSyncCloudBtn1 and ivSyncCloudBtn2 come from separate IDs, so they are two distinct views.
   */
  @NonNull
  public final ImageView ivSyncCloudBtn1;

  @NonNull
  public final ImageView ivSyncCloudBtn2;

  @NonNull
  public final TextView tvSyncCloudDetails;

  @NonNull
  public final TextView tvSyncCloudTitle;

  private LayoutXpopupCloudFullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSyncCloudBtn1, @NonNull ImageView ivSyncCloudBtn2,
      @NonNull TextView tvSyncCloudDetails, @NonNull TextView tvSyncCloudTitle) {
    this.rootView = rootView;
    this.ivSyncCloudBtn1 = ivSyncCloudBtn1;
    this.ivSyncCloudBtn2 = ivSyncCloudBtn2;
    this.tvSyncCloudDetails = tvSyncCloudDetails;
    this.tvSyncCloudTitle = tvSyncCloudTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXpopupCloudFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXpopupCloudFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The false keeps inflate from attaching, and addView
    // below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_xpopup_cloud_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXpopupCloudFullBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btn_1, btn_2, details, title. For example, with btn_2 and title both
    // missing, id stops at iv_sync_cloud_btn_2, and that is the name reported.
    missingId: {
      id = R.id.iv_sync_cloud_btn_1;
      ImageView ivSyncCloudBtn1 = rootView.findViewById(id);
      if (ivSyncCloudBtn1 == null) {
        break missingId;
      }

      id = R.id.iv_sync_cloud_btn_2;
      ImageView ivSyncCloudBtn2 = rootView.findViewById(id);
      if (ivSyncCloudBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_sync_cloud_details;
      TextView tvSyncCloudDetails = rootView.findViewById(id);
      if (tvSyncCloudDetails == null) {
        break missingId;
      }

      id = R.id.tv_sync_cloud_title;
      TextView tvSyncCloudTitle = rootView.findViewById(id);
      if (tvSyncCloudTitle == null) {
        break missingId;
      }

      return new LayoutXpopupCloudFullBinding((LinearLayout) rootView, ivSyncCloudBtn1,
          ivSyncCloudBtn2, tvSyncCloudDetails, tvSyncCloudTitle);
    }
    // Reached only by a break, with id set to the ID that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
