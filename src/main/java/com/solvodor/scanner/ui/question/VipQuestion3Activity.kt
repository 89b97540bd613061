/*
 * Third questionnaire step. It receives the chosen reason as a parcelable, collects a text
 * description plus up to MAX_IMG images in a grid, and posts them as a multipart survey. The
 * adapter data holds the image paths followed by an empty-string entry that acts as the add
 * button. Tapping that entry opens the picture selector. onActivityResult then inserts the picked
 * paths before it and removes it once the limit is reached. Submission checks the text, shows a
 * progress dialog, and on success opens the result page and closes this one.
 */
package com.solvodor.scanner.ui.question

import android.app.Activity
import android.content.Intent
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib2.PictureSelector
import com.solvodor.scanner.adapter.VipQuestion3Adapter
import com.solvodor.scanner.api.ApiService
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityVipQuestion3Binding
import com.solvodor.scanner.entity.FactorsTypeListEntity
import com.solvodor.scanner.http.BaseResponse
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.http.RetrofitServiceManager
import com.solvodor.scanner.http.RxSubcriber
import com.solvodor.scanner.http.RxjavaHelper
import com.solvodor.scanner.utils.clickNoRepeat
import com.solvodor.scanner.utils.openPictureSelector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 问卷第三步：对所选原因填写描述并上传截图（最多 3 张）
 */
class VipQuestion3Activity : BaseVBActivity<ActivityVipQuestion3Binding>() {

    companion object {
        private const val MAX_IMG = 3

        fun actionStart(activity: Activity, data: FactorsTypeListEntity) {
            val intent = Intent(activity, VipQuestion3Activity::class.java)
            // mData reads the same "data" key back with !!, so callers must always go through
            // actionStart with a non-null entity.
            intent.putExtra("data", data)
            ActivityUtils.startActivity(intent)
        }
    }

    private val mData by lazy { intent.getParcelableExtra<FactorsTypeListEntity>("data")!! }

    /**
     * 空字符串为添加图片按钮，放在最后
     */
    private val mAdapter by lazy {
        VipQuestion3Adapter().apply {
            setOnItemClickListener { _, _, position ->
                if (data[position].isEmpty()) {
                    // The remaining quota is MAX_IMG + 1 - data.size, because data also counts the
                    // placeholder. For example, one image plus the placeholder gives size 2, so 3
                    // + 1 - 2 = 2 more can be picked.
                    openPictureSelector(this@VipQuestion3Activity, 2, MAX_IMG + 1 - data.size)
                }
            }
        }
    }

    override fun initView() {
        mViewBind.etInput.hint = "请描述您对「${mData.name}」的具体想法"
        mViewBind.etInput.doAfterTextChanged { mViewBind.tvEtInputCount.text = "${it?.length ?: 0}/200" }
        // MAX_IMG columns fit every visible item on one row: up to two images plus the
        // placeholder, or three images once the placeholder is gone.
        mViewBind.rlImgList.layoutManager = GridLayoutManager(this, MAX_IMG)
        mViewBind.rlImgList.adapter = mAdapter
        // The list starts with only the placeholder, so the add button is the first and only cell.
        mAdapter.addData("")
        mViewBind.btnConfirm.clickNoRepeat { addUserSurvey() }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result under request code 188 is handled; anything else leaves the
        // list unchanged.
        if (resultCode != RESULT_OK || requestCode != 188) return
        // For each picked item, the first non-empty path wins in this order: compressed path (only
        // if it was compressed), Android Q path, real path, raw path. Items with no usable path
        // are dropped.
        val paths = PictureSelector.obtainMultipleResult(data).mapNotNull {
            listOf(if (it.isCompressed) it.compressPath else null, it.androidQToPath, it.realPath, it.path)
                .firstOrNull { p -> !p.isNullOrEmpty() }
        }
        // Inserting at size - 1 places new paths just before the placeholder, which stays last.
        // This works because the selector is opened only from the placeholder, so the placeholder
        // is present.
        mAdapter.addData(mAdapter.data.size - 1, paths)
        // Once three or more real images exist, removing the "" entry hides the add button so no
        // further picks are possible.
        if (imagePaths().size >= MAX_IMG) mAdapter.remove("")
        mViewBind.tvImgCount.text = "上传图片（${imagePaths().size}/$MAX_IMG）"
    }

    /**
     * Real images are all non-empty entries; the placeholder is the only empty one.
     */
    private fun imagePaths() = mAdapter.data.filter { it.isNotEmpty() }

    private fun addUserSurvey() {
        val content = mViewBind.etInput.text.toString().trim()
        if (content.isEmpty()) {
            ToastHelper.showDefaultToast("请填写您的想法")
            return
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val images = imagePaths()
        // With no images, one "files" part with an empty value is still added, so the request
        // always carries a files field.
        if (images.isEmpty()) builder.addFormDataPart("files", "")
        images.map { File(it) }.forEach {
            // Each image becomes its own "files" part carrying the file's name, with the body read
            // from disk when the request is written.
            builder.addFormDataPart("files", it.name, it.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        }
        // Text fields travel separately as a map next to the multipart parts. surveyTypeId and
        // factorsContent come from the reason chosen earlier.
        val map = mutableMapOf<String, Any>(
            "surveyTypeId" to mData.id,
            "content" to content,
            "factorsContent" to mData.name
        )
        showCommonSubmitDialog("")
        RetrofitServiceManager.getInstance().creat(ApiService::class.java)
            .addUserSurvey(builder.build().parts, map)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(object : RxSubcriber<BaseResponse<String>>() {
                // The response body is not read; any success dismisses the dialog, opens the
                // result page and closes this step.
                override fun onSuccess(t: BaseResponse<String>?) {
                    dismissCommonSubmiDialog()
                    VipQuestionResultActivity.actionStart(this@VipQuestion3Activity)
                    finish()
                }

                override fun onError(error: ErrorMessage) {
                    dismissCommonSubmiDialog()
                    handleErrorAction(error)
                }
            })
    }
}
