/*
 * Shows the second intro screen, a before-and-after demo. Pressing and holding ivPhotoSwitch swaps
 * ivPhotoPreview to the unrepaired sample, and releasing it shows the repaired sample again. The
 * confirm button stores a boolean preference flag and then opens CameraActivity. Both touch
 * branches work on the same ivPhotoPreview. The flag is written before the camera is launched.
 */
package com.solvodor.scanner.ui.oldphoto

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import com.blankj.utilcode.util.ActivityUtils
import com.android.library.utils.SharedPreferencesHelper
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityOldPhotoSplash2PreviewBinding
import com.solvodor.scanner.ui.other.CameraActivity
import com.solvodor.scanner.utils.setOnclickNoRepeat

class OldPhotoSplashPreview2Activity : BaseVBActivity<ActivityOldPhotoSplash2PreviewBinding>() {
    companion object {
        fun actionStart(activity: Activity) {
            val intent = Intent(activity, OldPhotoSplashPreview2Activity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initView() {

        mViewBind.apply {
            // 按住显示修复前，松开显示修复后
            ivPhotoSwitch.setOnTouchListener { _, event ->
                when (event.action) {
                    // Moving the finger while held keeps the unrepaired image. Lifting it, or the
                    // gesture being cancelled, restores the repaired one.
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        ivPhotoPreview.setImageResource(R.mipmap.icon_old_photo_preview_unrepair)
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        ivPhotoPreview.setImageResource(R.mipmap.icon_old_photo_preview_repair)
                        true
                    }

                    else -> true
                }
            }
            setOnclickNoRepeat(btnComfirm) {
                when (it) {
                    btnComfirm -> {
                        // Records the "camera_splash_16" key as true, before the camera opens.
                        SharedPreferencesHelper.setBooleanValue("camera_splash_16", true, false)
                        // This screen is not finished, so it stays on the back stack behind the
                        // camera.
                        CameraActivity.actionStart(this@OldPhotoSplashPreview2Activity)
                    }

                }
            }
        }
    }

    /**
     * Nothing to load, because all setup happens in initView.
     */
    override fun initData() {
    }

}
