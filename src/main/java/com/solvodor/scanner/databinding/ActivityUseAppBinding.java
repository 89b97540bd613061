/*
 * Wraps the activity_use_app layout, exposing its title bar and two text views. inflate creates
 * the tree and passes the root to bind, which finds three views by id in order. bind throws a
 * NullPointerException naming the first missing id and otherwise builds the binding. The root must
 * be a LinearLayout.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.solvodor.scanner.widgets.TitleBarView;

public final class ActivityUseAppBinding implements ViewBinding {
  /**
   * Returned by getRoot, and cast to LinearLayout only when the binding is constructed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAddUse;

  @NonNull
  public final TextView tvDownloadUse;

  /**
   * Private, so construction goes through bind's checks.
   */
  private ActivityUseAppBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
      @NonNull TextView tvAddUse, @NonNull TextView tvDownloadUse) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAddUse = tvAddUse;
    this.tvDownloadUse = tvDownloadUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_use_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every break leaves id naming the lookup that failed. If title_bar is found but tv_add_use is
    // not, the message names tv_add_use and tv_download_use is skipped.
    missingId: {
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_use;
      TextView tvAddUse = rootView.findViewById(id);
      if (tvAddUse == null) {
        break missingId;
      }

      id = R.id.tv_download_use;
      TextView tvDownloadUse = rootView.findViewById(id);
      if (tvDownloadUse == null) {
        break missingId;
      }

      return new ActivityUseAppBinding((LinearLayout) rootView, titleBar, tvAddUse, tvDownloadUse);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
