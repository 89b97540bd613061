/*
 * Binds the activity_payment_web layout, giving direct access to its WebView and its title bar.
 * Creation runs inflate, then bind. bind fails with a NullPointerException naming the first absent
 * ID, so both fields are non-null whenever an object exists.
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
import com.tencent.smtt.sdk.WebView;

public final class ActivityPaymentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the imported SDK WebView rather than android.webkit.WebView, so the view with ID
   * mWebView must be an instance of that class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityPaymentWebBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent may be null only when attachToParent is false, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_payment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWebBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The block ends in return or break; id holds whichever of mWebView or title_bar failed.
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPaymentWebBinding((LinearLayout) rootView, mWebView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
