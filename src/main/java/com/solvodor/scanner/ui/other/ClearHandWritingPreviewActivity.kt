/*
 * Shows the first captured image from the shared App.fileEntityList, lets the user adjust its crop
 * corners, and sends the result to the presenter for handwriting removal. initData loads the
 * bitmap into the crop view, whose touch callbacks write the current corners back into that shared
 * file entity. Confirm crops on an IO thread, keeps a saved path in savePath and calls
 * putRemoveNotes. The presenter answers through setRemoveNotes or setErrorMessage, and on success
 * a document row and a file row are inserted before the details screen opens.
 */
package com.solvodor.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Point

import androidx.lifecycle.rxLifeScope

import com.android.library.utils.FileUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.LanguageActivityManager
import com.solvodor.scanner.databinding.ActivityClearHandwritingPreviewBinding
import com.solvodor.scanner.db.DocEntity
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.db.util.DaoManager
import com.solvodor.scanner.entity.BottomListBarViewEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.home.HomeContract
import com.solvodor.scanner.presenter.home.HomePresenter
import com.solvodor.scanner.utils.AppFileCacheUtils
import com.solvodor.scanner.utils.Base64Utils
import com.solvodor.scanner.utils.TimeUtil
import com.solvodor.scanner.utils.checkUserVip
import com.solvodor.scanner.utils.clickNoRepeat
import com.solvodor.scanner.utils.gsonCopy
import com.solvodor.scanner.widgets.BottomListBarView
import com.solvodor.scanner.widgets.cropImageView.CropImageView
import com.zhangjie.zjsquare.ScannerZJHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearHandWritingPreviewActivity : BaseVBActivity<ActivityClearHandwritingPreviewBinding>(), HomeContract.ClearHandWritingView {
    private lateinit var mPresenter: HomeContract.Presenter
    /**
     * Bound to the first list entry on first access, so all edits here change the object held in
     * App.fileEntityList; initData checks that entry exists before anything reads this.
     */
    private val fileEntity: NewFileEntity by lazy { App.fileEntityList[0] }
    /**
     * Written by next() before the presenter request and read by setRemoveNotes as the stored file
     * path.
     */
    private var savePath = ""
    override fun initView() {
        // The instance is not kept here; mPresenter is assigned only through setPresenter.
        HomePresenter(this)
        mViewBind.btnConfirm.clickNoRepeat {
            // Users who fail the VIP check go to the purchase screen and no processing starts.
            if (checkUserVip(false)) {
                next()
            } else {
                LanguageActivityManager.buyVipActivityStart(this)
            }
        }
        // 底部
        mViewBind.bottomView.setAdapterData(
            mutableListOf(
                BottomListBarViewEntity(1, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)),
                BottomListBarViewEntity(2, R.mipmap.icon_crop_max, getString(R.string.common_crop_max), false, true, true, R.mipmap.icon_crop_auto, getString(R.string.common_crop_auto), false),
                BottomListBarViewEntity(3, R.mipmap.icon_certificate_reset, getString(R.string.common_reset)),
            )
        )
        //点击事件
        mViewBind.bottomView.setProxyClick(object : BottomListBarView.ProxyClick {
            override fun onItemClick(item: BottomListBarViewEntity) {
                when (item.id) {
                    1 -> mViewBind.mCropImageView.setImageBitmapRotate(90)
                    2 -> {
                        // Item 2 toggles: the selected state stretches the crop over the whole
                        // image, the other state restores the entity's saved indexPoints.
                        if (item.downSelect) {
                            mViewBind.mCropImageView.setFullImgCrop()
                        } else {
                            mViewBind.mCropImageView.setCropPoints(fileEntity.indexPoints.gsonCopy(Array<Point>::class.java))
                        }
                    }
                    3 -> {
                        //重拍
                        App.fileEntityList.clear()
                        finish()
                    }
                }
            }
        })
    }

    override fun initData() {
        // Every link is checked before initCropImage, because fileEntity would fail on an empty
        // list and the bitmap load needs an existing file.
        if (App.fileEntityList.size > 0 && App.fileEntityList[0] != null && App.fileEntityList[0].filePath != null && FileUtils.isFileExist(App.fileEntityList[0].filePath)) {
            initCropImage()
            mViewBind.mCropImageView.setImageAndPoint(
                ImageUtils.getBitmap(fileEntity.filePath)
            )

        } else {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure))
            finish()
        }
    }

    private fun initCropImage() {
        mViewBind.mCropImageView.setMoreTouchEvent(
            object : CropImageView.MoreTouchEvent {
                // Called after a drag ends, so indexPoints always holds the last corners the user
                // set.
                override fun onMoreUp(mCropPoints: Array<Point>) {
                    savePoints(mCropPoints)
                }

                override fun onImageFindPoint() {
                    // Auto-detected corners are marked, kept as autoPoints, and also become the
                    // working indexPoints.
                    fileEntity.isAutoPoints = 1
                    fileEntity.autoPoints =
                        mViewBind.mCropImageView.cropPoints.gsonCopy(Array<Point>::class.java)
                    fileEntity.indexPoints = mViewBind.mCropImageView.cropPoints
                }

                override fun onShow() {
                    // The crop view drives the loading dialog during its own work.
                    showCommonSubmitDialog(getString(R.string.common_loading))
                }

                override fun onDismiss() {
                    dismissCommonSubmiDialog()
                }
            }
        )
    }

    private fun savePoints(mCropPoints: Array<Point>) {
        fileEntity.indexPoints = mCropPoints
    }

    override fun setPresenter(presenter: HomeContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun setErrorMessage(error: ErrorMessage) {
        handleErrorAction(error)
        // The dialog shown in next() is closed on failure so the user can retry.
        dismissCommonSubmiDialog()
    }

    override fun setRemoveNotes(imgBase64: String) {
        dismissCommonSubmiDialog()
        // One timestamp serves the document name and the create and update times of both rows.
        val time = System.currentTimeMillis()
        //添加文档记录
        val docDao = DaoManager.getInstance().daoSession.docEntityDao
        val docEntity = DocEntity()
        // The name is the type title, an underscore and the time formatted as yyyy/MM/dd HH:mm:ss.
        docEntity.name =
            App.getInstance().getFileTypeTitle(fileEntity.type) + "_" + TimeUtil.getDateToString(
                time,
                "yyyy/MM/dd HH:mm:ss"
            )
        docEntity.createTime = time
        docEntity.updateTime = time
        docEntity.syncType = 3
        docEntity.type = fileEntity.type
        docEntity.fileCount = 1
        // The image is saved and the file row inserted only when the insert returns a row id other
        // than -1.
        val docID = docDao.insertOrReplace(docEntity)
        if (docID != -1L) {
            // The base64 image from the presenter is decoded and saved, and the returned value is
            // stored as ocrResult.
            val ocr = AppFileCacheUtils.saveUseBitmap(
                Base64Utils.stringToBitmap(imgBase64)
            )
            //添加文件记录
            val fileDao = DaoManager.getInstance().daoSession.newFileEntityDao
            fileEntity.createTime = time
            fileEntity.docLocalId = docID
            fileEntity.updateTime = time
            fileEntity.ocrResult = ocr
            // filePath takes the path kept by next(), not the processed image.
            fileEntity.filePath = savePath
            fileEntity.syncType = 3
            fileDao.insertInTx(fileEntity)
            //跳转到详情页面
            ClearHandWritingDetailsActivity.actionStart(docId = docID)
        } else {
            ToastHelper.showDefaultToast("保存图片失败！")
        }
        // The camera screen and this screen close whether the insert succeeded or not.
        ActivityUtils.finishActivity(CameraActivity::class.java)
        finish()
    }

    private fun next() {
        rxLifeScope.launch {
            showCommonSubmitDialog(getString(R.string.common_loading))
            //开启裁剪的情况
            var showPath = withContext(Dispatchers.IO) {
                // When the crop covers the whole image the original file is used, otherwise the
                // bitmap is cut along indexPoints and written to a temporary file.
                if (mViewBind.mCropImageView.isMaxPoints) {
                    fileEntity.filePath
                } else {
                    val toCutOutBMP = mViewBind.mCropImageView.bitmap
                    val mCutOutBMP = ScannerZJHelper.cropBitmap(
                        false,
                        toCutOutBMP,
                        fileEntity.indexPoints
                    )
                    AppFileCacheUtils.saveTempBitmap(mCutOutBMP)
                }
            }
            // Runs after the IO block returns, so showPath is always set here.
            savePath = AppFileCacheUtils.copyUseImage(showPath)
            // The loading dialog stays up until the presenter calls setRemoveNotes or
            // setErrorMessage.
            mPresenter.putRemoveNotes(showPath)
        }

    }

    companion object {
        /**
         * The intent carries no extras; the image to preview must already be first in
         * App.fileEntityList.
         */
        fun actionStart(activity: Activity = ActivityUtils.getTopActivity()) {
            val intent = Intent(activity, ClearHandWritingPreviewActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }
}
