/*
 * Shows the images from App.fileEntityList as a swipeable banner and lets the user either rotate
 * all of them or turn them into a document of the type given in the launch intent. Confirming
 * checks VIP status and asks for a name. It then posts an EventBus message with the image paths,
 * the chosen name and the type, and shows a conversion dialog. The result comes back later through
 * ConverterEventLiveData's docEntity, which initObserver handles by showing either a failure toast
 * or a completion dialog. Closing any of these dialogs finishes CameraActivity and this screen,
 * and the title tracks the banner page as "n/total".
 */
package com.solvodor.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.rxLifeScope
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.ImgBannerImageAdapter
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.common.LanguageActivityManager
import com.solvodor.scanner.databinding.ActivityImageToFilePreviewBinding
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.entity.ImageToFileEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.home.HomeContract
import com.solvodor.scanner.presenter.home.HomePresenter
import com.solvodor.scanner.ui.xpop.ConversionCompleteDialog
import com.solvodor.scanner.ui.xpop.FileConversionDialog
import com.solvodor.scanner.ui.xpop.ShareReNameDioalg
import com.solvodor.scanner.utils.AppFileCacheUtils
import com.solvodor.scanner.utils.checkUserVip
import com.solvodor.scanner.utils.openFile
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.utils.shareFile
import com.solvodor.scanner.utils.showPopup
import com.solvodor.scanner.viewmodel.ConverterEventLiveData
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 类描述 图片文档预览页面
 */
