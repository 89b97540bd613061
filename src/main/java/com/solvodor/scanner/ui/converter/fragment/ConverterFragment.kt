/*
 * Lists local files of the type a converter needs and passes the tapped file to the host activity.
 * Fragment arguments choose the file extensions and an optional list of directories. initData
 * first forces the adapter's lazy setup, which wires the RecyclerView and shows a loading view. It
 * then starts an asynchronous query whose callback turns each result into an AddFileInfo with an
 * icon chosen by suffix. The callback replaces the loading view with an empty-result view and sets
 * the new data. A HomePresenter is created with this fragment as its view, and the presenter
 * handed to setPresenter is stored.
 */
package com.solvodor.scanner.ui.converter.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.android.library.utils.BeanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.FileAdapter
import com.solvodor.scanner.base.BaseVBFragment
import com.solvodor.scanner.common.ConverterConstants
import com.solvodor.scanner.databinding.FragmentLatelyBinding
import com.solvodor.scanner.entity.AddFileInfo
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.home.HomeContract
import com.solvodor.scanner.presenter.home.HomePresenter
import com.solvodor.scanner.ui.converter.SearchFileDetailActivity
import com.solvodor.scanner.utils.LocalFileManager
import com.zp.z_file.util.ZFileHelp
import android.view.View

class ConverterFragment :BaseVBFragment<FragmentLatelyBinding>(), OnItemClickListener, HomeContract.ConverterView {

    /**
     * Assigned only through setPresenter.
     */
    private var mPresenter: HomeContract.Presenter? = null
    private var isBuy: Boolean = false

    /**
     * Chooses the extensions passed to the query. For example, "application_word_to_pdf" gives doc
     * and docx, while any other string or a missing argument gives pdf.
     */
    private val mConverterType by lazy {
        if (arguments?.getString(ConverterConstants.CONVERTER_TYPE) != null) {
            val converterType = arguments?.getString(ConverterConstants.CONVERTER_TYPE)!!
            if (converterType == "application_word_to_pdf") {
                arrayOf("doc", "docx")
            } else {
                arrayOf("pdf")
            }
        } else {
            arrayOf("pdf")
        }
    }

    private val mPathList by lazy {
        // Bundle.getInt returns 0 when the key is absent, so null here happens only when arguments
        // itself is null.
        val pathType = arguments?.getInt(ConverterConstants.CONVERTER_PATH_TYPE)
        if (pathType == null || pathType == 0) {
            null
        } else {
            // Only the WX and QQ constants produce a list, each with three fixed storage
            // directories. Lately, WPS, 0 and unknown values all yield null.
            if ((pathType == ConverterConstants.CONVERTER_PATH_Lately)) {
                null
            } else if ((pathType == ConverterConstants.CONVERTER_PATH_WX)) {
                arrayListOf(
                    "/storage/emulated/0/tencent/MicroMsg/Download/",
                    "/storage/emulated/0/Download/WeiXin/",
                    "/storage/emulated/0/Pictures/WeiXin/"
                )
            } else if ((pathType == ConverterConstants.CONVERTER_PATH_QQ)) {
                arrayListOf(
                    "/storage/emulated/0/Pictures/QQ/",
                    "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
                    "/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQ_business/"
                )
            } else if ((pathType == ConverterConstants.CONVERTER_PATH_WPS)) {
                null
            } else {
                null
            }
        }
    }


    override fun initView() {
        // The presenter instance is not kept here; only the one handed to setPresenter is stored.
        HomePresenter(this)
    }

    private fun getFileTransfor() {
    }

    /**
     * The first access also sets up the RecyclerView and shows the loading view. Here that happens
     * at the start of initData, before the query begins.
     */
    private val mAdapter: FileAdapter by lazy {
        // The label lets this@fileAdapter name the adapter inside the RecyclerView's own apply
        // block, where plain this is the RecyclerView.
        FileAdapter().apply fileAdapter@{

            setEmptyView(
                View.inflate(
                    lifecycleActivity,
                    R.layout.file_loading_empty, null
                )
            )

            // Runs on first access to mAdapter, so mViewBind must already be bound by then.
            mViewBind.mRecyclerView.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(lifecycleActivity)
                adapter = this@fileAdapter
            }

            setOnItemClickListener(this@ConverterFragment)
        }
    }

    override fun initData() {
        // Touching the property here forces the lazy setup, so the loading view is visible before
        // the query starts.
        mAdapter
        LocalFileManager.queryStipulateAsync(
            ActivityUtils.getTopActivity(),
            mConverterType,
            mPathList
        ) { list ->
            val mDatas = arrayListOf<AddFileInfo>()
            // A null or empty result leaves mDatas empty, and the user then sees the file_empty
            // view.
            list?.forEach { zFileBean ->

                AddFileInfo().apply {
                    name = zFileBean.fileName
                    path = zFileBean.filePath

                    // Icon by suffix: for example "report.xlsx" gets the Excel icon. The ppt, pptx
                    // and unrecognised suffixes fall back to the launcher icon.
                    val fileType = ZFileHelp.getFileTypeBySuffix(zFileBean.filePath)
                    imagePath = when (fileType) {
                        "pdf" -> R.mipmap.ic_file_pdf
                        "xls", "xlsx" -> R.mipmap.ic_file_excel
                        "doc", "docx" -> R.mipmap.ic_file_word
                        "ppt", "pptx" -> R.mipmap.ic_launcher
                        else -> R.mipmap.ic_launcher
                    }
                }.let {
                    mDatas.add(it)
                }


            }
            // The empty view is swapped before setNewInstance, so an empty result shows the "no
            // files" layout instead of the loading one.
            mAdapter.removeEmptyView()
            mAdapter.setEmptyView(
                View.inflate(
                    lifecycleActivity,
                    R.layout.file_empty, null
                )
            )
            mAdapter.setNewInstance(mDatas)
        }
    }

    /**
     * The host activity must be a SearchFileDetailActivity; any other host makes the cast throw
     * ClassCastException.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapterItem = adapter.getItem(position)
        (adapterItem as AddFileInfo).let {
            (lifecycleActivity as SearchFileDetailActivity).onItemClick(it)
        }
    }

    override fun setPresenter(presenter: HomeContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    /**
     * Dismisses any open submit dialog before the shared error handling runs.
     */
    override fun setErrorMessage(error: ErrorMessage) {
        dismissCommonSubmiDialog()
        handleErrorAction(error)
    }
}
