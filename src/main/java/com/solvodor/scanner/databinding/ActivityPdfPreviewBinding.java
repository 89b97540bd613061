/*
 * Binds the activity_pdf_preview layout: a LinearLayout llShare, a RecyclerView, the title bar and
 * three TextViews. Callers inflate or bind once and then work through the public fields. bind
 * resolves the six IDs in a fixed order and throws on the first missing one, so a returned object
 * has no null field.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvListIndex;

  @NonNull
  public final TextView tvPdfPageSetting;

  @NonNull
  public final TextView tvPdfWaterMark;

  /**
   * Argument order follows the field order and must match the call at the end of bind, since three
   * parameters share the TextView type and a swap would still compile.
   */
  private ActivityPdfPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShare, @NonNull RecyclerView rvList,
      @NonNull TitleBarView titleBar, @NonNull TextView tvListIndex,
      @NonNull TextView tvPdfPageSetting, @NonNull TextView tvPdfWaterMark) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvListIndex = tvListIndex;
    this.tvPdfPageSetting = tvPdfPageSetting;
    this.tvPdfWaterMark = tvPdfWaterMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false regardless; when the caller asks to attach, the root
    // is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Six lookups, each storing its ID before the search; if tv_list_index and tv_pdf_water_mark
    // are both absent, the break at tv_list_index ends the block first and only that name is
    // reported.
    missingId: {
      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_list_index;
      TextView tvListIndex = rootView.findViewById(id);
      if (tvListIndex == null) {
        break missingId;
      }

      id = R.id.tv_pdf_page_setting;
      TextView tvPdfPageSetting = rootView.findViewById(id);
      if (tvPdfPageSetting == null) {
        break missingId;
      }

      id = R.id.tv_pdf_water_mark;
      TextView tvPdfWaterMark = rootView.findViewById(id);
      if (tvPdfWaterMark == null) {
        break missingId;
      }

      return new ActivityPdfPreviewBinding((LinearLayout) rootView, llShare, rvList, titleBar,
          tvListIndex, tvPdfPageSetting, tvPdfWaterMark);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
