/*
 * Holds typed references to the two required child views of the activity_web_url layout, one a
 * LinearLayout container and one a TitleBarView. inflate parses the layout and optionally adds it
 * to a parent. bind then looks up ll_url_root and then title_bar, failing with a
 * NullPointerException on the first one it cannot find.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityWebUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUrlRoot;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityWebUrlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUrlRoot,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.llUrlRoot = llUrlRoot;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_url, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView; the
    // one-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebUrlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error reports when both views are absent: ll_url_root,
      // since it is checked first.
      id = R.id.ll_url_root;
      LinearLayout llUrlRoot = rootView.findViewById(id);
      if (llUrlRoot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityWebUrlBinding((LinearLayout) rootView, llUrlRoot, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
