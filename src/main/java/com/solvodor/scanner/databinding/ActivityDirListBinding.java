/*
 * Binds the directory-list activity layout to an empty-state LinearLayout, a RecyclerView and a
 * title bar. bind finds them by ID and throws on the first one missing. Both inflate methods
 * inflate activity_dir_list and delegate to bind, and getRoot returns the LinearLayout root.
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

public final class ActivityDirListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout. bind requires a view with ID layout_empty and does not check whether it is
   * visible.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityDirListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_dir_list, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order decides which ID is reported. If layout_empty is missing, id holds
    // R.id.layout_empty at the break, and the other two lookups are skipped.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three views are found. The cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ActivityDirListBinding((LinearLayout) rootView, layoutEmpty, mRecyclerView,
          titleBar);
    }
    // Resolves the missing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
