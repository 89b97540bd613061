/*
 * Collects a report made of a text description, an 11-character phone number and up to six
 * screenshots, and uploads them as one multipart request. The image grid's adapter list holds file
 * paths plus, while there is room, one empty string at the end that acts as the add tile. Tapping
 * that tile opens the picture picker, and its result comes back through onActivityResult, where
 * the new paths are inserted before the tile. The confirm button validates the inputs, strips the
 * tile and sends the rest.
 */
package com.solvodor.scanner.ui.setting

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.solvodor.scanner.adapter.ReportSettingAdapter
import com.solvodor.scanner.api.ApiService
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityReportSettingBinding
import com.solvodor.scanner.http.BaseResponse
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.http.RetrofitServiceManager
import com.solvodor.scanner.http.RxSubcriber
import com.solvodor.scanner.http.RxjavaHelper
import com.solvodor.scanner.utils.clickNoRepeat
import com.solvodor.scanner.utils.openPictureSelector
import com.luck.picture.lib2.PictureSelector
import com.luck.picture.lib2.entity.LocalMedia
import com.lxj.xpopup.XPopup
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 页面描述： 举报
 *
 */
class ReportSettingActivity : BaseVBActivity<ActivityReportSettingBinding>() {

    companion object {
        fun actionStart(activity: Activity = ActivityUtils.getTopActivity()) {
            val intent = Intent(activity, ReportSettingActivity::class.java)
            ActivityUtils.startActivity(activity, intent)
        }

    }

    /**
     * Only a tap on the empty add tile does anything; tapping an image that is already picked is
     * ignored.
     */
    private val mAdapter by lazy {
        ReportSettingAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (data[position].isEmpty()) {
                    // The list size counts the tile too. For example, with 3 images plus the tile
                    // (size 4), the picker allows 3 more, which keeps the total at 6.
                    val maxSize = 7 - data.size
                    XPopup.Builder(this@ReportSettingActivity).asConfirm(
                        "权限提示",
                        "上传附件功能需要图库进行图片选择，可能会申请存储权限,否者无法使用图库相关功能"
                    ) {
                        openPictureSelector(
                            this@ReportSettingActivity,
                            mode = 2,
                            maxSize = maxSize,
                            isAutoCorp = false
                        )
                    }.show()
                }

            }
        }
    }

    override fun initView() {
        mViewBind.rlvList.apply {
            layoutManager = GridLayoutManager(this@ReportSettingActivity, 3)
            adapter = mAdapter
        }
        // Seeds the list with the empty add tile, because the adapter starts with no images.
        mAdapter.addData("")
        mViewBind.btnConfirm.clickNoRepeat {
            setUserFeedbackFile()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Only this request code is handled; results for any other request are ignored.
                188 -> {
                    // 图片选择结果回调
                    val selectList: MutableList<LocalMedia> =
                        PictureSelector.obtainMultipleResult(data)
                    val pathList = mutableListOf<String>()
                    for (j in selectList.indices) {
                        val media = selectList[j]
                        // Takes the first usable path in this order: compressed, androidQToPath,
                        // original, real, then plain path. Entries whose chosen path is empty are
                        // dropped.
                        val path = when {
                            media.isCompressed -> {
                                media.compressPath
                            }
                            (!TextUtils.isEmpty(media.androidQToPath)) -> {
                                media.androidQToPath
                            }
                            media.isOriginal -> {
                                media.originalPath
                            }
                            (!TextUtils.isEmpty(media.realPath)) -> {
                                media.realPath
                            }
                            else -> {
                                media.path
                            }
                        }
                        if (!TextUtils.isEmpty(path)) {
                            pathList.add(path)
                        }
                    }
                    mAdapter.apply {
                        // Inserts the new paths at the tile's index, so the tile stays last.
                        addData(this.data.size - 1, pathList)
                        // A size of 7 means six images plus the tile, so the tile is removed to
                        // stop further picking. After removeAt the size is 6, which is the index
                        // the tile had, so that is the position reported as removed.
                        if (this.data.size == 7) {
                            this.data.removeAt(this.data.size - 1)
                            notifyItemRemoved(this.data.size)
                        }
                    }

                }
            }
        }
    }

    private fun setUserFeedbackFile() {
        val inputText = mViewBind.etInputText.text.toString().trim()
        // Checks run in this order, and the first failure shows a toast and stops: a description
        // of at least 7 characters after trimming, a phone number of exactly 11 characters, then
        // at least one image.
        if (inputText.length < 7) {
            ToastUtils.showLong("举报内容必须7个字以上，请完整描述诉求!")
            return
        }
        val inputNumber = mViewBind.etInputNumber.text.toString().trim()
        if (inputNumber.length != 11) {
            ToastUtils.showLong("手机号码格试不正确，请重新输入!")
            return
        }
        // Works on a copy, so removing the tile below leaves the grid unchanged.
        val data = mAdapter.data.toMutableList()
        // A single empty entry is the tile alone, which means no image was picked.
        if (data.size == 1 && data[0].isEmpty()) {
            ToastUtils.showLong("请上传需要举报的截图!最多6张图片")
            return
        }
        // This removes the add tile from a copy of the adapter's list, so every entry left is a
        // file path.
        if (data[data.size - 1].isEmpty()) {
            data.removeAt(data.size - 1)
        }
        // Each path becomes one part named files that carries the file's own name.
        val files = data
            .map { File(it) }
            .map {
                val requestBody: RequestBody =
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it)
                MultipartBody.Part.createFormData("files", it.name, requestBody)
            }

        // The text fields go as named request bodies alongside the file parts.
        val maps = mutableMapOf<String, RequestBody>()
        maps["contacts"] =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), inputNumber)
        maps["type"] = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "2")
        maps["data"] = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), inputText)

        RetrofitServiceManager.getInstance().creat(ApiService::class.java)
            .userFeedbackFile(maps, files)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(object : RxSubcriber<BaseResponse<*>>() {
                override fun onSuccess(t: BaseResponse<*>?) {
                    ToastUtils.showLong("您的举报已提交!后续将有客服联系您，请保持电话畅通!")
                    finish()
                }

                // On failure the screen stays open with its inputs and images, so the user can
                // submit again.
                override fun onError(error: ErrorMessage) {
                    ToastUtils.showLong("提交失败：" + error.message)
                }

            })

    }

    override fun initData() {
    }


}