class ImageToFilePreviewActivity : BaseVBActivity<ActivityImageToFilePreviewBinding>(),
    HomeContract.ImageToFileView {

    companion object {
        /**
         * @param activity 启动Activty的上下文
         */
        fun actionStart(activity: Activity = ActivityUtils.getTopActivity(), type: Int) {
            // The type extra is read back lazily by mType.
            val intent = Intent(activity, ImageToFilePreviewActivity::class.java)
            intent.putExtra("type", type)
            ActivityUtils.startActivity(intent)
        }
    }

    private var mPresenter: HomeContract.Presenter? = null

    //生成文件类型
    private val mType by lazy {
        // 50, 51 and 52 choose Word, Excel and PDF in getDocName, getIconType and getTypeStr. A
        // missing extra gives -1, which falls back to Word for the name and icon but gives an
        // empty button label.
        intent.getIntExtra("type", -1)
    }

    //图片集合数据
    private val mData by lazy {
        // Rotation writes new filePath values onto these entries, and confirming reads them back,
        // so both work on whatever App.fileEntityList returns.
        App.fileEntityList
    }

    //图片适配器
    private val mImageAdapter by lazy {
        ImgBannerImageAdapter(mData)
    }

    //转化中弹窗
    private var mFileConversionDialog: FileConversionDialog? = null

    override fun initView() {
        // The instance is not stored here; mPresenter is set only if setPresenter is called.
        HomePresenter(this)
        // The title starts on page one, so three images show "1/3".
        mViewBind.titleBar.setTitle("1/${mData.size}")
        mViewBind.btnConfirm.text = getTypeStr()
        mViewBind.banner.setAdapter(mImageAdapter)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Banner positions start at zero, so the second of three pages shows "2/3".
                    mViewBind.titleBar.setTitle("${position + 1}/${mData.size}")
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }).addBannerLifecycleObserver(this)
        //限制重复点击
        arrayOf<View>(mViewBind.btnConfirm, mViewBind.btnRotate).setOnclickNoRepeat {
            when (it) {
                //生成并预览
                mViewBind.btnConfirm -> {
                    // Users who are not VIP are sent to the purchase screen, and no rename dialog
                    // opens.
                    if (!checkUserVip(false)) {
                        LanguageActivityManager.buyVipActivityStart(this)
                        return@setOnclickNoRepeat
                    }
                    this.showPopup(
                        ShareReNameDioalg(this, getDocName(), mType) {
                            // This screen does not run the conversion itself; it hands the job off
                            // by event and then waits for docEntity.
                            EventBus.getDefault()
                                .post(
                                    EventMessage(
                                        Constants.EventCode.MAIN_UPDATA_IMG_FILE_TO_FILE,
                                        ImageToFileEntity(
                                            mData.map { it.filePath }.toMutableList(), it, mType
                                        )
                                    )
                                )
                            //展示转写中拦截dialog
                            this.showPopup(getConversionDialog(), false)
                        }
                    )
                }
                //旋转全部图片
                mViewBind.btnRotate -> {
                    // The first lambda does the work and the second handles errors; both close the
                    // progress dialog.
                    rxLifeScope.launch(
                        {
                            showCommonSubmitDialog("")
                            // Decoding, rotating and saving run on the IO dispatcher, and the
                            // adapter refresh runs after returning from it.
                            withContext(Dispatchers.IO) {
                                mData.forEach {
                                    val bitmap: Bitmap = ImageUtils.getBitmap(it.filePath)
                                    // Each entry is rotated 90 degrees around its centre, and true
                                    // recycles the decoded source bitmap. Because the saved file
                                    // replaces the path, repeated presses add up: four presses
                                    // bring the images back to 0 degrees.
                                    val rotateResImg =
                                        ImageUtils.rotate(
                                            bitmap,
                                            90,
                                            bitmap.width.toFloat() / 2,
                                            bitmap.height.toFloat() / 2,
                                            true
                                        )
                                    // Later rotations and the conversion read this new temporary
                                    // file instead of the previous one.
                                    it.filePath = AppFileCacheUtils.saveTempBitmap(rotateResImg, true)
                                }
                            }
                            dismissCommonSubmiDialog()
                            //刷新适配器
                            mImageAdapter.notifyDataSetChanged()
                        }, {
                            // If one image fails, entries handled before it keep their rotated
                            // paths, and the adapter is not refreshed.
                            dismissCommonSubmiDialog()
                        }
                    )
                }
            }
        }
    }

    override fun initObserver() {
        // Any result clears the conversion dialog first, whether it succeeded or not.
        ConverterEventLiveData.getInstance().docEntity.observe(this, Observer {
            //关闭转换中dialog
            mFileConversionDialog?.dismiss()
            // A type of -1 marks a failed conversion, and the user stays on this screen.
            when (it.type) {
                -1 -> {
                    ToastHelper.showDefaultToast("文件转换失败，从重新尝试")
                }
                else -> {
                    //展示转换结果dialog
                    showPopup(this, ConversionCompleteDialog(this, it, object :
                        ConversionCompleteDialog.ProxyClick {
                        //分享文件
                        override fun onShare() {
                            // Sharing and opening use only the first file of the result.
                            this@ImageToFilePreviewActivity.shareFile(it.files[0].filePath)
                        }

                        //打开文件
                        override fun onOppen() {
                            this@ImageToFilePreviewActivity.openFile(it.files[0].filePath)
                        }

                        override fun onClose() {

                        }

                    }), object : SimpleCallback() {
                        // However the completion dialog is dismissed, the camera screen and this
                        // screen both close.
                        override fun onDismiss(popupView: BasePopupView) {
                            //关闭相机界面
                            ActivityUtils.finishActivity(CameraActivity::class.java)
                            //关闭当前界面
                            finish()
                        }
                    })
                }
            }
        })
    }

    //文件转换dialog
    private fun getConversionDialog(): FileConversionDialog {
        // Closing the old dialog before replacing the reference keeps a dialog from being left on
        // screen with nothing pointing to it.
        mFileConversionDialog?.dismiss()
        mFileConversionDialog = FileConversionDialog(
            this,
            getIconType(),
            0,
            object : FileConversionDialog.ProxyClick {
                // Cancel and confirm do the same thing: close the dialog, CameraActivity and this
                // screen.
                override fun onCancel() {
                    mFileConversionDialog?.dismiss()
                    //关闭相机界面
                    ActivityUtils.finishActivity(CameraActivity::class.java)
                    //关闭当前界面
                    finish()
                }

                override fun onConfirm() {
                    mFileConversionDialog?.dismiss()
                    //关闭相机界面
                    ActivityUtils.finishActivity(CameraActivity::class.java)
                    //关闭当前界面
                    finish()
                }
            })
        // The field was assigned just above, so the non-null assertion holds.
        return mFileConversionDialog!!
    }

    /**
     * 根据类型获取新docName
     */
    private fun getDocName(): String {
        LogUtils.a(mType)
        // The name is the localized label, an underscore, and the current time formatted with
        // TimeUtils' default pattern. An unknown type falls back to the Word label.
        val docName = when (mType) {
            50 -> getString(R.string.common_application_img_to_word) + "_" + TimeUtils.millis2String(
                System.currentTimeMillis()
            )
            51 -> getString(R.string.common_application_img_to_excel) + "_" + TimeUtils.millis2String(
                System.currentTimeMillis()
            )
            52 -> getString(R.string.common_application_img_to_pdf) + "_" + TimeUtils.millis2String(
                System.currentTimeMillis()
            )
            else -> getString(R.string.common_application_img_to_word) + "_" + TimeUtils.millis2String(
                System.currentTimeMillis()
            )
        }
        return docName
    }

    /**
     * 根据类型获取icon类型
     */
    private fun getIconType(): String {
        // The returned key is passed to FileConversionDialog; unknown types use the Word key.
        return when (mType) {
            50 -> "application_img_to_word"
            51 -> "application_img_to_excel"
            52 -> "application_img_to_pdf"
            else -> "application_img_to_word"
        }
    }

    private fun getTypeStr(): String {
        // This is the confirm button label; any other type leaves the button blank.
        return when (mType) {
            50 -> "生成Word"
            51 -> "生成Execl"
            52 -> "生成PDF"
            else -> ""
        }
    }

    override fun initData() {
    }

    override fun setPresenter(presenter: HomeContract.Presenter) {
        mPresenter = presenter
    }

    override fun setErrorMessage(errorMessage: ErrorMessage?) {
        // The progress dialog is closed here too, so an error during rotation or conversion does
        // not leave the screen blocked.
        handleErrorAction(errorMessage)
        dismissCommonSubmiDialog()
        mFileConversionDialog?.apply {
            // The dialog is only dismissed when it is showing, and the null-safe call skips this
            // when no conversion dialog was ever created.
            if (this.isShow()) {
                dismiss()
            }
        }
    }
}
