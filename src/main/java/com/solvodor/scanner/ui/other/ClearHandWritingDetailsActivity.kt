/*
 * Shows the result of handwriting clearing for one stored document, chosen by the id passed in the
 * intent. The first file of that document is loaded lazily. Its ocrResult image is shown at start,
 * and its filePath image is shown while ivSelect is held. The save button writes the result to the
 * gallery as a JPEG, and the confirm button shares the result file. Every use goes through the
 * lazy newFileEntity, which is null when no id was passed.
 */
package com.solvodor.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.MotionEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityClearHandwritingDetailsBinding
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.db.util.DbDocManager
import com.solvodor.scanner.utils.shareFilePath
import com.solvodor.scanner.utils.setOnclickNoRepeat

class ClearHandWritingDetailsActivity :
    BaseVBActivity<ActivityClearHandwritingDetailsBinding>() {

    companion object {
        /**
         * The default activity is whichever one is on top. The id travels as the "docId" long
         * extra.
         */
        fun actionStart(
            activity: Activity = ActivityUtils.getTopActivity(),
            docId: Long
        ) {
            val intent = Intent(activity, ClearHandWritingDetailsActivity::class.java).apply {
                putExtra("docId", docId)
            }
            ActivityUtils.startActivity(intent)
        }
    }

    private val newFileEntity by lazy {
        // -1 is the fallback used when the extra is absent, and it is treated as "no document".
        val docId = intent.getLongExtra("docId", -1)
        val docEntity = if (docId == -1L) {
            // In that case a toast is shown, the activity is finished, and the lazy value becomes
            // null. Later uses therefore check for null.
            ToastUtils.showLong("文档不存在，请重试！")
            finish()
            return@lazy null
        } else {
            // Loads the document by id. Its first files entry is then cast to NewFileEntity and
            // used as the file to display.
            DbDocManager.queryDocKey(docId)
        }
        (docEntity.files[0] as NewFileEntity)
    }

    override fun initView() {
        mViewBind.apply {
            // This is the first read of newFileEntity, so it runs the query, or the missing-id
            // path.
            Glide.with(this@ClearHandWritingDetailsActivity)
                .load(newFileEntity?.ocrResult)
                .into(mViewBind.ivResult)
            setOnclickNoRepeat(btnSave, btnConfirm) {
                // Guards both buttons against the null value left by a missing id.
                if (null == newFileEntity) {
                    ToastUtils.showLong("图片路径错误！")
                    return@setOnclickNoRepeat
                }
                when (it) {
                    btnSave -> {
                        val savedFile = ImageUtils.save2Album(
                            ImageUtils.getBitmap(newFileEntity!!.ocrResult),
                            Bitmap.CompressFormat.JPEG,
                            true
                        )
                        // A null return from save2Album is taken as failure.
                        if (savedFile == null) {
                            ToastUtils.showLong("保存到图库失败！")
                        } else {
                            ToastUtils.showLong("保存到图库成功！")
                        }
                    }

                    // Shares the processed ocrResult path, not the original filePath.
                    btnConfirm -> this@ClearHandWritingDetailsActivity.shareFilePath(newFileEntity!!.ocrResult)
                }
            }
            // 松开或取消显示处理结果，其余情况显示原图
            ivSelect.setOnTouchListener { _, event ->
                when (event.action) {
                    // Any event other than lifting or cancelling, including each move, reloads the
                    // original filePath. Lifting or cancelling shows ocrResult again.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Each event starts a new Glide load into the same ivResult. A new load
                        // into a target replaces the target's earlier request, so a stream of MOVE
                        // events keeps re-requesting filePath.
                        Glide.with(this@ClearHandWritingDetailsActivity)
                            .load(newFileEntity?.ocrResult)
                            .into(mViewBind.ivResult)
                    }

                    else -> {
                        Glide.with(this@ClearHandWritingDetailsActivity)
                            .load(newFileEntity?.filePath)
                            .into(mViewBind.ivResult)
                    }
                }
                // Returning true consumes the DOWN event, so the later UP or CANCEL still arrives
                // to restore ocrResult.
                return@setOnTouchListener true
            }
        }
    }

    /**
     * Nothing to load, because the document is read lazily from initView.
     */
    override fun initData() {
    }
}
