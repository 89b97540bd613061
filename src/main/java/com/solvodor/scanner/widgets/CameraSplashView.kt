/*
 * Shows a one-time camera guide overlay for a feature type and handles the user's choice on its
 * two buttons. The host sets proxyCall and then calls isVisibleCameraSplash with a type. That
 * method checks the per-type preference "camera_splash_<type>" and the splashRes table, then
 * either shows the overlay and fills its text and buttons, or hides it. All three constructors
 * inflate the same layout and attach the same two click handlers. The handlers read mDocType when
 * clicked, so they act on the type from the latest isVisibleCameraSplash call (0 before any call).
 * Each handler may log an event, open a preview activity or write the preference, then hides the
 * inner root and asks the proxy to dismiss.
 */
package com.solvodor.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.LayoutCameraSplashViewBinding
import com.solvodor.scanner.ui.file.DocsScannerSplashPreviewActivity
import com.solvodor.scanner.ui.oldphoto.OldPhotoSplashPreview1Activity
import com.solvodor.scanner.ui.table.TableSplashPreviewActivity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.setOnDelayClickListener
import me.jessyan.autosize.utils.AutoSizeUtils

/***
 * 相机欢迎页弹出提示
 */
class CameraSplashView : LinearLayout {
    /**
     * Used when the view is built in code; the other two constructors repeat this same setup, so
     * any change to the handlers must be made in all three.
     */
    constructor(context: Context) : super(context) {
        val inflate = View.inflate(context, R.layout.layout_camera_splash_view, this)
        binding = LayoutCameraSplashViewBinding.bind(inflate)
        // Per type: 0 logs and opens the document preview; 1 and 3 log and write the preference;
        // 40 and 50 to 52 only write it; 16 and 14 open their preview screens. Type 4 and any
        // unlisted type do nothing here except hide.
        binding.tvSplashCameraConfirm.setOnDelayClickListener {
            when (mDocType) {
                0 -> {
                    AppMobclickAgent("Document_guide_try")
                    DocsScannerSplashPreviewActivity.actionStart(ActivityUtils.getTopActivity())
                }

                1 -> {
                    AppMobclickAgent("Word_photo_experience")
                    SharedPreferencesHelper.setBooleanValue("camera_splash_$mDocType", true, false)
                }

                40, 50, 51, 52 -> {
                    SharedPreferencesHelper.setBooleanValue("camera_splash_$mDocType", true, false)
                }

                3 -> {
                    AppMobclickAgent("Translation_experience")
                    SharedPreferencesHelper.setBooleanValue("camera_splash_$mDocType", true, false)
                }

                16 -> {
                    OldPhotoSplashPreview1Activity.actionStart(ActivityUtils.getTopActivity())
                }

                14 -> {
                    TableSplashPreviewActivity.actionStart(ActivityUtils.getTopActivity())
                }
            }
            // Only the inner root container is hidden; this view's own visibility stays as
            // isVisibleCameraSplash set it.
            binding.llSplashCameraRoot.visibility = GONE
            proxyCall?.dismissSplash()
        }
        // The second button is made visible only for types 0, 14 and 16, and only 0 and 14 log an
        // event before hiding.
        binding.tvSplashCameraConfirm2.setOnDelayClickListener {
            when (mDocType) {
                0 -> {
                    AppMobclickAgent("Document_scan_experience")
                }

                14 -> {
                    AppMobclickAgent("Form_experience")
                }
            }
            binding.llSplashCameraRoot.visibility = GONE
            proxyCall?.dismissSplash()
        }
    }


    /**
     * The keys decide which types can show a splash at all: for example type 2 has no entry, so
     * isVisibleCameraSplash hides the view and calls dismissSplash.
     */
    val splashRes = mutableMapOf(
        0 to R.mipmap.splash_camera_scan_file_bg,
        1 to R.mipmap.splash_camera_picture_reading_bg,
        3 to R.mipmap.splash_camera_photo_translate_bg,
        16 to R.mipmap.splash_camera_photo_old_repair,
        14 to R.mipmap.splash_camera_table_bg,
        4 to R.mipmap.splash_camera_qr_code_bg,
        40 to R.mipmap.splash_camera_picture_clear_handwriting,
        50 to R.mipmap.splash_camera_img_to_word,
        51 to R.mipmap.splash_camera_img_to_excel,
        52 to R.mipmap.splash_camera_img_to_pdf,
    )

