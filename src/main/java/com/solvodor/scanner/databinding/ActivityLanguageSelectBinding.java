/*
 * Binds the activity_language_select layout, exposing its root LinearLayout, a RecyclerView and a
 * TitleBarView. inflate creates the view tree and passes it to bind, which resolves both children
 * once and throws if either is missing, so a returned instance never has a null field.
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

public final class ActivityLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityLanguageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned instead of parent; when
    // attachToParent is true the root is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    // If mRecyclerView is found but title_bar is not, id still holds R.id.title_bar when the block
    // is left, and that name ends up in the exception below.
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityLanguageSelectBinding((LinearLayout) rootView, mRecyclerView, titleBar);
    }
    // Reached only through a break; the int ID is converted to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
