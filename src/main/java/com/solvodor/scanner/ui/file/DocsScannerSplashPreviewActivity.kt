/*
 * Preview screen for document scanning that lets the user try the flow on a bundled sample image.
 * A tap saves the sample bitmap to a temporary cache file. It then replaces the shared
 * App.fileEntityList with a single entity marked for auto-crop, opens CropPreviewActivity and
 * closes itself.
 */
package com.solvodor.scanner.ui.file

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityDocsScannerSplashPreviewBinding
import com.solvodor.scanner.ui.other.CropPreviewActivity
import com.solvodor.scanner.utils.AppFileCacheUtils
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.clickNoRepeat
import com.solvodor.scanner.utils.createTempImgEntity
import com.solvodor.scanner.utils.StatusBarColorUtil
import com.jaeger.library.StatusBarUtil

/**
 * desc   : 文档扫描图片预览页面
 */
class DocsScannerSplashPreviewActivity : BaseVBActivity<ActivityDocsScannerSplashPreviewBinding>() {
    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, DocsScannerSplashPreviewActivity::class.java))
        }
    }

    /**
     * 设置系统栏颜色
     */
    override fun setStatusBar() {
        // Fills the status bar with a dark colour at alpha 0, then sets light-mode icons.
        StatusBarUtil.setColor(this, Color.parseColor("#191819"), 0)
        StatusBarColorUtil.StatusBarLightMode(this)
    }

    override fun initView() {
        mViewBind.ivLottieTake.clickNoRepeat {
            AppMobclickAgent("Document_try_photo")
            // Writes the bundled sample into the app cache under the name "scanner_docs_splash",
            // and the returned path feeds the entity below.
            var imgPath = AppFileCacheUtils.saveTempBitmap(ImageUtils.getBitmap(R.mipmap.icon_docs_scanner_splash_sample), "scanner_docs_splash", false)
            // Clearing first leaves the sample as the only entry, so the size passed below is 0.
            App.fileEntityList.clear()
            // isAutoCrop is set before the entity is added, so CropPreviewActivity finds it
            // already flagged.
            createTempImgEntity(imgPath, 0, App.fileEntityList.size).apply { isAutoCrop = true }.run {
                App.fileEntityList.add(this)
            }
            CropPreviewActivity.actionStart(this)
            // Finishing here means going back from the crop screen does not return to this
            // preview.
            finish()
        }
    }

    override fun initData() {

    }
}
