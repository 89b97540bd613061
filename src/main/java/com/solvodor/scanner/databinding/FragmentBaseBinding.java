/*
 * Binds the fragment_base layout, whose FrameLayout root holds one required child FrameLayout,
 * viewContent; inflate builds the tree and bind checks for that child, throwing
 * NullPointerException with its resource name if it is absent.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Both arguments are FrameLayouts, so swapping them would still compile; keep rootView first.
   */
  private FragmentBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps root as the layout's own
    // FrameLayout, which bind casts.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_content;
      // Searches the root and its descendants; if more than one view carries this id, the first
      // match found is used.
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      return new FragmentBaseBinding((FrameLayout) rootView, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
