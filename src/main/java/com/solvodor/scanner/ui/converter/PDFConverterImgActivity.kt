/*
 * Shows the page images of one converted document and lets the user save them all to the photo
 * album. The document id travels in the "docId" extra set by actionStart and read back in
 * initData. initData fills the list only when the database query returns records and every record
 * already has a non-empty photoImg. Otherwise it shows a toast and closes the screen. The save
 * button decodes each listed filePath on the IO dispatcher and writes it to the album as JPEG
 * while a progress dialog is shown.
 */
package com.solvodor.scanner.ui.converter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.PDFConverterImgAdapter
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityPdfConverterImgBinding
import com.solvodor.scanner.db.util.DbNewFilemanager
import com.solvodor.scanner.utils.clickNoRepeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PDFConverterImgActivity : BaseVBActivity<ActivityPdfConverterImgBinding>() {

    companion object {
        /**
         * The passed activity is only the Intent's context. ActivityUtils performs the actual
         * start, and the "docId" key must match the one read in initData.
         */
        fun actionStart(activity: Activity, docId: Long) {
            val intent = Intent(activity, PDFConverterImgActivity::class.java)
            intent.putExtra("docId", docId)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * One lazily built adapter is shared by initView, which attaches it, and initData, which fills
     * it. The save loop reads the same instance.
     */
    private val pdfConverterImgAdapter by lazy {
        PDFConverterImgAdapter()
    }

    override fun initView() {
        mViewBind.rlList.layoutManager = LinearLayoutManager(this)
        mViewBind.rlList.adapter = pdfConverterImgAdapter

        mViewBind.tvSave.clickNoRepeat {

            // rxLifeScope ties the coroutine to this screen's lifecycle. The dialog is shown on
            // the main thread, decoding and saving run on IO, and the dialog is dismissed and the
            // toast shown only after every item has been processed.
            rxLifeScope.launch {
                showCommonSubmitDialog("")
                withContext(Dispatchers.IO) {
                    pdfConverterImgAdapter.data.forEach {
                        // Items with an empty filePath are skipped. The final true asks ImageUtils
                        // to recycle the bitmap once it is saved.
                        if (!TextUtils.isEmpty(it.filePath)) {
                            ImageUtils.save2Album(
                                ImageUtils.getBitmap(
                                    it.filePath
                                ), Bitmap.CompressFormat.JPEG, true
                            )
                        }
                    }
                }
                dismissCommonSubmiDialog()
                ToastHelper.showDefaultToast(getString(R.string.common_save_success))
            }
        }

    }

    override fun initData() {
        // A missing extra yields 0, which is passed to the query unchanged.
        val docId: Long = intent.getLongExtra("docId", 0)
        val query = DbNewFilemanager.queryNewFiles(docId)
        // The return is needed because finish() does not stop the rest of this method from
        // running.
        if (BeanUtils.isEmpty(query)) {
            ToastHelper.showDefaultToast("正在转换中，暂不支持查看")
            finish()
            return
        }
        val listImages = ArrayList<String>()
        for (i in query.indices) {
            listImages.add(
                query[i].photoImg
            )
        }
        // One empty photoImg marks the whole document as not ready. For example, three records
        // with the second one empty set isStart to false at the second path, and the screen closes
        // without showing anything.
        var isStart = true
        for (path in listImages) {
            if (TextUtils.isEmpty(path)) {
                isStart = false
                break
            }
        }

        if (isStart) {
            pdfConverterImgAdapter.setNewInstance(query)
        } else {
            ToastHelper.showDefaultToast("正在转换中，暂不支持查看")
            finish()
        }
    }

}
