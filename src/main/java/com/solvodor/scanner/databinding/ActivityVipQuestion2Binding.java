/*
 * Wraps the activity_vip_question2 layout, exposing a RecyclerView and a TitleBar from the
 * com.hjq.bar library, found under the id title. inflate builds the tree and passes the root to
 * bind. bind finds both views and throws a NullPointerException naming the first missing id, and
 * the root must be a LinearLayout.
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
import com.hjq.bar.TitleBar;

public final class ActivityVipQuestion2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvList;

  /**
   * Found under the id title and typed as the library TitleBar, not the app's TitleBarView.
   */
  @NonNull
  public final TitleBar title;

  /**
   * Private, so construction passes through bind's checks.
   */
  private ActivityVipQuestion2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvList, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.rlvList = rlvList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching on request calls addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_vip_question2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipQuestion2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // rlv_list is checked first, so if both views are missing the message names rlv_list.
    missingId: {
      id = R.id.rlv_list;
      RecyclerView rlvList = rootView.findViewById(id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityVipQuestion2Binding((LinearLayout) rootView, rlvList, title);
    }
    // Turns the missing numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
