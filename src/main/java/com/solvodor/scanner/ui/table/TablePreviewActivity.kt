/*
 * Shows a table-result preview screen opened through actionStart. It logs an analytics event when
 * the screen opens and another when the left title-bar action is used. Its confirm button stores a
 * boolean preference flag and then opens the camera screen. initData does no work.
 */
package com.solvodor.scanner.ui.table

import android.app.Activity
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityTablePreviewBinding
import com.solvodor.scanner.ui.other.CameraActivity
import com.solvodor.scanner.utils.AppMobclickAgent
import android.content.Intent

class TablePreviewActivity : BaseVBActivity<ActivityTablePreviewBinding>() {

    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, TablePreviewActivity::class.java))
        }
    }

    /**
     * The title joins the localized camera_execl string with a fixed timestamp literal, so it
     * reads the same on every visit.
     */
    override fun initView() {
        AppMobclickAgent("Form_effect_page")
        // Sample title with a fixed timestamp for the preview
        mViewBind.titleBar.setTitle(
            getString(R.string.camera_execl) + "_2021.04.15  10:14:56"
        )
        mViewBind.btnComfirm.setOnClickListener {
            // The flag is written before the camera screen is launched, and this activity is not
            // finished here, so it stays on the back stack.
            SharedPreferencesHelper.setBooleanValue("camera_splash_14", true, false)
            CameraActivity.actionStart(this)
        }
    }

    override fun initData() {

    }

    override fun clickLeft() {
        super.clickLeft()
        AppMobclickAgent("Form_return")
    }
}
