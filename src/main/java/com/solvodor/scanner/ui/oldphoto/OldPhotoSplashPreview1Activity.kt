/*
 * Shows the first intro screen of the old-photo feature, with the ivDown image sliding left and
 * back in an endless loop. Tapping either ivTake or ivDown opens the second preview screen. The
 * animator is built on first use when initData starts it, and it is cancelled in onDestroy.
 */
package com.solvodor.scanner.ui.oldphoto

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityOldPhotoSplash1PreviewBinding
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.utils.StatusBarColorUtil
import com.jaeger.library.StatusBarUtil

class OldPhotoSplashPreview1Activity : BaseVBActivity<ActivityOldPhotoSplash1PreviewBinding>() {
    companion object {
        fun actionStart(activity: Activity) {
            val intent = Intent(activity, OldPhotoSplashPreview1Activity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Keyframes 0 → -100 → 0 over 2000 ms with linear timing give two 1000 ms legs. Each cycle
     * ends at 0, where the next repeat starts, so the loop has no visible jump.
     */
    private val moveAnimator: ObjectAnimator by lazy {
        val animator = ObjectAnimator.ofFloat(mViewBind.ivDown, "translationX", 0f, -100f, 0f)
        animator.duration = 2000
        animator.repeatCount = ObjectAnimator.INFINITE // 无限循环
        animator.interpolator = LinearInterpolator() // 线性插值器
        animator
    }

    override fun setStatusBar() {
        // Gives the status bar a fixed dark colour, then applies the helper's light mode on top of
        // it.
        StatusBarUtil.setColor(this, Color.parseColor("#191819"), 0)
        StatusBarColorUtil.StatusBarLightMode(this)
    }

    override fun initView() {

        mViewBind.apply {
            // Both views lead to the same next screen. The when in the callback still checks which
            // view was tapped.
            setOnclickNoRepeat(ivTake, ivDown) {
                when (it) {
                    // This screen is not finished, so pressing back returns to it.
                    ivTake, ivDown -> OldPhotoSplashPreview2Activity.actionStart(this@OldPhotoSplashPreview1Activity)
                }
            }
        }
    }

    override fun initData() {
        moveAnimator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite repeat so the animator no longer drives ivDown. Because the property
        // is lazy, reading it here builds the animator if initData never ran.
        moveAnimator.cancel()
    }

}
