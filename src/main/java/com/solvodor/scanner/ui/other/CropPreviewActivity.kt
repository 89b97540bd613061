/*
 * Shows the newest entry of App.fileEntityList in a crop view and lets the user move, reset or
 * auto-detect its corner points. On "next", the bitmap is cropped off the main thread, a filter
 * preview may be built, and the new path and points are written back into that same entry.
 * actionStart stores the single and createFilter flags in the companion before launching, so they
 * are in place when the instance reads them. Leaving through the title bar or the reset button
 * removes that entry from the list, while finishing after a save keeps it.
 */
package com.solvodor.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.transition.Transition
import android.view.View
import androidx.lifecycle.rxLifeScope
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityCropPreviewBinding
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.utils.AppFileCacheUtils
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.FilterManagerHolder
import com.solvodor.scanner.utils.StatusBarColorUtil
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.utils.gsonCopy
import com.solvodor.scanner.widgets.TitleBarView
import com.jaeger.library.StatusBarUtil
import com.zhangjie.zjsquare.ScannerZJHelper
import com.zyhd.lib.autocrop.view.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CropPreviewActivity : BaseVBActivity<ActivityCropPreviewBinding>(), CropImageView.MoreTouchEvent {

    companion object {
        val CROPPREVIEW_REQUESTCODE = 523500
        val CROPPREVIEW_RESULTCODE = 523501
        /**
         * Kept in the companion rather than the intent, so the value is shared by every instance
         * and stays as the last actionStart call set it.
         */
        private var isSingle = true
        internal var isCreateFilter = true

        /**
         * Generates Java overloads for the default parameters.
         */
        @JvmOverloads
        fun actionStart(activity: Activity, single: Boolean = true, docId: Long = 0,createFilter: Boolean = true) {
            isSingle = single
            isCreateFilter = createFilter
            val intent = Intent(activity, CropPreviewActivity::class.java)
                .apply {
                    putExtra("docId",docId)
                }
            // Single mode starts without a result; otherwise the caller waits for
            // CROPPREVIEW_RESULTCODE under CROPPREVIEW_REQUESTCODE.
            if (single) {
                ActivityUtils.startActivity(intent)
            } else {
                ActivityUtils.startActivityForResult(activity, intent, CROPPREVIEW_REQUESTCODE)
            }
            activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }

    private var docId = 0L
    /**
     * Bound on first access to the list's last element, so it stays the same object even if more
     * entries are appended later; initData checks for an empty list before touching it, since
     * last() would throw.
     */
    internal val fileData by lazy { App.fileEntityList.last() }
    internal val mFilterManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FilterManagerHolder()
    }
    /**
     * Defaults to true, so any finish not routed through finishActivty(false) drops the last list
     * entry.
     */
    private var isRemovePhoto = true
    internal val ivCropImage: CropImageView by lazy {
        mViewBind.layoutCropImage.mCropImageView
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this@CropPreviewActivity, Color.parseColor("#191819"), 0)
        StatusBarColorUtil.StatusBarLightMode(this@CropPreviewActivity)
    }

    override fun initView() {
        AppMobclickAgent("Document_scan_preview")
        SpanUtils.with(mViewBind.tvDescribe)
            .append(getString(R.string.gallery_crop_hint_1) + " ")
            .appendImage(R.mipmap.icon_crop_preview, SpanUtils.ALIGN_CENTER)
            .append(" " + getString(R.string.gallery_crop_hint_2))
            .create()
        val width = ScreenUtils.getAppScreenWidth()
        val layoutParamsIv = ivCropImage.layoutParams
        // Gives the crop view a 3:4 shape based on screen width, for example 1080 px wide becomes
        // 1440 px high.
        layoutParamsIv.height = (width / 3.0 * 4).toInt()
        ivCropImage.layoutParams = layoutParamsIv
        mViewBind.titleBar.setTitleBarClickListener(object : TitleBarView.TitleBarClickListener {
            override fun leftClick() {
                finishActivty()
            }

            override fun rightClick(v: View) {

            }
        })
        // With no entries the touch callback is not attached; initData then closes the screen.
        if (BeanUtils.isEmpty(App.fileEntityList)) return
        ivCropImage.setMoreTouchEvent(this)

    }

    override fun initEvent() {
        setOnclickNoRepeat(mViewBind.btnNext, mViewBind.tvReset, mViewBind.cbSelect) {
            if (it == mViewBind.btnNext) {
                // Deferred with post so the animation starts after the current layout pass; saving
                // begins at transition start, not when it ends.
                mViewBind.llBottomRoot.post {
                    mViewBind.layoutCropImage.setCropAnimationStart(object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) {
                            nextSave()
                        }

                        override fun onTransitionCancel(transition: Transition) {
                        }

                        override fun onTransitionEnd(transition: Transition) {
                        }

                        override fun onTransitionPause(transition: Transition) {

                        }

                        override fun onTransitionResume(transition: Transition) {

                        }

                    })
                }

            } else if (it == mViewBind.tvReset) {//取消
                AppMobclickAgent("Document_scan_preview_all")
                finishActivty()
            } else if (it == mViewBind.cbSelect) {
                setCorpImagePoints()
            }
        }
    }

    override fun initData() {
        if (BeanUtils.isEmpty(App.fileEntityList)) {
            finishActivty(false)
            return
        }
        docId = intent.getLongExtra("docId",0)
        // The first-use hint stays visible until a save completes and clears the preference.
        if ((SharedPreferencesHelper.get("splash_crop_preview", true)) as Boolean) {
            mViewBind.ivLottieTake.visibility = View.VISIBLE
        }
        // Paths containing this marker only load the inner crop view; other images also feed the
        // layout's own preview.
        if (fileData.filePath.contains("scanner_docs_splash")) {
            val srcBmp = ImageUtils.getBitmap(fileData.filePath)
            ivCropImage.setImageAndPoint(srcBmp)
        } else {
            var srcBmp = ImageUtils.getBitmap(fileData.filePath)
            ivCropImage.setImageAndPoint(srcBmp)
            mViewBind.layoutCropImage.setImageAndPoint(srcBmp)
        }
    }

    override fun onMoreUp(mCropPoints: Array<Point>) {
        mViewBind.cbSelect.isChecked = ivCropImage.isMaxPoints
    }

    /**
     * Marks the entry as auto-detected and stores a gson deep copy of the points, so later edits
     * in the view do not alter the saved set that setCorpImagePoints restores.
     */
    override fun onImageFindPoint() {
        mViewBind.cbSelect.isChecked = ivCropImage.isMaxPoints
        fileData.isAutoPoints = 1
        fileData.autoPoints = ivCropImage.cropPoints.gsonCopy(Array<Point>::class.java)
    }

    internal fun nextSave() {
        if (fileData.filePath.contains("scanner_docs_splash")) {
            AppMobclickAgent("Document_try_continue")
        } else {
            AppMobclickAgent("Document_scan_preview_continue")
        }
        rxLifeScope.launch {
            showCommonSubmitDialog("")
            withContext(Dispatchers.IO) {
                // When the selection covers the whole image, the original file is reused without
                // cropping; otherwise the cropped bitmap is written to a temp file and that path
                // is used.
                var baseFilePath = if (ivCropImage.isMaxPoints) {
                    fileData.filePath
                } else {
                    val bitmap = ScannerZJHelper.cropBitmap(false, ivCropImage.bitmap, ivCropImage.cropPoints)
                    AppFileCacheUtils.saveTempBitmap(bitmap, true)
                }
                if (isCreateFilter){
                    mFilterManager.saveTempPreViewFilter(this@CropPreviewActivity,baseFilePath)
                }
                fileData.apply {
                    // Read before filePath is overwritten on the next line, so it keeps the
                    // pre-crop path.
                    originalFilePath = fileData.filePath
                    filePath = baseFilePath
                    indexPoints = ivCropImage.cropPoints
                }
            }
            // Runs back on the main dispatcher after the IO block, so the view changes below
            // happen on the UI thread.
            dismissCommonSubmiDialog()
            if (mViewBind.ivLottieTake.visibility == View.VISIBLE) {
                mViewBind.ivLottieTake.visibility = View.GONE
                SharedPreferencesHelper.put("splash_crop_preview", false)
            }
            // Both branches finish with false so the now-updated entry stays in the list.
            if (isSingle) {
                CropDetailsActivity.actionStart(this@CropPreviewActivity,docId)
                finishActivty(false)
            } else {
                setResult(CROPPREVIEW_RESULTCODE)
                finishActivty(false)
            }
        }
    }

    /**
     * b decides whether the finish override removes the last list entry.
     */
    fun finishActivty(b: Boolean = true) {
        isRemovePhoto = b
        finish()
    }

    override fun finish() {
        if (isRemovePhoto) {
            // Matches fileData being taken from the list's last element, so the entry being edited
            // is the one removed.
            App.fileEntityList.removeAt(App.fileEntityList.size - 1)
            super.finish()
        } else {
            super.finish()
            // The fade transition is applied only when the entry is kept.
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }


    /**
     * 根据全选框状态设置裁剪点
     */
    internal fun setCorpImagePoints() {
        // Unchecking restores the auto-detected points when they exist, otherwise falls back to
        // the full image.
        if (!mViewBind.cbSelect.isChecked) {//反选
            if (fileData.isAutoPoints == null || fileData.isAutoPoints != 1) {//如果默认是未整张图片识别，则该点击直接按钮恢复整张图片
                ivCropImage.setFullImgCrop()
            } else {//循环之前已有自动识别的边角
                ivCropImage.setCropPoints(fileData.autoPoints.gsonCopy(Array<Point>::class.java))
            }
        } else {
            // Checking selects the whole image, unless it is already fully selected.
            if (ivCropImage.isMaxPoints) return
            ivCropImage.setFullImgCrop()
        }
    }

    override fun onBackPressed() {
        // The base call normally ends in finish(), so the removal decision uses the flag's value
        // at that moment, and this assignment only matters for later finish calls.
        super.onBackPressed()
        isRemovePhoto = true
    }

    override fun onShow() {

    }

    override fun onDismiss() {

    }

    inner class CropPreviewClickProxy {

    }
}
