/*
 * Holds typed references to the views of the fragment_main layout, so callers can reach them
 * without doing their own lookups. A caller gets an instance through inflate, which builds the
 * layout and hands its root to bind, or calls bind directly on a view tree that already exists.
 * bind finds each required view by ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. Otherwise it passes every view to the private
 * constructor, whose final fields keep pointing at the same views for the life of the instance.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner bannerNotify;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final HorizontalScrollView horizontalRoot;

  /**
   * Held as a plain View, so bind casts nothing here and any view class placed under iv_line is
   * accepted.
   */
  @NonNull
  public final View ivLine;

  /**
   * The twelve tab images are declared in name order, so ivTab10 to ivTab12 come before ivTab2,
   * and the constructor and bind keep that same order.
   */
  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab10;

  @NonNull
  public final ImageView ivTab11;

  @NonNull
  public final ImageView ivTab12;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ImageView ivTab5;

  @NonNull
  public final ImageView ivTab6;

  @NonNull
  public final ImageView ivTab7;

  @NonNull
  public final ImageView ivTab8;

  @NonNull
  public final ImageView ivTab9;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llNotifyRoot;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvDocumentCount;

  /**
   * Private, so bind is the only way to create an instance, and each argument has passed its null
   * check first. Arguments must come in exactly this order, because many parameters share the
   * ImageView type and a swap would still compile.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner bannerNotify, @NonNull Banner bannerView,
      @NonNull HorizontalScrollView horizontalRoot, @NonNull View ivLine,
      @NonNull ImageView ivTab1, @NonNull ImageView ivTab10, @NonNull ImageView ivTab11,
      @NonNull ImageView ivTab12, @NonNull ImageView ivTab2, @NonNull ImageView ivTab3,
      @NonNull ImageView ivTab4, @NonNull ImageView ivTab5, @NonNull ImageView ivTab6,
      @NonNull ImageView ivTab7, @NonNull ImageView ivTab8, @NonNull ImageView ivTab9,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout llDown,
      @NonNull LinearLayout llNotifyRoot, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvDocumentCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerNotify = bannerNotify;
    this.bannerView = bannerView;
    this.horizontalRoot = horizontalRoot;
    this.ivLine = ivLine;
    this.ivTab1 = ivTab1;
    this.ivTab10 = ivTab10;
    this.ivTab11 = ivTab11;
    this.ivTab12 = ivTab12;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.ivTab6 = ivTab6;
    this.ivTab7 = ivTab7;
    this.ivTab8 = ivTab8;
    this.ivTab9 = ivTab9;
    this.layoutEmpty = layoutEmpty;
    this.llDown = llDown;
    this.llNotifyRoot = llNotifyRoot;
    this.mRecyclerView = mRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.toolbarLayout = toolbarLayout;
    this.tvDocumentCount = tvDocumentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters have no parent to be resolved against
   * and the view is left detached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches afterwards. This way parent still supplies
    // layout parameters while bind receives the layout's own root, rather than the parent that
    // inflating with attachment would return.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root whose tree contains every required ID. The root is cast to LinearLayout only at
   * the end, so a root of another class fails with ClassCastException even when all children are
   * found.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this labeled block, skipping the constructor call and landing
    // on the throw below.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the root and all of its descendants. A view found under this ID but
      // of a different class fails here with ClassCastException, not with the missing-view error.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner_notify;
      Banner bannerNotify = (Banner) rootView.findViewById(id);
      if (bannerNotify == null) {
        break missingId;
      }

      id = R.id.banner_view;
      Banner bannerView = (Banner) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.horizontal_root;
      HorizontalScrollView horizontalRoot = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalRoot == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      // Lookups follow name order, so iv_tab_10, iv_tab_11 and iv_tab_12 are checked before
      // iv_tab_2. When several views are absent, only the first in this order is reported.
      id = R.id.iv_tab_1;
      ImageView ivTab1 = (ImageView) rootView.findViewById(id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab_10;
      ImageView ivTab10 = (ImageView) rootView.findViewById(id);
      if (ivTab10 == null) {
        break missingId;
      }

      id = R.id.iv_tab_11;
      ImageView ivTab11 = (ImageView) rootView.findViewById(id);
      if (ivTab11 == null) {
        break missingId;
      }

      id = R.id.iv_tab_12;
      ImageView ivTab12 = (ImageView) rootView.findViewById(id);
      if (ivTab12 == null) {
        break missingId;
      }

      id = R.id.iv_tab_2;
      ImageView ivTab2 = (ImageView) rootView.findViewById(id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.iv_tab_3;
      ImageView ivTab3 = (ImageView) rootView.findViewById(id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.iv_tab_4;
      ImageView ivTab4 = (ImageView) rootView.findViewById(id);
      if (ivTab4 == null) {
        break missingId;
      }

      id = R.id.iv_tab_5;
      ImageView ivTab5 = (ImageView) rootView.findViewById(id);
      if (ivTab5 == null) {
        break missingId;
      }

      id = R.id.iv_tab_6;
      ImageView ivTab6 = (ImageView) rootView.findViewById(id);
      if (ivTab6 == null) {
        break missingId;
      }

      id = R.id.iv_tab_7;
      ImageView ivTab7 = (ImageView) rootView.findViewById(id);
      if (ivTab7 == null) {
        break missingId;
      }

      id = R.id.iv_tab_8;
      ImageView ivTab8 = (ImageView) rootView.findViewById(id);
      if (ivTab8 == null) {
        break missingId;
      }

      id = R.id.iv_tab_9;
      ImageView ivTab9 = (ImageView) rootView.findViewById(id);
      if (ivTab9 == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = (LinearLayout) rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayout llDown = (LinearLayout) rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_notify_root;
      LinearLayout llNotifyRoot = (LinearLayout) rootView.findViewById(id);
      if (llNotifyRoot == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_document_count;
      TextView tvDocumentCount = (TextView) rootView.findViewById(id);
      if (tvDocumentCount == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view.
      return new FragmentMainBinding((LinearLayout) rootView, appbar, bannerNotify, bannerView,
          horizontalRoot, ivLine, ivTab1, ivTab10, ivTab11, ivTab12, ivTab2, ivTab3, ivTab4, ivTab5,
          ivTab6, ivTab7, ivTab8, ivTab9, layoutEmpty, llDown, llNotifyRoot, mRecyclerView,
          refreshLayout, titleBar, toolbarLayout, tvDocumentCount);
    }
    // getResourceName turns the numeric ID into its full name. For example, if appbar and
    // banner_notify are found but banner_view is not, id still holds R.id.banner_view, and the
    // message ends with a name of the form package:id/banner_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a view breaks at bind time, instead of leaving a null
    // field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
