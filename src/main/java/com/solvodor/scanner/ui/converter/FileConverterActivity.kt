/*
 * Shows conversion tools in two groups and sends each tap to the screen that performs it. mData
 * builds the groups from string resources, and each entry pairs an icon, a label and a string key.
 * initView hands the list to ApplicationAdapter, whose callback receives the tapped key. The
 * callback sends image-source keys to CameraActivity and PDF or Word keys to
 * SearchFileDetailActivity, so a key added to mData needs a matching branch there.
 */
package com.solvodor.scanner.ui.converter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.ApplicationAdapter
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityFileConverterBinding
import com.solvodor.scanner.entity.ApplicationEntity
import com.solvodor.scanner.entity.ApplicationList
import com.solvodor.scanner.ui.other.CameraActivity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.StatusBarColorUtil
import com.jaeger.library.StatusBarUtil

class FileConverterActivity : BaseVBActivity<ActivityFileConverterBinding>() {

    companion object {
        fun actionStart(activity: Activity){
            ActivityUtils.startActivity(Intent(activity, FileConverterActivity::class.java))
        }
    }

    /**
     * Lazy, so getString runs in initView once the activity can read resources, not during
     * construction. The first group holds six PDF and Word conversions and the second holds three
     * image-based ones; the third value of each entry is the key matched in mAdapter.
     */
    private val mData: MutableList<ApplicationEntity> by lazy {
        mutableListOf(
            ApplicationEntity(
                getString(R.string.common_format_conversion),
                mutableListOf(
                    ApplicationList(
                        R.mipmap.ic_application_pdf_to_word,
                        getString(R.string.common_application_pdf_to_word),
                        "application_pdf_to_word"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_pdf_to_excel,
                        getString(R.string.common_application_pdf_to_excel),
                        "application_pdf_to_excel"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_pdf_to_longchart,
                        getString(R.string.common_application_pdf_to_long_chart),
                        "application_pdf_to_long_chart"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_pdf_to_img,
                        getString(R.string.common_application_pdf_to_img),
                        "application_pdf_to_img"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_pdf_to_ppt,
                        getString(R.string.common_application_pdf_to_ppt),
                        "application_pdf_to_ppt"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_word_to_pdf,
                        getString(R.string.common_application_word_to_pdf),
                        "application_word_to_pdf"
                    )
                ),
            ),
            ApplicationEntity(
                getString(R.string.common_picture_to_file),
                mutableListOf(
                    ApplicationList(
                        R.mipmap.ic_application_img_to_pdf,
                        getString(R.string.common_application_img_to_pdf),
                        "application_img_to_pdf"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_img_to_word,
                        getString(R.string.common_application_img_to_word),
                        "application_img_to_word"
                    ),
                    ApplicationList(
                        R.mipmap.ic_application_img_to_excel,
                        getString(R.string.common_application_img_to_excel),
                        "application_img_to_excel"
                    ),
                )
            )
        )
    }

    private val mAdapter: ApplicationAdapter by lazy {
        ApplicationAdapter {
            // The key passed to the callback is nullable; a null key is skipped by the let.
            it?.let {
                // Keys not listed below fall to the empty else branch and do nothing.
                when (it) {
                    "application_img_to_word" -> {
                        // Each image-based key logs its own event name before opening the camera
                        // with its own code: 50 for Word, 51 for Excel and 52 for PDF.
                        AppMobclickAgent("Picture_to_Word")
                        CameraActivity.actionStart(this, 50)
                    }
                    "application_img_to_excel" -> {
                        AppMobclickAgent("Picture_conversion_to_Excel")
                        CameraActivity.actionStart(this, 51)
                    }
                    "application_img_to_pdf" -> {
                        AppMobclickAgent("Picture_to_PDF")
                        CameraActivity.actionStart(this, 52)
                    }
                    "application_pdf_to_word",
                    "application_pdf_to_excel",
                    "application_pdf_to_long_chart",
                    "application_pdf_to_img",
                    "application_pdf_to_ppt",
                    "application_word_to_pdf" -> {
                        // All six PDF and Word keys share this branch and pass the key on
                        // unchanged, so the key string, for example application_pdf_to_ppt, is the
                        // only thing that tells SearchFileDetailActivity which conversion was
                        // chosen.
                        SearchFileDetailActivity.actionStart(this, it)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun initView() {
        // Fixed size tells RecyclerView that adapter changes do not resize the list itself, and
        // nested scrolling is switched off so the list does not join a parent's nested scroll.
        mViewBind.rlList.setHasFixedSize(true)
        mViewBind.rlList.isNestedScrollingEnabled = false
        mViewBind.rlList.layoutManager = LinearLayoutManager(this)
        mViewBind.rlList.adapter = mAdapter
        // Reading mData here triggers its lazy build, after the adapter is already attached.
        mAdapter.setNewInstance(mData)
    }

    override fun initData() {

    }

    override fun setStatusBar() {
        // Sets a white status bar with alpha 0, then applies StatusBarColorUtil's light mode; the
        // labelled this is needed because this inside apply refers to the value setColor returns,
        // not the activity.
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0)
            .apply {
                StatusBarColorUtil.StatusBarLightMode(this@FileConverterActivity)
            }
    }
}
