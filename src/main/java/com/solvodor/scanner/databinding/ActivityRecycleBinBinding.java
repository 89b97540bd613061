/*
 * Binds R.layout.activity_recycle_bin, whose LinearLayout root must contain four views:
 * layoutEmpty, rlList, srlRefresh and titleBar. inflate creates the tree and passes it to bind,
 * which resolves each id once and constructs the object only if all four are present, throwing on
 * the first that is not.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRecycleBinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private ActivityRecycleBinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rlList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rlList = rlList;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets one path serve both a null parent and a given one; in the
    // latter case addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleBinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The label shares its name with the local String declared after the block; they do not clash
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // SmartRefreshLayout comes from an external library; the assignment throws
      // ClassCastException if the view under srl_refresh is of another class.
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityRecycleBinBinding((LinearLayout) rootView, layoutEmpty, rlList,
          srlRefresh, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
