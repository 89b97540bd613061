/*
 * View binding for the splash layout, whose only bound view is its FrameLayout root. inflate
 * builds the layout unattached, adds it to a parent only when asked, and hands the root to bind.
 * bind casts the root and stores it in both fields.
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

/**
 * Binding for activity_splash. splashContainer is the root itself, so nothing is looked up by
 * ID.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a direct null call gets a named exception
    // here instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // splashContainer and rootView are the same object.
    FrameLayout splashContainer = (FrameLayout) rootView;

    // A root of any view type other than FrameLayout fails this cast with ClassCastException.
    return new ActivitySplashBinding((FrameLayout) rootView, splashContainer);
  }
}
