/*
 * Binds the activity_sync_setting layout to typed fields. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind, which looks up each required child by
 * id and then calls the private constructor. Since bind is the only caller of that constructor and
 * throws before reaching it when a lookup fails, every public field of a built instance is
 * non-null.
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
import com.suke.widget.SwitchButton;

public final class ActivitySyncSettingBinding implements ViewBinding {
  /**
   * Root handed to bind; bind casts it to LinearLayout, so a layout whose top element is another
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the imported third-party SwitchButton, so the element with id sw_network_btn must be
   * that class or a subclass or the cast in bind fails.
   */
  @NonNull
  public final SwitchButton swNetworkBtn;

  @NonNull
  public final SwitchButton swWifiBtn;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvUsedSpace;

  private ActivitySyncSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton swNetworkBtn, @NonNull SwitchButton swWifiBtn,
      @NonNull TitleBarView titleBar, @NonNull TextView tvUsedSpace) {
    this.rootView = rootView;
    this.swNetworkBtn = swNetworkBtn;
    this.swWifiBtn = swWifiBtn;
    this.titleBar = titleBar;
    this.tvUsedSpace = tvUsedSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach stays
    // false and the view is added below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sync_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sw_network_btn;
      SwitchButton swNetworkBtn = (SwitchButton) rootView.findViewById(id);
      if (swNetworkBtn == null) {
        break missingId;
      }

      id = R.id.sw_wifi_btn;
      SwitchButton swWifiBtn = (SwitchButton) rootView.findViewById(id);
      if (swWifiBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = (TitleBarView) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_used_space;
      TextView tvUsedSpace = (TextView) rootView.findViewById(id);
      if (tvUsedSpace == null) {
        break missingId;
      }

      return new ActivitySyncSettingBinding((LinearLayout) rootView, swNetworkBtn, swWifiBtn,
          titleBar, tvUsedSpace);
    }
    // Reached only through a break; e.g. if sw_network_btn is found but sw_wifi_btn is not, id
    // still holds R.id.sw_wifi_btn, so the message ends in id/sw_wifi_btn. Only the first missing
    // view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
