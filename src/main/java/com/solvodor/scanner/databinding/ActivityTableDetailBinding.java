/*
 * Binds the activity_table_detail layout, whose root is a RelativeLayout, to seven typed fields.
 * Each inflate overload inflates the layout resource and passes its root to bind; bind looks up
 * every required child by id, stops at the first one absent, and only when all are found calls the
 * private constructor. So a returned binding always holds seven non-null views plus the root, and
 * a layout that drops an id fails at bind time with that id's name.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityTableDetailBinding implements ViewBinding {
  /**
   * Root as passed to bind, cast to RelativeLayout; getRoot returns it with that narrower type
   * instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final LinearLayout llXlsRoot;

  /**
   * The id is spelled mFragment_ad; the field name drops the underscore but still refers to that
   * id.
   */
  @NonNull
  public final FrameLayout mFragmentAd;

  @NonNull
  public final RelativeLayout rlXlsRoot;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as the WebView imported from the com.tencent.smtt.sdk package rather than
   * android.webkit.WebView, so the element with id wb_view must be that class or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final WebView wbView;

  private ActivityTableDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnComfirm,
      @NonNull LinearLayout llXlsRoot, @NonNull FrameLayout mFragmentAd,
      @NonNull RelativeLayout rlXlsRoot, @NonNull TitleBarView titleBar, @NonNull TextView tvTips,
      @NonNull WebView wbView) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.llXlsRoot = llXlsRoot;
    this.mFragmentAd = mFragmentAd;
    this.rlXlsRoot = rlXlsRoot;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
    this.wbView = wbView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, leaving layout params from
    // the root's layout_ attributes unresolved and the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind needs; attaching
    // happens by hand below, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_table_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Seven lookups run in a fixed order; any null result jumps past the return to the error path
    // with id still naming the view that failed.
    missingId: {
      id = R.id.btn_comfirm;
      Button btnComfirm = (Button) rootView.findViewById(id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.ll_xls_root;
      LinearLayout llXlsRoot = (LinearLayout) rootView.findViewById(id);
      if (llXlsRoot == null) {
        break missingId;
      }

      id = R.id.mFragment_ad;
      FrameLayout mFragmentAd = (FrameLayout) rootView.findViewById(id);
      if (mFragmentAd == null) {
        break missingId;
      }

      id = R.id.rl_xls_root;
      RelativeLayout rlXlsRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlXlsRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.wb_view;
      WebView wbView = (WebView) rootView.findViewById(id);
      if (wbView == null) {
        break missingId;
      }

      return new ActivityTableDetailBinding((RelativeLayout) rootView, btnComfirm, llXlsRoot,
          mFragmentAd, rlXlsRoot, titleBar, tvTips, wbView);
    }
    // If both tv_tips and wb_view are absent, the lookup stops at tv_tips, so only that name
    // appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