    /**
     * Property initializers run after the super constructor call, so context is already set when
     * these strings load. Entries 50 to 52 are literal text rather than string resources.
     */
    val splashHint = mutableMapOf(
        0 to context.getString(R.string.camera_splash_docs_title),
        1 to context.getString(R.string.camera_splash_ocr_content),
        3 to context.getString(R.string.camera_splash_translate_content),
        16 to context.getString(R.string.camera_splash_old_repair),
        14 to context.getString(R.string.camera_splash_table),
        4 to context.getString(R.string.camera_splash_qr_code),
        40 to context.getString(R.string.camera_splash_clear_handwriting),
        50 to "批量提取图片文字，原格式转成Word",
        51 to "批量识别纸质表格，原格式生成Excel",
        52 to "批量扫描图片，快速生成PDF",
    )


    /**
     * Used when inflated from XML; same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = View.inflate(context, R.layout.layout_camera_splash_view, this)
        binding = LayoutCameraSplashViewBinding.bind(inflate)
        binding.tvSplashCameraConfirm.setOnDelayClickListener {
            when (mDocType) {
                0 -> {
                    AppMobclickAgent("Document_guide_try")
                    DocsScannerSplashPreviewActivity.actionStart(ActivityUtils.getTopActivity())
                }

                1 -> {
                    AppMobclickAgent("Word_photo_experience")
                    SharedPreferencesHelper.setBooleanValue("camera_splash_$mDocType", true, false)
                }

                40, 50, 51, 52 -> {
                    SharedPreferencesHelper.setBooleanValue("camera_splash_$mDocType", true, false)
                }

                3 -> {
                    AppMobclickAgent("Translation_experience")
                    SharedPreferencesHelper.setBooleanValue("camera_splash_$mDocType", true, false)
                }

                16 -> {
                    OldPhotoSplashPreview1Activity.actionStart(ActivityUtils.getTopActivity())
                }

                14 -> {
                    TableSplashPreviewActivity.actionStart(ActivityUtils.getTopActivity())
                }
            }
            binding.llSplashCameraRoot.visibility = GONE
            proxyCall?.dismissSplash()
        }
        binding.tvSplashCameraConfirm2.setOnDelayClickListener {
            when (mDocType) {
                0 -> {
                    AppMobclickAgent("Document_scan_experience")
                }

                14 -> {
                    AppMobclickAgent("Form_experience")
                }
            }
            binding.llSplashCameraRoot.visibility = GONE
            proxyCall?.dismissSplash()
        }
    }

    /**
     * Used with a default style attribute; same setup as the other constructors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflate = View.inflate(context, R.layout.layout_camera_splash_view, this)
        binding = LayoutCameraSplashViewBinding.bind(inflate)
        binding.tvSplashCameraConfirm.setOnDelayClickListener {
            when (mDocType) {
                0 -> {
                    AppMobclickAgent("Document_guide_try")
                    DocsScannerSplashPreviewActivity.actionStart(ActivityUtils.getTopActivity())
                }

                1 -> {
                    AppMobclickAgent("Word_photo_experience")
                    SharedPreferencesHelper.setBooleanValue("camera_splash_$mDocType", true, false)
                }

                40, 50, 51, 52 -> {
                    SharedPreferencesHelper.setBooleanValue("camera_splash_$mDocType", true, false)
                }

                3 -> {
                    AppMobclickAgent("Translation_experience")
                    SharedPreferencesHelper.setBooleanValue("camera_splash_$mDocType", true, false)
                }

                16 -> {
                    OldPhotoSplashPreview1Activity.actionStart(ActivityUtils.getTopActivity())
                }

                14 -> {
                    TableSplashPreviewActivity.actionStart(ActivityUtils.getTopActivity())
                }
            }
            binding.llSplashCameraRoot.visibility = GONE
            proxyCall?.dismissSplash()
        }
        binding.tvSplashCameraConfirm2.setOnDelayClickListener {
            when (mDocType) {
                0 -> {
                    AppMobclickAgent("Document_scan_experience")
                }

                14 -> {
                    AppMobclickAgent("Form_experience")
                }
            }
            binding.llSplashCameraRoot.visibility = GONE
            proxyCall?.dismissSplash()
        }
    }


    /**
     * Host hooks. showSplash is called when the overlay is shown, and dismissSplash is called when
     * it is hidden or skipped.
     */
    interface ProxyCall {
        //显示蒙层和弹窗
        fun showSplash()

        //隐藏蒙层和弹窗
        fun dismissSplash()
    }

    /**
     * Assigned in every constructor before any handler or method reads it.
     */
    lateinit var binding: LayoutCameraSplashViewBinding
    /**
     * Must be set before isVisibleCameraSplash; while it is null, the show and dismiss calls are
     * silently skipped.
     */
    var proxyCall: ProxyCall? = null

