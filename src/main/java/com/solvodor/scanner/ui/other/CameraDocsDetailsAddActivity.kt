/*
 * Adds pages to a document from the camera or the photo album, collecting them in the shared
 * App.fileEntityList. A photo taken by CameraView is saved to a temp file and added to the list,
 * then CropPreviewActivity is opened. Album picks are copied and added the same way, then
 * CropDetailsActivity is opened. When the crop preview comes back with its own result code, a
 * shrink animation plays and the thumbnail and count are refreshed. The list holds at most nine
 * images, is cleared when the screen is built and destroyed, and while it is not empty leaving the
 * screen first asks for confirmation.
 */
package com.solvodor.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.library.image.IAskImageLoader
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseActivity
import com.solvodor.scanner.common.AppMobclickAgent
import com.solvodor.scanner.databinding.ActivityCameraPhotoBinding
import com.solvodor.scanner.utils.AppFileCacheUtils
import com.solvodor.scanner.utils.BitmapUtils
import com.solvodor.scanner.utils.StatusBarColorUtil
import com.solvodor.scanner.utils.createTempImgEntity
import com.solvodor.scanner.utils.openPictureSelector
import com.solvodor.scanner.utils.setOnDelayClickListener
import com.solvodor.scanner.utils.showPopup
import com.solvodor.scanner.widgets.TitleBarView
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog
import com.jaeger.library.StatusBarUtil
import com.luck.picture.lib2.PictureSelector
import com.luck.picture.lib2.entity.LocalMedia
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Preview

import java.io.File
import java.io.FileOutputStream

/**
 * 相机拍摄相片
 */
