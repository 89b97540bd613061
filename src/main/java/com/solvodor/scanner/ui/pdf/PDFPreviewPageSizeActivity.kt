/*
 * Lists the PDF page sizes from PDFConstants as a single-choice list and saves the chosen size
 * when the right-hand action is pressed. Tapping a row only changes the select flags in mData and
 * selectPosition in memory. clickRight then stores that entry's pdfId and closes, so leaving the
 * screen any other way keeps the earlier setting.
 */
package com.solvodor.scanner.ui.pdf

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.adapter.PDFPreviewPageSizeAdapter
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.PDFConstants
import com.solvodor.scanner.databinding.ActivityPdfPreviewPageSizeBinding
import com.solvodor.scanner.entity.PDFPreviewPageSizeEntity

class PDFPreviewPageSizeActivity : BaseVBActivity<ActivityPdfPreviewPageSizeBinding>() {

    //选中索引
    private var selectPosition: Int = 0

    //数据列表
    private val mData: MutableList<PDFPreviewPageSizeEntity> =
        PDFConstants.instance.getPDFPageSizeList()

    //适配器
    private val mAdapter by lazy {
        PDFPreviewPageSizeAdapter().apply {
            setNewInstance(mData)
            // Every flag is cleared before the tapped row is set, so exactly one entry stays
            // selected; notifyDataSetChanged redraws all rows so the old mark disappears.
            setOnItemClickListener { adapter, view, position ->
                mData.forEach {
                    it.select = false
                }
                selectPosition = position
                mData[position].select = true
                notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        // Starts from whichever entry the list already flags as selected.
        selectPosition = mData.indexOfFirst { it.select }
        mViewBind.rlvList.apply {
            layoutManager = LinearLayoutManager(this@PDFPreviewPageSizeActivity)
            adapter = mAdapter
        }
    }

    override fun initData() {

    }

    override fun clickRight() {
        // This is the only place the choice is saved.
        PDFConstants.instance.putPDFPageSizeIndex(mData[selectPosition].pdfId)
        finish()
    }

    companion object {

        fun actionStart(activity: Activity) {
            val intent = Intent(
                activity,
                PDFPreviewPageSizeActivity::class.java
            )
            ActivityUtils.startActivity(intent)
        }

    }
}
