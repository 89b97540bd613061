/*
 * Binds the activity_file_converter layout to its RecyclerView and TitleBarView. inflate builds
 * the tree and calls bind. bind finds both views by ID and returns a binding only when both exist;
 * otherwise it throws, naming the missing ID.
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

public final class ActivityFileConverterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private so that only bind, after both lookups succeed, can create a binding.
   */
  private ActivityFileConverterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlList, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is bound; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_file_converter, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileConverterBinding bind(@NonNull View rootView) {
    // Left holding the failed ID when a lookup breaks out, so the message reports it.
    int id;
    missingId: {
      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a LinearLayout.
      return new ActivityFileConverterBinding((LinearLayout) rootView, rlList, titleBar);
    }
    // If rl_list is absent, the message ends in id/rl_list, because that lookup runs before
    // title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
