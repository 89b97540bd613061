/*
 * Shows a bottom popup for a file conversion with source and target format icons, a
 * remaining-count line, a progress text and cancel and confirm buttons. onCreate runs initView,
 * which fills the count line and calls setUI to pick icons from the type string, and then
 * initData, which wires the two buttons. Each button reports to the ProxyClick and then dismisses
 * the popup. Progress is pushed in from outside through setProgress.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import com.android.library.image.GlideUtil
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPdfConversionBinding
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.checkUserVip
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.BottomPopupView

class FileConversionDialog(
    context: Context,
    var type: String,
    var count: Int,
    var proxyClick: ProxyClick
) :
    BottomPopupView(context) {

    val mViewBind: DialogPdfConversionBinding by lazy { DialogPdfConversionBinding.bind(popupImplView) }
    /**
     * The three icon lists share one index per format, so they must keep the same order and
     * length; index 4 is the pdf image in each.
     */
    private val mSmallIcons = arrayListOf<Int>(
        R.mipmap.ic_word_small,
        R.mipmap.ic_excel_small,
        R.mipmap.ic_lpic_small,
        R.mipmap.ic_pic_small,
        R.mipmap.ic_pdf_small,
        R.mipmap.ic_ppt_small,
        R.mipmap.ic_scan_small
    )
    private val mInIcons = arrayListOf<Int>(
        R.mipmap.ic_word_in,
        R.mipmap.ic_excel_in,
        R.mipmap.ic_lpic_in,
        R.mipmap.ic_pic_in,
        R.mipmap.ic_pdf_in,
        R.mipmap.ic_ppt_in,
        R.mipmap.ic_scan_in
    )

    private val mBigIcons = arrayListOf<Int>(
        R.mipmap.ic_word_big,
        R.mipmap.ic_excel_big,
        R.mipmap.ic_lpic_big,
        R.mipmap.ic_pic_big,
        R.mipmap.ic_pdf_big,
        R.mipmap.ic_ppt_big,
        R.mipmap.ic_scan_big
    )


    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    /**
     * Members see a fixed text, while others see count minus one through the format string, so a
     * count of 3 shows 2 and any count of 0 or below shows 0.
     */
    fun initView() {
        //是否vip
        mViewBind.tvTransformationNum.text =
            if (checkUserVip(false)) {
                //vip权限
                "剩余转换次数:会员免费使用"
            } else {
                //普通权限
                String.format(
                    context.getString(R.string.common_conversion_format_num),
                    if (count > 0) count - 1 else 0
                )
            }
        setUI()
    }

    fun initData() {

        AppMobclickAgent("Conversion_popups")
        mViewBind.run {
            // One handler serves both buttons and tells them apart by identity; the ProxyClick
            // call runs before dismiss, so the caller acts while the popup is still showing.
            setOnclickNoRepeat(arrayOf(tvTransformationCancel, tvTransformationComplete)) {
                if (it == tvTransformationCancel) {
                    AppMobclickAgent("Conversion_cancel")
                    proxyClick.onCancel()
                    dismiss()
                } else if (it == tvTransformationComplete) {
                    AppMobclickAgent("Conversion_remind")
                    proxyClick.onConfirm()
                    dismiss()
                }
            }
        }
    }


    // smallType: index of the left (source) icons, bigType: index of the right (target) icons
    private fun setUI() {
        // Both indexes start at 0, so a type not listed below shows the word icons on both sides.
        // For example, application_pdf_to_ppt sets 4 and 5, giving pdf icons on the left and ppt
        // icons on the right.
        var smallType = 0

        var bigType = 0

        when (type) {
            "application_word_to_pdf" -> {
                smallType = 0
                bigType = 4
            }

            "application_pdf_to_word" -> {
                smallType = 4
                bigType = 0
            }

            "application_pdf_to_ppt" -> {
                smallType = 4
                bigType = 5
            }

            "application_pdf_to_long_chart" -> {
                smallType = 4
                bigType = 2
            }

            "application_pdf_to_excel" -> {
                smallType = 4
                bigType = 1
            }

            "application_pdf_to_img" -> {
                smallType = 4
                bigType = 3
            }

            "application_img_to_word" -> {
                smallType = 3
                bigType = 0
            }

            "application_img_to_excel" -> {
                smallType = 3
                bigType = 1
            }

            "application_img_to_pdf" -> {
                smallType = 3
                bigType = 4
            }
        }

        // Each side takes its small, in and big images from one index, so all three views on a
        // side show the same format.
        mViewBind.ivLeftSmall.setImageResource(mSmallIcons[smallType])
        mViewBind.ivLeftIn.setImageResource(mInIcons[smallType])
        mViewBind.ivLeftBig.setImageResource(mBigIcons[smallType])
        mViewBind.ivRightSmall.setImageResource(mSmallIcons[bigType])
        mViewBind.ivRightIn.setImageResource(mInIcons[bigType])
        mViewBind.ivRightBig.setImageResource(mBigIcons[bigType])
        GlideUtil.loadLocalImage(context, R.drawable.convert_animation, mViewBind.ivConvertAnimation)
    }

    /**
     * Writes the value as given followed by a percent sign, so 45 becomes 45%, with no clamping to
     * the range 0 to 100.
     */
    fun setProgress(dialogProgress: Int) {
        mViewBind.tvTransformationProgress.text = "${dialogProgress}%"
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pdf_conversion
    }

    interface ProxyClick {
        fun onCancel()
        fun onConfirm()
    }
}
