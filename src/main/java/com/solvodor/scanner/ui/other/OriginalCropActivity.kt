/*
 * Lets the user adjust the four crop corners of one entry in App.fileEntityList, rotate it, or
 * switch to a whole-image crop, then writes the result back into that shared entry. The entry's
 * index arrives as the "position" extra, and mFileEntity resolves lazily from it. The bottom bar
 * drives rotation and crop-mode changes on ivCropImage. Pressing the title bar's right button
 * crops on the IO dispatcher, updates the entry's corners and file paths, and returns the position
 * to the caller.
 */
package com.solvodor.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.view.View
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityOriginalCropBinding
import com.solvodor.scanner.entity.BottomListBarViewEntity
import com.solvodor.scanner.utils.AppFileCacheUtils
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.gsonCopy
import com.solvodor.scanner.widgets.BottomListBarView
import com.solvodor.scanner.widgets.TitleBarView
import com.solvodor.scanner.widgets.cropImageView.CropImageView
import com.zhangjie.zjsquare.ScannerZJHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//原图裁剪界面
class OriginalCropActivity : BaseVBActivity<ActivityOriginalCropBinding>(),
    TitleBarView.TitleBarClickListener {
    var position = 0//当前裁剪图片的坐标
    /**
     * Lazy, so it binds to whatever position holds at first access; touching it before initData
     * reads the extra would fix it to entry 0 for good.
     */
    private val mFileEntity by lazy { App.fileEntityList[position] }

    /**
     * Set by either rotate button; rightClick then saves the rotated bitmap as the entry's new
     * original.
     */
    var isRotate = false//是否有旋转操作

    /**
     * The ids 1, 2 and 3 are the ones onItemClick switches on. Item 3 also carries a second icon
     * and label for its toggled state.
     */
    val mBottomData by lazy {
        mutableListOf(
            BottomListBarViewEntity(
                1,
                R.mipmap.common_left_rotate,
                getString(R.string.common_left_rotate)
            ),
            BottomListBarViewEntity(
                2,
                R.mipmap.common_right_rotate,
                getString(R.string.common_right_rotate)
            ),
            BottomListBarViewEntity(
                3,
                R.mipmap.icon_crop_max,
                getString(R.string.common_crop_max),
                false,
                true,
                true,
                R.mipmap.icon_crop_auto,
                getString(R.string.common_crop_auto),
                false
            )
        )
    }


    override fun initView() {
        mViewBind.titleBar.setTitleBarClickListener(this)
        //友盟埋点
        AppMobclickAgent("Document_scan_tailor")
        initCropPreView()//初始化预览区
        initBottomView()//初始化底部工具栏数据
    }

    override fun initData() {
        // -1 marks a missing extra; the activity finishes before mFileEntity is ever resolved.
        position = intent.getIntExtra("position", -1)
        if (position == -1) {
            finish()
            return
        }

        mViewBind.apply {
            ivCropImage.setImageBitmap(ImageUtils.getBitmap(mFileEntity.originalFilePath))
            // The entry's indexPoints are only reassigned in rightClick, so leaving through
            // leftClick keeps the stored corners.
            ivCropImage.setCropPoints(mFileEntity.indexPoints.gsonCopy(Array<Point>::class.java))
            // For example, position 0 in a list of 3 shows "1/3".
            tvPhotoCount.text = "${position + 1}/${App.fileEntityList.size}"
        }
    }

    /**
     * 初始化预览区
     */
    private fun initCropPreView() {
        mViewBind.ivCropImage.setMoreTouchEvent(object : CropImageView.MoreTouchEvent {
            override fun onShow() {

            }

            override fun onDismiss() {

            }

            override fun onMoreUp(mCropPoints: Array<Point>) {

            }

            override fun onImageFindPoint() {

            }


        })
    }


    /**
     * 初始化底部工具栏数据
     */
    private fun initBottomView() {
        mViewBind.bottomView.apply {
            setAdapterData(mBottomData)
            setProxyClick(object : BottomListBarView.ProxyClick {
                override fun onItemClick(item: BottomListBarViewEntity) {
                    when (item.id) {
                        1 -> {
                            isRotate = true
                            // Left turns by -90 and right by 90; the view holds the rotated bitmap
                            // until done is pressed.
                            mViewBind.ivCropImage.setImageBitmapRotate(-90)
                        }
                        2 -> {
                            isRotate = true
                            mViewBind.ivCropImage.setImageBitmapRotate(90)
                        }
                        3 -> {//最大化裁剪
                            // When selected, the corners snap to the full image; otherwise the
                            // entry's stored corners are restored.
                            if (item.downSelect) {
                                mViewBind.ivCropImage.setFullImgCrop()
                            } else {
                                mViewBind.ivCropImage.setCropPoints(
                                    mFileEntity.indexPoints.gsonCopy(
                                        Array<Point>::class.java
                                    )
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    override fun leftClick() {
        finish()
    }

    override fun rightClick(view: View) {
        //完成，需要将裁剪完的图片替换掉原来的图片
        rxLifeScope.launch {
            showCommonSubmitDialog("")
            // A var because a rotation in full-image mode replaces it below.
            var cropFilePath = withContext(Dispatchers.IO) {
                // In normal mode, the bitmap is cut along the current corners, those corners are
                // kept, and the new temp file's path is the result.
                if (!mViewBind.ivCropImage.isMaxPoints) {
                    //正常裁剪图片
                    val mCropBitmap =
                        ScannerZJHelper.cropBitmap(
                            false,
                            mViewBind.ivCropImage.bitmap,
                            mViewBind.ivCropImage.cropPoints
                        )
                    //获取新的角点，保存
                    mFileEntity.indexPoints = mViewBind.ivCropImage.cropPoints
                    AppFileCacheUtils.saveTempBitmap(mCropBitmap, true)
                } else {
                    //保存的是最大化的角点，图片不变
                    mFileEntity.indexPoints = mViewBind.ivCropImage.fullImgCropPoints
                    // In full-image mode nothing is cut, so the crop path is simply the current
                    // original file.
                    mFileEntity.originalFilePath
                }
            }
            //判断有旋转操作，保存原图更换
            if (isRotate) {
                mFileEntity.originalFilePath =
                    AppFileCacheUtils.saveTempBitmap(mViewBind.ivCropImage.bitmap, true)
                // Example: after one left rotation in full-image mode, cropFilePath still named
                // the unrotated original, so it is swapped for the freshly saved rotated file.
                if (mViewBind.ivCropImage.isMaxPoints) {
                    cropFilePath = mFileEntity.originalFilePath
                }
            }
            //处理裁剪路径
            mFileEntity.filePath = cropFilePath
            dismissCommonSubmiDialog()
            val intent = Intent()
            intent.putExtra("position", position)
            // The caller matches this result code and reads "position" to know which entry
            // changed.
            setResult(ORIGINALCROP_RESULTCODE, intent)
            finish()
        }
    }


    companion object {
        //启动窗口
        fun actionStart(activity: Activity, position: Int) {
            val intent = Intent(activity, OriginalCropActivity::class.java)
            intent.putExtra("position", position)
            // Uses ORIGINALCROP_REQUESTCODE so the caller can tell this activity's result apart
            // from other requests.
            ActivityUtils.startActivityForResult(
                activity,
                intent,
                ORIGINALCROP_REQUESTCODE
            )
        }

        val ORIGINALCROP_RESULTCODE = 25220
        val ORIGINALCROP_REQUESTCODE = 25221
    }
}