class CameraDocsDetailsAddActivity : BaseActivity<ActivityCameraPhotoBinding>(),
    TitleBarView.TitleBarClickListener {
    /**
     * Picks the album picker mode: 1 when true, 2 when false.
     */
    private var isSingle = true //是否单个(相册)
    private var docId: Long = 0 // 文档id
    /**
     * Index given to the next saved image, raised after each save; starting at 3, two photos
     * become entries 3 and 4 and this field ends at 5.
     */
    private var position = 0 // 选中图像位置
    private var isOpenFlash = false //是否打开闪光

    lateinit var ivClose: ImageView
    lateinit var ivTake: ImageView
    lateinit var ivAlbum: ImageView
    lateinit var rlPhotoPreviewRoot: RelativeLayout
    lateinit var ivPhotoPreview: ImageView
    lateinit var camera: CameraView
    lateinit var tvCount: TextView
    lateinit var flSaveAnimation: FrameLayout

    override fun initView() {
        // Starts with an empty shared list, so leftover entries from an earlier session neither
        // count toward the nine-image limit nor show in the preview.
        App.fileEntityList.clear()
        ivClose = findViewById(R.id.iv_close)
        ivTake = findViewById(R.id.iv_take)
        ivAlbum = findViewById(R.id.iv_album)
        rlPhotoPreviewRoot = findViewById(R.id.rl_photo_preview_root)
        ivPhotoPreview = findViewById(R.id.iv_photo_preview)
        camera = findViewById(R.id.camera)
        tvCount = findViewById(R.id.tv_count)
        flSaveAnimation = findViewById(R.id.fl_save_animation)

        mTitleBar.setTitleBarClickListener(this)

        initCamera()
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            // Missing extras keep the defaults: position 0, single-select album, docId 0.
            position = intent.getIntExtra("position", 0)
            isSingle = intent.getBooleanExtra("isSingle", true)
            docId = intent.getLongExtra("docId", 0L)
        }
    }

    override fun initEvent() {
        ivClose.setOnDelayClickListener {
            // With images collected, the overridden finish() shows the discard prompt; with none,
            // the screen closes at once.
            if (App.fileEntityList.size > 0) {
                finish()
            } else {
                activityFinish()
            }

        }

        // 拍照
        ivTake.setOnDelayClickListener {
            // Nine images at most; with eight collected one more shot is allowed, though takePhoto
            // may still return without shooting.
            if (App.fileEntityList.size < 9) {
                takePhoto()
            } else {
                ToastHelper.showGlobalToast(
                    this,
                    getString(R.string.common_take_max_photo_hint)
                )
            }
        }

        // 打开相册（1 为单选，2 为多选）
        ivAlbum.setOnDelayClickListener {
            if (App.fileEntityList.size >= 9) {
                ToastHelper.showGlobalToast(this, getString(R.string.common_take_max_photo_hint))
                return@setOnDelayClickListener
            }
            // The picker may only fill the remaining slots; with six images collected it allows 9
            // - 6 = 3.
            openPictureSelector(
                this,
                if (isSingle) 1 else 2,
                9 - App.fileEntityList.size,
                false
            )
        }

        // 打开相片抠图界面
        rlPhotoPreviewRoot.setOnDelayClickListener {
            startCropDetails()
        }
    }

    private fun initCamera() {
        with(camera) {
            // Ties the camera to this activity's lifecycle so CameraView can start and stop the
            // camera with it.
            setLifecycleOwner(this@CameraDocsDetailsAddActivity)
            hdr = Hdr.OFF // 禁止Hdr模式
            setPictureMetering(false) //测量
            setPreviewFrameRate(30f) // 预览帧速率
            setPreviewFrameRateExact(true) // 精准到帧速率
            addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    super.onPictureTaken(result)
                    // A result that arrives while video is recording is ignored.
                    if (camera.isTakingVideo) return
                    // The picture is decoded asynchronously; in the callback the bitmap is written
                    // to a temp file and added to the list, then the crop preview is opened.
                    result.toBitmap {
                        val imageUrl =
                            AppFileCacheUtils.saveTempBitmap(it)
                        saveImg(imageUrl)
                        startCutScan() //开始抠图识别
                    }
                }
            })
            open()
        }
    }

    /**
     * The title bar's right button switches between the front and back camera.
     */
    override fun rightClick(view: View) {//切换摄像头
        AppMobclickAgent.onEvent(this, "Camera_change")
        toggleCamera()
    }

    override fun leftClick() { //启用闪光灯
        AppMobclickAgent.onEvent(this, "Flash_lamp")
        // TORCH keeps the light on all the time rather than flashing at capture; the icon follows
        // the state, and the flag is flipped only after the branch has read it.
        if (isOpenFlash) {
            camera.flash = Flash.OFF
            mTitleBar.setLeftDrawable(R.mipmap.icon_light_white)
        } else {
            camera.flash = Flash.TORCH
            mTitleBar.setLeftDrawable(R.mipmap.icon_light_green)
        }
        isOpenFlash = !isOpenFlash
    }

    private fun toggleCamera() {
        // Switching cameras while a picture or video is being taken is skipped.
        if (camera.isTakingPicture || camera.isTakingVideo) return
        when (camera.toggleFacing()) {
            Facing.BACK -> Log.d("cameraActivity", "Switched to back camera!")
            Facing.FRONT -> Log.d("cameraActivity", "Switched to front camera!")
        }
    }

    private fun takePhoto() {
        // 正在拍照时不重复拍照
        if (camera.isTakingPicture) return
        // Shots are taken only with a GL_SURFACE preview; otherwise the tap silently does nothing.
        if (camera.preview != Preview.GL_SURFACE) {
            return
        }
        camera.takePicture()
    }

    fun saveImg(url: String) {
        // The entry takes the current position, so images from the camera and the album share one
        // running index.
        App.fileEntityList.add(createTempImgEntity(url, 0, position))
        position++
    }

    /**
     * 将相册URI转换为应用私有缓存文件
     */
    private fun copyUriToCache(uriString: String): String {
        // Returns an empty string when no stream can be opened or the copy throws; otherwise
        // returns the path of a timestamp-named copy in cacheDir, with an extension taken from the
        // MIME type (or "jpg" if none is known).
        try {
            val uri = Uri.parse(uriString)
            val contentResolver = App.getInstance().contentResolver
            val inputStream = contentResolver.openInputStream(uri) ?: return ""

            inputStream.use { input ->
                // 获取文件类型后缀，例如 jpg, png
                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentResolver.getType(uri)) ?: "jpg"

                // 在私有缓存目录创建新文件
                val outputFile = File(App.getInstance().cacheDir, "cache_${System.currentTimeMillis()}.$extension")

                FileOutputStream(outputFile).use { output ->
                    input.copyTo(output) // 执行拷贝
                }
                return outputFile.absolutePath // 返回真实可读的路径
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }


    fun startCutScan(){
        if (App.fileEntityList.size == 0) return
        // Does nothing if the list is empty, which can happen if the photo was not added.
        CropPreviewActivity.actionStart(this,false,docId)
    }

    private fun startCropDetails() {
        if (App.fileEntityList.size == 0) return
        CropDetailsActivity.actionStart(this,docId)
    }

    /**
     * Sets a dark, fully opaque status bar and applies light-mode status bar styling on top of it.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setColor(this, Color.parseColor("#191819"), 0)
        StatusBarColorUtil.StatusBarLightMode(this)
    }

    override fun onPause() {
        super.onPause()
        // Turns the torch off when the screen is paused and resets the icon and flag, so the flash
        // state matches the UI on return.
        camera.flash = Flash.OFF
        mTitleBar.setLeftDrawable(R.mipmap.icon_light_white)
        isOpenFlash = false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Album result: each item's path is taken in order of preference (compressed,
                // Android Q copy, original, real path, plain path), empty paths are skipped, and
                // the rest are copied into temp storage before the preview refreshes and crop
                // details open.
                188 -> {
                    // 图片选择结果回调
                    val selectList: MutableList<LocalMedia> =
                        PictureSelector.obtainMultipleResult(data)
                    for (media in selectList) {
                        var path = ""
                        if (media.isCompressed) {
                            path = media.compressPath
                        } else if (!TextUtils.isEmpty(media.androidQToPath)) {
                            path = media.androidQToPath
                        } else if (media.isOriginal) {
                            path = media.originalPath
                        } else if (!TextUtils.isEmpty(media.realPath)) {
                            path = media.realPath
                        } else {
                            path = media.path
                        }
                        if (path.isNotEmpty()) {
                            val imageUrl = AppFileCacheUtils.copyTempImage(path)
                            saveImg(imageUrl)
                        }
                    }
                    showPhotoPreview()
                    startCropDetails()
                }
            }
        } else if (requestCode == CropPreviewActivity.CROPPREVIEW_REQUESTCODE) {
            if (resultCode == CropPreviewActivity.CROPPREVIEW_RESULTCODE) {
                // A temporary ImageView showing the newest image's photoImg is laid over the
                // screen as the flying thumbnail.
                val iv = ImageView(this)
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                iv.layoutParams = lp
                iv.adjustViewBounds = true
                flSaveAnimation.addView(iv)
                iv.visibility = View.VISIBLE
                //使用完毕后一定要回收
                val bitmap = BitmapUtils.getBitmap(App.fileEntityList[App.fileEntityList.size -1].photoImg)
                iv.setImageBitmap(bitmap) //view的内容为图片Bitmap
                // Target offset for the animation: screen width minus 60.5dp and height minus
                // 167dp. On a 1080px-wide screen at density 3, 60.5dp is about 182px, so x is
                // about 898.
                var x = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(60.5f)).toFloat()  //动画的目标位置
                var y = (ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(167f)).toFloat() //动画的目标位置
                //以左上角为中心缩放
                iv.pivotX = 0f
                iv.pivotY = 0f
                // The 700 ms decelerating animation runs on a hardware layer.
                iv.animate()
                    .withLayer()
                    .scaleX(0f).scaleY(0f)
                    .translationX(x).translationY(y)
                    .setDuration(700)
                    .withEndAction {
                        // When the animation ends, the bitmap is recycled and the overlay is
                        // emptied, but only if the bitmap is still live.
                        if (flSaveAnimation != null) {
                            if (bitmap != null && !bitmap.isRecycled) {
                                bitmap.recycle()
                                iv.setImageBitmap(null)
                                flSaveAnimation.removeAllViews()
                            }
                        }
                    }
                    .setInterpolator(DecelerateInterpolator())
                    .start()
                // The preview refreshes at once, without waiting for the animation to end.
                showPhotoPreview()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared list so the collected images do not leak into later screens.
        App.fileEntityList.clear()
    }

    /**
     * Does nothing for an empty list. On first use it reveals the thumbnail area and swaps the
     * close icon, then shows the count and loads the newest entry's filePath.
     */
    private fun showPhotoPreview() {
        if (App.fileEntityList.size == 0) return
        if (rlPhotoPreviewRoot.visibility != View.VISIBLE) {
            rlPhotoPreviewRoot.visibility = View.VISIBLE
            ivClose.setImageResource(R.mipmap.icon_black_white)
        }
        tvCount.text = App.fileEntityList.size.toString()
        IAskImageLoader.displayImage(
            this,
            App.fileEntityList[App.fileEntityList.size - 1].filePath,
            ivPhotoPreview
        )
    }

    override fun finish() {
        // Both the close button and finish() from elsewhere end up here; with images collected,
        // only the dialog's confirm action closes the screen, and cancel keeps everything.
        if (App.fileEntityList.size != 0) {
            showPopup(
                this,
                PopupHintStrDialog(
                    this,
                    getString(R.string.camera_out_compile_preview),
                    getString(R.string.common_cancel),
                    getString(R.string.common_clear_img_preview),
                    "",
                    object : PopupHintStrDialog.ProxyClick {
                        override fun confirm() {
                            activityFinish()
                        }

                        override fun cancel() {}
                    })
            )
        } else {
            activityFinish()
        }
    }

    /**
     * Calls the base finish() directly, skipping the discard prompt.
     */
    fun activityFinish() {
        super.finish()
    }

    companion object {

        /**
         * 跳转相机拍摄
         *
         * @param isSingle true 为相册单选  false 为多选
         */
        @JvmOverloads
        fun actionStart(
            activity: Activity, position: Int, docId: Long,
            isSingle: Boolean = true
        ) {
            // These extra keys must match the ones read in initData.
            val intent = Intent(activity, CameraDocsDetailsAddActivity::class.java)
            intent.putExtra("docId", docId)
            intent.putExtra("position", position)
            intent.putExtra("isSingle", isSingle)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_camera_photo
    }
}
