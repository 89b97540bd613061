/*
 * Finds the three views of SyncSettingActivity by id, either in a given root or in the window's
 * decor view, and assigns them to its fields. A missing view or one of the wrong type throws.
 * unbind nulls the fields.
 */
package com.solvodor.scanner.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvodor.scanner.R;
import com.suke.widget.SwitchButton;

public class SyncSettingActivity_ViewBinding implements Unbinder {
  private SyncSettingActivity target;

  public SyncSettingActivity_ViewBinding(SyncSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SyncSettingActivity_ViewBinding(SyncSettingActivity target, View source) {
    this.target = target;

    target.mTvUsedSpace = Utils.findRequiredViewAsType(source, R.id.tv_used_space, "field 'mTvUsedSpace'", TextView.class);
    target.mSwNetworkBtn = Utils.findRequiredViewAsType(source, R.id.sw_network_btn, "field 'mSwNetworkBtn'", SwitchButton.class);
    target.mSwWifiBtn = Utils.findRequiredViewAsType(source, R.id.sw_wifi_btn, "field 'mSwWifiBtn'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SyncSettingActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsedSpace = null;
    target.mSwNetworkBtn = null;
    target.mSwWifiBtn = null;
  }
}
