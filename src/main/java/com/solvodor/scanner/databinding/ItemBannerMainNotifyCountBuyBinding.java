/*
 * Holds the banner text view of the item_banner_main_notify_count_buy layout, along with the
 * layout's root, which is also exposed as rlRoot. bind needs just one lookup, tv_banner_text, and
 * throws naming it if it is absent. inflate builds the layout and passes its root to bind.
 */
package com.solvodor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvodor.scanner.R;

public final class ItemBannerMainNotifyCountBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rlRoot and the private rootView refer to the same object, so a change made through rlRoot also
   * affects the view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBannerText;

  private ItemBannerMainNotifyCountBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvBannerText) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvBannerText = tvBannerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerMainNotifyCountBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerMainNotifyCountBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_main_notify_count_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerMainNotifyCountBuyBinding bind(@NonNull View rootView) {
    // The root view itself is the rl_root layout.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException and
      // never reaches the missing-ID path.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // id is first assigned here and the only break follows, so the throw below can only name
      // tv_banner_text.
      id = R.id.tv_banner_text;
      TextView tvBannerText = (TextView) rootView.findViewById(id);
      if (tvBannerText == null) {
        break missingId;
      }

      return new ItemBannerMainNotifyCountBuyBinding((RelativeLayout) rootView, rlRoot,
          tvBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
