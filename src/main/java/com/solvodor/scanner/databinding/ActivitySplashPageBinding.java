/*
 * View binding for the splash page layout: a banner, a next button and two text views under a
 * LinearLayout root. bind looks them up in the order banner_view, btn_next, tv_details, tv_name
 * and stops at the first one absent. inflate creates the view tree unattached, attaches it only
 * when asked, then binds it.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_splash_page: the guide banner, its two texts and the next button.
 */
public final class ActivitySplashPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  private ActivitySplashPageBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull Button btnNext, @NonNull TextView tvDetails, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnNext = btnNext;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent: no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_view;
      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root, not only as direct children.
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivitySplashPageBinding((LinearLayout) rootView, bannerView, btnNext, tvDetails,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to the package-qualified resource name. For example, a
    // missing tv_name is reported under its full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
