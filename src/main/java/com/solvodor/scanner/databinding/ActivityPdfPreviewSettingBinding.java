/*
 * Binds the activity_pdf_preview_setting layout: two RelativeLayout rows, a SwitchButton from the
 * imported widget library, the title bar and two TextViews. inflate builds the tree, optionally
 * attaches it, and delegates to bind, which resolves six IDs in a fixed order. A
 * NullPointerException naming the first missing ID stops creation, so every public field of a
 * returned object refers to a found view.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.suke.widget.SwitchButton;

public final class ActivityPdfPreviewSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLayoutOrientation;

  @NonNull
  public final RelativeLayout rlLayoutPageSize;

  /**
   * The view under R.id.switch_view must be this library SwitchButton class, not the platform
   * Switch, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPdfPageOrientation;

  @NonNull
  public final TextView tvPdfPageSize;

  /**
   * Parameters follow field order; the two RelativeLayouts and the two TextViews share types, so
   * the call at the end of bind must keep them in this order.
   */
  private ActivityPdfPreviewSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLayoutOrientation, @NonNull RelativeLayout rlLayoutPageSize,
      @NonNull SwitchButton switchView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvPdfPageOrientation, @NonNull TextView tvPdfPageSize) {
    this.rootView = rootView;
    this.rlLayoutOrientation = rlLayoutOrientation;
    this.rlLayoutPageSize = rlLayoutPageSize;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvPdfPageOrientation = tvPdfPageOrientation;
    this.tvPdfPageSize = tvPdfPageSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches by hand when requested; a null parent is valid only
    // with attachToParent false.
    View root = inflater.inflate(R.layout.activity_pdf_preview_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // E.g. a layout lacking switch_view passes the two RelativeLayout lookups, then breaks with id
    // set to R.id.switch_view, and the title bar and TextViews are never searched.
    missingId: {
      id = R.id.rl_layout_orientation;
      RelativeLayout rlLayoutOrientation = rootView.findViewById(id);
      if (rlLayoutOrientation == null) {
        break missingId;
      }

      id = R.id.rl_layout_page_size;
      RelativeLayout rlLayoutPageSize = rootView.findViewById(id);
      if (rlLayoutPageSize == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchButton switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pdf_page_orientation;
      TextView tvPdfPageOrientation = rootView.findViewById(id);
      if (tvPdfPageOrientation == null) {
        break missingId;
      }

      id = R.id.tv_pdf_page_size;
      TextView tvPdfPageSize = rootView.findViewById(id);
      if (tvPdfPageSize == null) {
        break missingId;
      }

      return new ActivityPdfPreviewSettingBinding((LinearLayout) rootView, rlLayoutOrientation,
          rlLayoutPageSize, switchView, titleBar, tvPdfPageOrientation, tvPdfPageSize);
    }
    // Resolves the integer id to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
