/*
 * Lets the user toggle two sync options and shows used versus total storage. Both flags are read
 * from SharedPreferences under wifi_auto_syn and network_SYN, defaulting to false, when the
 * activity object is created. initView copies them onto the switches, and onCheckedChanged writes
 * each change back under the same key.
 */
package com.solvodor.scanner.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.android.library.utils.SharedPreferencesHelper;
import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseActivity;
import com.solvodor.scanner.common.UserModeConfig;
import com.suke.widget.SwitchButton;

public class SyncSettingActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener{

    @BindView(R.id.tv_used_space)
    TextView mTvUsedSpace;
    @BindView(R.id.sw_network_btn)
    SwitchButton mSwNetworkBtn;
    @BindView(R.id.sw_wifi_btn)
    SwitchButton mSwWifiBtn;

    /**
     * These keys must match the ones written in onCheckedChanged, or a toggle would not show up
     * the next time this screen opens.
     */
    private boolean WIFI_AUTO_SYN = (boolean) SharedPreferencesHelper.get("wifi_auto_syn", false);
    private boolean NETWORK_SYN = (boolean) SharedPreferencesHelper.get("network_SYN", false);

    public static void actionStart(Activity ac) {
        Intent it = new Intent(ac, SyncSettingActivity.class);
        ac.startActivity(it);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sync_setting;
    }

    @Override
    protected void initView() {
        // The listeners are attached only after the initial setChecked calls, so restoring the
        // saved state does not write it back.
        mSwNetworkBtn.setChecked(NETWORK_SYN);
        mSwWifiBtn.setChecked(WIFI_AUTO_SYN);
        mSwNetworkBtn.setOnCheckedChangeListener(this);
        mSwWifiBtn.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        UserModeConfig util = UserModeConfig.getInstance();
        // The label is set only when both values are non-empty: used "200" and capacity "1000"
        // give "200/1000"; otherwise the text from the layout stays.
        if (!TextUtils.isEmpty(util.getUsedCapacity()) && !TextUtils.isEmpty(util.getCapacity())) {
           mTvUsedSpace.setText(util.getUsedCapacity() + "/" + util.getCapacity());
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // One listener serves both switches, so the view argument decides which flag and key are
        // updated.
        if (view == mSwNetworkBtn) {
            NETWORK_SYN = isChecked;
            SharedPreferencesHelper.put("network_SYN", isChecked);
        } else if (view ==  mSwWifiBtn) {
            WIFI_AUTO_SYN = isChecked;
            SharedPreferencesHelper.put("wifi_auto_syn", isChecked);
        }

    }
}