    //当前功能类型
    var mDocType: Int = 0

    /**
     * Example: for type 50 with the preference unset, the preference reads as true and a resource
     * exists. The name then gets a leading newline, the confirm button reads try now, and the
     * second button and the no-file image are hidden.
     */
    fun isVisibleCameraSplash(type: Int) {
        //单独显示一个欢迎页
        mDocType = type
        // The default of true means a type never written before shows its splash. The cast fails
        // if the stored value under that key is not a Boolean.
        if (SharedPreferencesHelper.get("camera_splash_$mDocType", true) as Boolean) {
            if (splashRes[mDocType] != null) {
                proxyCall?.showSplash()
                visibility = VISIBLE
                val res = splashRes[mDocType]
                // The resource was checked to be non-null just above, so the forced unwrap holds.
                binding.ivSplashCameraBg.setBackgroundResource(res!!)
                // Each branch sets both the text and the visibility of the optional views, because
                // the same view is reused across types and would otherwise keep values from an
                // earlier type.
                when (mDocType) {
                    0 -> {
                        binding.tvSplashCameraName.text = splashHint[mDocType]
                        binding.tvSplashCameraConfirm.text =
                            context.getString(R.string.camera_splash_phtot_sample)
                        binding.tvSplashCameraConfirm2.visibility = VISIBLE
                        binding.ivSplashCameraNoFile.visibility = VISIBLE
                    }

                    // Unlike types 0 and 16, this branch also sets the second button's label; for
                    // 0 and 16 it keeps whatever text it already had.
                    14 -> {
                        binding.tvSplashCameraName.text = splashHint[mDocType]
                        binding.tvSplashCameraConfirm.text =
                            context.getString(R.string.camera_splash_phtot_sample)
                        binding.tvSplashCameraConfirm2.text =
                            context.getString(R.string.common_try_now)
                        binding.tvSplashCameraConfirm2.visibility = VISIBLE
                        binding.ivSplashCameraNoFile.visibility = VISIBLE
                    }

                    // The leading newline shifts the hint down a line for these three types.
                    50, 51, 52 -> {
                        binding.tvSplashCameraName.text = "\n" + splashHint[mDocType]
                        binding.tvSplashCameraConfirm.text =
                            context.getString(R.string.common_try_now)
                        binding.tvSplashCameraConfirm2.visibility = GONE
                        binding.ivSplashCameraNoFile.visibility = GONE
                    }


                    16 -> {
                        binding.tvSplashCameraName.text = splashHint[mDocType]
                        binding.tvSplashCameraConfirm.text = context.getString(R.string.camera_splash_phtot_sample)
                        binding.tvSplashCameraConfirm2.visibility = VISIBLE
                        binding.ivSplashCameraNoFile.visibility = VISIBLE
                    }

                    else -> {
                        binding.tvSplashCameraName.text = splashHint[mDocType]
                        binding.tvSplashCameraConfirm.text =
                            context.getString(R.string.common_try_now)
                        binding.tvSplashCameraConfirm2.visibility = GONE
                        binding.ivSplashCameraNoFile.visibility = GONE
                    }
                }
            } else {
                // A type with no background resource is treated the same as one already marked in
                // preferences.
                visibility = GONE
                proxyCall?.dismissSplash()
            }
        } else {
            // Reached when the preference for this type reads false.
            visibility = GONE
            proxyCall?.dismissSplash()
        }
    }

    /**
     * The cast needs the view's current params to be LinearLayout.LayoutParams, which LayoutParams
     * resolves to here. All four margins are replaced, so existing left, right and bottom margins
     * become 0; top is in dp and is converted with AutoSizeUtils, for example 10f becomes 10 dp in
     * pixels.
     */
    fun setLayoutMargins(view: View, top: Float) {
        // 获取 LinearLayout 的布局参数
        val layoutParams = view.layoutParams as LayoutParams

        // 转换 dp 到 px
        val pxValue = AutoSizeUtils.dp2px(context, top)

        // 设置上边距
        layoutParams.setMargins(0, pxValue, 0, 0)  // 仅设置上边距，其他边距为0

        // 应用修改后的布局参数
        view.layoutParams = layoutParams
    }

    /**
     * Hides only the inner root. Unlike the button handlers, it does not call
     * proxyCall.dismissSplash, so the host's mask stays as it was.
     */
    fun setGoneSplash() {
        if (binding.llSplashCameraRoot.visibility == VISIBLE) {
            binding.llSplashCameraRoot.visibility = GONE
        }
    }
}
