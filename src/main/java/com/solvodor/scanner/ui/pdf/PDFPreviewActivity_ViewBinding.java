/*
 * ButterKnife binding that looks up the activity's five views by id, assigns them to its fields
 * and routes clicks on the watermark, page-setting and share views to onViewClicked through
 * debounced listeners. unbind reverses this once: it nulls the fields, detaches the listeners and
 * throws if called again.
 */
package com.solvodor.scanner.ui.pdf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvodor.scanner.R;

public class PDFPreviewActivity_ViewBinding implements Unbinder {
  private PDFPreviewActivity target;

  private View tvPdfWaterMarkView;

  private View tvPdfPageSettingView;

  private View llShareView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public PDFPreviewActivity_ViewBinding(PDFPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PDFPreviewActivity_ViewBinding(final PDFPreviewActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw IllegalStateException naming the field when the id is missing
    // from the layout.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pdf_water_mark, "field 'tvPdfWaterMark' and method 'onViewClicked'");
    target.tvPdfWaterMark = Utils.castView(view, R.id.tv_pdf_water_mark, "field 'tvPdfWaterMark'", TextView.class);
    tvPdfWaterMarkView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pdf_page_setting, "field 'tvPdfPageSetting' and method 'onViewClicked'");
    target.tvPdfPageSetting = Utils.castView(view, R.id.tv_pdf_page_setting, "field 'tvPdfPageSetting'", TextView.class);
    tvPdfPageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvListIndex = Utils.findRequiredViewAsType(source, R.id.tv_list_index, "field 'mTvListIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PDFPreviewActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.tvPdfWaterMark = null;
    target.tvPdfPageSetting = null;
    target.mTvListIndex = null;
    target.mLlShare = null;

    // Removing the listeners drops the views' references to the activity held through the click
    // callbacks.
    tvPdfWaterMarkView.setOnClickListener(null);
    tvPdfWaterMarkView = null;
    tvPdfPageSettingView.setOnClickListener(null);
    tvPdfPageSettingView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
