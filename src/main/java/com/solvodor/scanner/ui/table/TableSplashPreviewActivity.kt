/*
 * Shows an intro screen with a dark status bar and an arrow image that slides back and forth
 * without stopping. Tapping either the take image or the arrow opens the table preview screen. The
 * animator is created lazily, started in initData and cancelled when the activity is destroyed.
 */
package com.solvodor.scanner.ui.table

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityTableSplashPreviewBinding
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.utils.StatusBarColorUtil
import com.jaeger.library.StatusBarUtil

class TableSplashPreviewActivity : BaseVBActivity<ActivityTableSplashPreviewBinding>() {

    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, TableSplashPreviewActivity::class.java))
        }
    }

    /**
     * Built on first access, after the view binding exists. It moves ivDown 100 pixels left and
     * back over 2000 ms at constant speed and repeats without end.
     */
    private val moveAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(mViewBind.ivDown, "translationX", 0f, -100f, 0f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#191819"), 0)
        StatusBarColorUtil.StatusBarLightMode(this)
    }

    override fun initView() {
        // Both views lead to the same place, so one branch covers both of them.
        setOnclickNoRepeat(mViewBind.ivTake, mViewBind.ivDown) {
            when (it) {
                mViewBind.ivTake,
                mViewBind.ivDown -> TablePreviewActivity.actionStart(this)
            }
        }
    }

    override fun initData() {
        moveAnimator.start()
    }

    /**
     * onDestroy reads the lazy animator, so the animator is created here if initData never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the infinite animation once the screen is gone; without it the animator
        // would keep driving ivDown.
        moveAnimator.cancel()
    }
}
