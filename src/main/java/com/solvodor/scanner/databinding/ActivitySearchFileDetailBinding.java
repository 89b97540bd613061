/*
 * View binding for the search file detail screen. inflate builds the layout and bind looks up
 * eight required children by ID, returning an object whose public fields hold them. bind checks
 * the IDs in a fixed order inside a labelled block and builds nothing unless all eight are found.
 * The root is cast to RelativeLayout, so the layout's top element must be one.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvodor.scanner.R;

/**
 * Binding for activity_search_file_detail: the search row, the file tabs inside ll_file and the
 * result list.
 */
public final class ActivitySearchFileDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llFileManager;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchFileDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull LinearLayout llFile,
      @NonNull LinearLayout llFileManager, @NonNull RecyclerView mRecyclerView,
      @NonNull TabLayout mTabLayout, @NonNull ViewPager mViewPager, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llFile = llFile;
    this.llFileManager = llFileManager;
    this.mRecyclerView = mRecyclerView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, which is the layout's top element, not any parent it
    // was added to.
    return rootView;
  }

  @NonNull
  public static ActivitySearchFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFileDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a break leaves it on the one that failed. For
      // example, if iv_back is absent, et_search has already passed and the error names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_file_manager;
      LinearLayout llFileManager = rootView.findViewById(id);
      if (llFileManager == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_tab_layout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.m_view_pager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root of another type fails this cast with
      // ClassCastException.
      return new ActivitySearchFileDetailBinding((RelativeLayout) rootView, etSearch, ivBack,
          llFile, llFileManager, mRecyclerView, mTabLayout, mViewPager, tvSearch);
    }
    // getResourceName gives the package-qualified name and throws if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
