/*
 * Settings screen for PDF output: a margin switch, a page-size row that opens
 * PDFPreviewPageSizeActivity, and an orientation row that opens PDFPreviewOrientationDialog. The
 * switch writes its value to PDFConstants as soon as it changes. refreshUI reads page size and
 * orientation back from PDFConstants, and onResume calls it, so the size label is current again
 * after returning from the size screen. The dialog's onConfirm calls refreshUI directly, so the
 * orientation label updates without leaving this screen.
 */
package com.solvodor.scanner.ui.pdf

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.PDFConstants
import com.solvodor.scanner.databinding.ActivityPdfPreviewSettingBinding
import com.solvodor.scanner.ui.xpop.PDFPreviewOrientationDialog
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.utils.showPopup
import com.suke.widget.SwitchButton

class PDFPreviewSettingActivity :
    BaseVBActivity<ActivityPdfPreviewSettingBinding>(),
    SwitchButton.OnCheckedChangeListener {

    override fun initView() {
        mViewBind.switchView.run {
            // The saved value is applied before the listener is attached, so loading the initial
            // state neither saves it again nor logs the blank-margin event.
            setChecked(PDFConstants.instance.getPDFPageMargin())
            setOnCheckedChangeListener(this@PDFPreviewSettingActivity)
        }
        setOnclickNoRepeat(mViewBind.rlLayoutPageSize, mViewBind.rlLayoutOrientation) {
            when (it) {
                //PDF尺寸
                mViewBind.rlLayoutPageSize -> {
                    AppMobclickAgent("Document_scan_PDF_adjustment_size")
                    PDFPreviewPageSizeActivity.actionStart(this)
                }

                //页面方向
                mViewBind.rlLayoutOrientation -> {
                    AppMobclickAgent("Document_scan_PDF_adjustment_direction")
                    showPopup(this, PDFPreviewOrientationDialog(
                        this,
                        object : PDFPreviewOrientationDialog.PDFPreviewOrientationCallbark {
                            override fun onConfirm() {
                                refreshUI()
                            }
                        })
                    )
                }
            }
        }
    }

    /**
     * Logs the screen-open event once per creation; the row taps log their own events separately.
     */
    override fun initData() {
        AppMobclickAgent("Document_scan_PDF_adjustment")
    }

    override fun onResume() {
        super.onResume()
        refreshUI()
    }

    // 刷新页面
    private fun refreshUI() {
        val entity = PDFConstants.instance.getPDFPageSize()
        // Shows the name and the size text separated by two spaces, both read back from the saved
        // setting.
        mViewBind.tvPdfPageSize.text =
            "${entity.sizeName}  ${entity.sizeStr}"
        val entityOrientation = PDFConstants.instance.getPDFPageOrientation()
        mViewBind.tvPdfPageOrientation.text = entityOrientation.nameStr
    }


    /**
     * Each change is saved right away, and the event is logged on every toggle, not only on the
     * final value.
     */
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        AppMobclickAgent("Document_scan_PDF_adjustment_blank")
        PDFConstants.instance.putPDFPageMargin(isChecked)
    }

    companion object {

        fun actionStart(activity: Activity) {
            val intent = Intent(
                activity,
                PDFPreviewSettingActivity::class.java
            )
            ActivityUtils.startActivity(intent)
        }

    }
}
