/*
 * Shows one on/off preference screen picked by the "state" extra, which indexes parallel lists of
 * title, label, description and preference key. initData fills the views from those lists and
 * binds the switch to a boolean stored through SharedPreferencesHelper under the matching key.
 */
package com.solvodor.scanner.ui.setting

import android.app.Activity
import android.content.Intent

import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivitySwitchSettingBinding

/**
 * 设置页面
 */
class SwitchSettingActivity : BaseVBActivity<ActivitySwitchSettingBinding>() {
    /**
     * These values are the "state" indexes and pick the same position in every list below.
     */
    companion object {
        val TAG_AD_SETTING = 0
        val TAG_RECOMMEND_ATION = 1
        val TAG_AREA_RECOMMEND = 2

        /**
         * Sends state as the "state" extra that initData reads back.
         */
        fun actionStart(activity: Activity, state: Int) {
            val intent = Intent(activity, SwitchSettingActivity::class.java)
            intent.putExtra("state", state)
            ActivityUtils.startActivity(activity, intent)
        }

    }

    val mTitles = mutableListOf("广告设置与反馈", "个性化推荐", "地域化推荐","第三方SDK列表")
    val mTvNames = mutableListOf("程序化广告展示", "个性化内容推荐", "地域化内容推荐")
    val mDescriptions = mutableListOf(
        "关闭后,看到的广告数量不变但相关度会降低",
        "开启后将展示个性化推荐内容",
        "开启后获取地理位置信息,将推荐地域化内容"
    )
    /**
     * Positions must line up with mTvNames and mDescriptions. For example, state 2 pairs "地域化内容推荐"
     * with "area_recommend".
     */
    val mKey = mutableListOf("ad_setting", "recommend_ation", "area_recommend")

    override fun initView() {

    }

    override fun initData() {
        // state indexes each list directly, so it must be 0, 1 or 2.
        val state = intent.getIntExtra("state", -1)
        mViewBind.titleBar.setTitle(mTitles[state])
        mViewBind.tvName.text = mTvNames[state]
        mViewBind.tvDescription.text = mDescriptions[state]
        // The checked state is set before the listener is attached, so loading the saved value
        // does not write it back.
        mViewBind.switchView.isChecked = getSwitchState(state)
        mViewBind.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            setSwitchState(state, isChecked)
        }
    }

    private fun getSwitchState(state: Int): Boolean {
        // The default is true, so a setting that was never saved shows as on.
        return SharedPreferencesHelper.get(mKey[state], true) as Boolean
    }

    private fun setSwitchState(state: Int, switchState: Boolean) {
        SharedPreferencesHelper.put(mKey[state], switchState)
    }

}
