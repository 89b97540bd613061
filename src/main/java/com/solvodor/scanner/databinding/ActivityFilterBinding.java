/*
 * Binds the activity_filter layout: a root LinearLayout holding a PhotoView, a PhotoIndicatorView,
 * a RecyclerView, a TitleBarView and plain LinearLayout and TextView children, exposed as public
 * final fields. inflate builds the tree and delegates to bind. bind looks up all seven children in
 * a fixed order and either returns a fully populated instance or throws, so no field is null
 * afterwards.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.PhotoIndicatorView;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivBg;

  @NonNull
  public final LinearLayout layoutRotate;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final PhotoIndicatorView pivView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvTest;

  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull PhotoView ivBg,
      @NonNull LinearLayout layoutRotate, @NonNull LinearLayout llTest,
      @NonNull RecyclerView mRecyclerView, @NonNull PhotoIndicatorView pivView,
      @NonNull TitleBarView titleBar, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutRotate = layoutRotate;
    this.llTest = llTest;
    this.mRecyclerView = mRecyclerView;
    this.pivView = pivView;
    this.titleBar = titleBar;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToRoot stays false so the inflated
    // root itself is returned, and it is added to parent below only on request, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early by the first failed lookup, and id is reassigned before
    // every search so it holds the failing ID. With iv_bg, layout_rotate and ll_test present but
    // mRecyclerView absent, the message names mRecyclerView and piv_view, title_bar and tv_test
    // are never searched.
    missingId: {
      id = R.id.iv_bg;
      PhotoView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_rotate;
      LinearLayout layoutRotate = rootView.findViewById(id);
      if (layoutRotate == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = rootView.findViewById(id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.piv_view;
      // ivBg and pivView come from different view classes, PhotoView from the chrisbanes library
      // and PhotoIndicatorView from the project's widgets, so each layout entry must match its
      // declared class or the assignment throws ClassCastException.
      PhotoIndicatorView pivView = rootView.findViewById(id);
      if (pivView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityFilterBinding((LinearLayout) rootView, ivBg, layoutRotate, llTest,
          mRecyclerView, pivView, titleBar, tvTest);
    }
    // Reached only through a break; resolves the numeric ID to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
