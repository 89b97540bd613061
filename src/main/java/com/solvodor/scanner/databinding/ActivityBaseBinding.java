/*
 * Builds the activity_base view tree and wraps it in a binding whose one required child is the
 * view_content frame. inflate creates the tree and passes its root to bind. bind looks that child
 * up and either returns the binding or throws a NullPointerException carrying the child's resource
 * name.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewContent;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root rather than the parent;
    // attaching, when asked for, is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_content;
      // findViewById searches the given root and its descendants. The assignment casts the result
      // to FrameLayout, so a view with this id of another class fails with a ClassCastException
      // instead of reaching the null check.
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBaseBinding((LinearLayout) rootView, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
