/*
 * Lets the user pick one document for the current conversion type and then starts that conversion,
 * gated on VIP status or the remaining conversion count. A file can come from a name search of the
 * SD card, from a file picker filtered by type or from a returned content Uri, and the activity
 * also hosts three ConverterFragment tabs. Each of these sources ends in onItemClick(AddFileInfo),
 * which either sends the user to the VIP screen or posts an EventBus message and shows the
 * conversion dialog. The presenter answers through the view callbacks with the remaining count,
 * price plans, payment results and errors, and ConverterEventLiveData reports the conversion
 * outcome. onResume refreshes the count, may offer a count-card popup after a VIP-screen redirect,
 * and polls any pending order.
 */
package com.solvodor.scanner.ui.converter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.FileAdapter
import com.solvodor.scanner.adapter.TaskTabAdapter
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.common.ConverterConstants
import com.solvodor.scanner.common.LanguageActivityManager
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.ActivitySearchFileDetailBinding
import com.solvodor.scanner.entity.AddFileInfo
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.entity.MemberEntity
import com.solvodor.scanner.entity.PayResultEntity
import com.solvodor.scanner.entity.UserSurplusCountEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.home.HomeContract
import com.solvodor.scanner.presenter.home.HomePresenter
import com.solvodor.scanner.ui.converter.fragment.ConverterFragment
import com.solvodor.scanner.ui.xpop.CommonBuyCountHintDialog
import com.solvodor.scanner.ui.xpop.CommonBuyTypeCountDialog
import com.solvodor.scanner.ui.xpop.ConversionCompleteDialog
import com.solvodor.scanner.ui.xpop.ConverterHintDialog
import com.solvodor.scanner.ui.xpop.FileConversionDialog
import com.solvodor.scanner.ui.xpop.PayStoreCountDialog
import com.solvodor.scanner.utils.AppFileCacheUtils
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.checkUserVip
import com.solvodor.scanner.utils.showPopup
import com.solvodor.scanner.utils.showPopupBuyCountHint
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.utils.getSuffixType
import com.solvodor.scanner.utils.querySDFile
import com.solvodor.scanner.utils.shareFile
import com.solvodor.scanner.utils.openFile
import com.solvodor.scanner.utils.PermissionsUtils
import com.solvodor.scanner.utils.ext.FileUtils
import com.solvodor.scanner.viewmodel.ConverterEventLiveData
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.umeng.umcrash.UMCrash
import com.zp.z_file.content.zFileConfig
import com.zp.z_file.dsl.zfile
import com.zp.z_file.dsl.config
import com.zp.z_file.dsl.result
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's SearchFileDetailView and as the click listener for the search result
 * list.
 */
class SearchFileDetailActivity : BaseVBActivity<ActivitySearchFileDetailBinding>(), HomeContract.SearchFileDetailView,
    OnItemClickListener {

    /**
     * Assigned only in setPresenter, so the presenter calls in initData and onResume depend on
     * that assignment having happened first.
     */
    private lateinit var mPresenter: HomeContract.Presenter
    /**
     * Built once by getConversionDialog and then reused. It is dismissed when a conversion result
     * arrives and when an error is reported.
     */
    private var mFileConversionDialog: FileConversionDialog? = null
    private var mCommonBuyTypeCountDialog: CommonBuyTypeCountDialog? = null
    /**
     * Non-null only while the count-card hint popup exists. isShowBuyCountDialog will not build a
     * second popup while it is set, and it is cleared on close, on dismiss and on payment success.
     */
    private var mCommonBuyCountHintDialog: CommonBuyCountHintDialog? = null

    /**
     * Remaining conversions reported by setUserSurplusCount. It stays 0 until the first response,
     * so a non-VIP user who taps a file before that response is redirected to the VIP screen.
     */
    private var mRechargeCount = 0
    /**
     * Set only when onItemClick redirects to the VIP screen. It lets the next onResume offer the
     * count-card popup once.
     */
    private var isToMemberActivity = false
    /**
     * Price plans received in setDataPrice. They are requested only for non-VIP users, so this
     * field stays null for VIP users.
     */
    private var mMemberEntity : MemberEntity? = null

    /**
     * Computed once on first access. The value keys the guide preference, the picker filter, the
     * suffix list, the fragment arguments and the analytics name.
     */
    val mConverterType: String by lazy {
        intent.getStringExtra(ConverterConstants.CONVERTER_TYPE).toString()
    }

    companion object{
        /**
         * Opens the screen directly when all-files access is already granted. Otherwise it first
         * shows a confirm dialog explaining the storage need, and it requests permission only
         * after the user confirms.
         */
        fun actionStart(activity: Activity,suffix :String){
            if(XXPermissions.isGranted(activity,"android.permission.MANAGE_EXTERNAL_STORAGE")){
                Intent(activity,  SearchFileDetailActivity::class.java).apply {
                    putExtra(ConverterConstants.CONVERTER_TYPE,suffix)
                    activity.startActivity(this)
                }
            }else{
                XPopup.Builder(activity)
                    .asConfirm("权限提示",
                        "转换功能可能会申请存储权限,文件转换需要进入文件管理器选中文件进行格式化转换，否则无法使用文件转换功能！"
                    )  {
                        // The activity is started only from onGranted. On denial the user gets a
                        // toast and stays where they were.
                        PermissionsUtils.permissionsSD(activity, object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                Intent(activity,  SearchFileDetailActivity::class.java).apply {
                                    putExtra(ConverterConstants.CONVERTER_TYPE,suffix)
                                    activity.startActivity(this)
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                super.onDenied(permissions, doNotAskAgain)
                                ToastUtils.showLong("需要文件权限才能查询文档！")
                            }
                        })
                    } .show()
            }
        }
    }

    override fun initView() {
        HomePresenter(this)
        // Returns true only for the keyboard's search action, so that action is consumed while
        // every other action keeps its default handling.
        mViewBind.etSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH ->{
                    searchFile()
                    true
                }
                else -> false
            }
        }

        // A single handler serves all three views and dispatches on the view that was clicked.
        setOnclickNoRepeat(mViewBind.ivBack,mViewBind.llFileManager,mViewBind.tvSearch){
            when(it){
                mViewBind.ivBack ->{
                    finish()
                }
                mViewBind.llFileManager ->{
                    openAppAllFile()
                }
                mViewBind.tvSearch ->{
                    searchFile()
                }
            }
        }
    }

    /**
     * Opens a file picker limited to one file (maxLength = 1). For word_to_pdf it shows doc and
     * docx files, and for every other type it shows only pdf files.
     */
    private fun openAppAllFile() {
        zfile(this) {
            config {
                zFileConfig.apply {
                    boxStyle = 2
                    maxLength = 1
                    maxSize = 200
                    clickAndAutoSelected = true
                    needTwiceClick = false
                    //按转换类型只显示对应格式的文件
                    fileFilterArray = if (mConverterType=="application_word_to_pdf")
                        arrayOf("doc", "docx")
                    else arrayOf("pdf");
                    titleGravity = 1
                    maxLengthStr = "最多选择1个文件"
                    authority = "com.solvodor.scanner.fileprovider"
                }
            }

            // Only the first selected file is used, and a null or empty result does nothing. The
            // file's name and path become an AddFileInfo that follows the same path as a search
            // hit.
            result {
                if (it != null && it.size>0){
                    it[0].let {bean->
                        AddFileInfo().apply {
                            name = bean.fileName
                            path = bean.filePath
                            onItemClick(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Root directory for the name search, read once when the activity object is constructed.
     */
    private val filePath = SDCardUtils.getSDCardPathByEnvironment()

    /**
     * An empty trimmed query restores the placeholder layout and runs no search. Otherwise the
     * list is shown and the query runs on the IO dispatcher inside a lifecycle-bound scope, with a
     * loading dialog around it.
     */
    private fun searchFile() {
        val fileName = mViewBind.etSearch.text.toString().trim()
        if (BeanUtils.isEmpty(fileName)){
            mViewBind.llFile.visibility = View.VISIBLE
            mViewBind.mRecyclerView.visibility = View.GONE
        }else{
            mViewBind.llFile.visibility = View.GONE
            mViewBind.mRecyclerView.visibility = View.VISIBLE
            rxLifeScope.launch {
                showCommonSubmitDialog("查询中")
                val data = withContext(Dispatchers.IO){
                    // The spread operator passes the suffix array of the current type as varargs.
                    querySDFile(filePath,fileName,10,*mConverterType.getSuffixType())
                }
                dismissCommonSubmiDialog()
                // This is the first access of fileAdapter, so the RecyclerView is wired up only
                // when the first search completes.
                fileAdapter.setNewInstance(data)
            }
        }
    }

    /**
     * Finishes at once when the type is empty. Otherwise it logs an analytics page name, shows the
     * guide, loads price and count for non-VIP users and builds the tabs.
     */
    override fun initData() {
        if (TextUtils.isEmpty(mConverterType)){
            ToastHelper.showDefaultToast("文件格式错误")
            finish()
            return
        }
        // Unknown types fall back to "Word_to_PDF". For example, "application_pdf_to_excel" is
        // logged as "PDF_to_Excel".
        val fromType = when(mConverterType){
            "application_word_to_pdf" -> "Word_to_PDF"
            "application_pdf_to_img" -> "PDF_to_jpg"
            "application_pdf_to_long_chart" -> "PDF_to_longjpg"
            "application_pdf_to_excel" -> "PDF_to_Excel"
            "application_pdf_to_word" -> "PDF_to_Word"
            else -> "Word_to_PDF"
        }
        AppMobclickAgent(fromType)

        checkConverSplash()

        //处于会员状态不再请求购买会员的接口
        if (!checkUserVip(false)){
            getCountPriceMessage()
            getConverterCount()
        }
        initPageFragment()
    }

    private fun checkConverSplash() {
        // The key is built per type, for example "converter_splash_application_pdf_to_img", and it
        // defaults to true. The guide therefore appears on the first visit for each type.
        val isSplash =
            SharedPreferencesHelper.get("converter_splash_"+mConverterType,true) as Boolean
        if(isSplash){
            //展示引导页
            showPopup(this,ConverterHintDialog(this,mConverterType,object :ConverterHintDialog.ConverterHintCallbark{
                // Both onCancel and onConfirm store false, so however the guide is closed it is
                // never shown again for this type.
                override fun onCancel() {
                    SharedPreferencesHelper.put("converter_splash_"+mConverterType,false)
                }

                override fun onConfirm() {
                    SharedPreferencesHelper.put("converter_splash_"+mConverterType,false)
                }
            }))
        }
    }

    /**
     * Gives each fragment the conversion type plus its own path type as arguments.
     */
    private fun <T : Fragment> getFragement(fragment: T, pathType: Int): T  {
        val bundle = Bundle().apply {
            putString(ConverterConstants.CONVERTER_TYPE, mConverterType)
            putInt(ConverterConstants.CONVERTER_PATH_TYPE, pathType)
        }
        fragment.arguments = bundle
        return fragment as T
    }

    /**
     * Holds the order number sent by the buy-type dialog's onOrder. While it is non-empty,
     * onResume polls it, and it is cleared on payment success or dismissal.
     */
    var orderNo: String = ""

    /**
     * The order here is recent, WeChat, QQ, and it must stay aligned with the title order in
     * initPageFragment.
     */
    private val fragments: MutableList<Fragment> by lazy {
        mutableListOf<Fragment>().also {
            it.add(getFragement(ConverterFragment(), ConverterConstants.CONVERTER_PATH_Lately))
            it.add(getFragement(ConverterFragment(), ConverterConstants.CONVERTER_PATH_WX))
            it.add(getFragement(ConverterFragment(), ConverterConstants.CONVERTER_PATH_QQ))
        } }

    override fun initObserver() {
        // Every emission first dismisses the progress dialog. Type -1 only shows a failure toast,
        // and any other type opens the completion dialog.
        ConverterEventLiveData.getInstance().docEntity.observe(this) {
            mFileConversionDialog?.dismiss()
            when (it.type) {
                -1 -> ToastHelper.showDefaultToast("文件转换失败，从重新尝试")
                else -> {
                    showPopup(this, ConversionCompleteDialog(this, it,
                        object : ConversionCompleteDialog.ProxyClick {
                            override fun onShare() {
                                // The existing comment marks types 34 and 33 as multi-file
                                // results, which open PDFConverterImgActivity by localId. All
                                // other types share or open files[0].
                                when(it.type){
                                    //展示多文件
                                    34, 33 -> {
                                        PDFConverterImgActivity.actionStart(
                                            this@SearchFileDetailActivity,
                                            it.localId!!
                                        )
                                    }
                                    else  ->shareFile(this@SearchFileDetailActivity,it.files[0].filePath)
                                }
                            }

                            override fun onOppen() {
                                when(it.type){
                                    //展示多文件
                                    34, 33 -> {
                                        PDFConverterImgActivity.actionStart(
                                            this@SearchFileDetailActivity,
                                            it.localId!!
                                        )
                                    }
                                   else  ->openFile(this@SearchFileDetailActivity,it.files[0].filePath)
                                }
                            }

                            // Closing the completion dialog also closes this screen.
                            override fun onClose() {
                             finish()
                            }
                        }))
                }
            }

        }
    }

    private fun fgetFileurlList(list: MutableList<String>){
        mPresenter.getFileurlList(list)
    }

    /**
     * The reply arrives through setUserSurplusCount and updates mRechargeCount.
     */
    private fun getConverterCount() =  mPresenter.getUserSurplusCount(1)

    /**
     * Requests price plans with priceType 3 and scheme "conversionPrice". The reply comes back
     * through the view callbacks.
     */
    private fun getCountPriceMessage(){
        val map = HashMap<String,Any>()
        map["priceType"] = 3
        map["scheme"] ="conversionPrice"
        mPresenter.getPriceMessage(map)
    }

    /**
     * This is the common entry for every file source. For example, a non-VIP user with
     * rechargeCount 0 is sent to the VIP screen and the file is not kept, while a count of 2 lets
     * the file through to the event and the dialog.
     */
    fun onItemClick(addFileInfo: AddFileInfo) {
        addFileInfo.converterType = mConverterType
        //用户为普通用户且剩余转换次数为0
        if (!checkUserVip(false) && mRechargeCount <=0){
            isToMemberActivity = true
            LanguageActivityManager.buyVipActivityStart(this, "Conversion_")
            return
        }
        mAddFileInfo = addFileInfo
        // The EventBus message carrying the file is posted before the dialog is shown.
        EventBus.getDefault().post(EventMessage(Constants.EventCode.MAIN_UPDATA_CONVERTER,addFileInfo))
        showPopup(this,getConversionDialog())
    }

    /**
     * Returns the cached dialog if there is one. A reused dialog keeps the mRechargeCount it was
     * built with, and both of its buttons finish the activity.
     */
    private fun getConversionDialog(): FileConversionDialog  = mFileConversionDialog?: FileConversionDialog(this,mConverterType,mRechargeCount,object :FileConversionDialog.ProxyClick{
        override fun onConfirm() {
            finish()
        }

        override fun onCancel() {
            finish()
        }

    }).also {
        mFileConversionDialog = it
    }

    private var mAddFileInfo: AddFileInfo? =null
    /**
     * Matched against the request code in onActivityResult.
     */
    val REQUESTCODE = 10001

    override fun setPresenter(presenter: HomeContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    /**
     * Passes the error to the base handler and closes any open conversion dialog, so a failure
     * does not leave a progress dialog on screen.
     */
    override fun setErrorMessage(error: ErrorMessage) {
        handleErrorAction(error)
        mFileConversionDialog?.dismiss()
    }

    override fun setUserSurplusCount(entity: UserSurplusCountEntity) {
        // The return expression has type Nothing. When isEmpty is true, the && evaluates it and
        // the method exits. When isEmpty is false, the return is skipped and execution continues.
        BeanUtils.isEmpty(entity) && return
        mRechargeCount = entity.rechargeCount
    }

    override fun setDataPrice(entity: MemberEntity) {
        mMemberEntity = entity
    }

    /**
     * onSucceed clears the order number, closes both purchase dialogs and the stored count info,
     * then refreshes the count. onDismiss clears the order number and refreshes. onRefresh
     * re-queries the current order and refreshes the count.
     */
    override fun resultData(entity: PayResultEntity) {
        BeanUtils.isEmpty(entity) && return
        showPopup(this,PayStoreCountDialog(this,entity,object :PayStoreCountDialog.PayStoreCountCallbark{
            override fun onSucceed() {
                orderNo = ""
                mCommonBuyTypeCountDialog?.dismiss()
                cleanCountInfo()
                if (mCommonBuyCountHintDialog != null) {
                    mCommonBuyCountHintDialog!!.dismiss()
                    mCommonBuyCountHintDialog = null
                }
                getConverterCount()
            }

            override fun onDismiss() {
                orderNo = ""
                getConverterCount()
            }

            override fun onRefresh() {
                mPresenter.queryOrder(orderNo)
                getConverterCount()
            }

        },"Conversion_"))
    }

    /**
     * Blanks both stored count-purchase preference entries.
     */
    private fun cleanCountInfo() {
        SharedPreferencesHelper.put("buy_type_count_info", "")
        SharedPreferencesHelper.put("buy_type_count", "")
    }

    /**
     * The count refresh is asynchronous, so isShowBuyCountDialog runs without waiting for it. The
     * order poll comes last.
     */
    override fun onResume() {
        super.onResume()
        getConverterCount()
        isShowBuyCountDialog()
        queryOrder()
    }

    /**
     * Does nothing while no order is pending.
     */
    private fun queryOrder() {
        TextUtils.isEmpty(orderNo) && return
        mPresenter.queryOrder(orderNo)
    }

    /**
     * Acts only on REQUESTCODE with RESULT_OK and a data Uri. The path resolved from the Uri is
     * URL-decoded, and an empty result shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE&&resultCode == RESULT_OK){
            if (data!=null){
                data.data?.let {
                    val url =  EncodeUtils.urlDecode(FileUtils.getFile(this,it).path)
                    if (TextUtils.isEmpty(url)){
                        ToastUtils.showShort("获取文件路径失败，无法获取！")
                        return
                    }
                    val file = File(url)
                    // From Android Q (API 29) on, the content is copied through the
                    // ContentResolver into an app cache file named after the source file, and that
                    // copy is checked. Below Q, the resolved path is checked directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        val filePath = AppFileCacheUtils.getFileNamePath(com.blankj.utilcode.util.FileUtils.getFileName(file))
                        if (FileIOUtils.writeFileFromIS(filePath,contentResolver.openInputStream(data.data!!))){
                            checkFileExists(filePath,it,file)
                        }else{
                            ToastUtils.showShort("获取文件路径失败，无法获取！")
                        }
                    }else{
                        checkFileExists(file.path,it,file)
                    }
                }
            }
        }
    }

    private fun checkFileExists(
        filePath: String,
        it: Uri,
        file: File
    ) {
        //转换校验
        if (com.blankj.utilcode.util.FileUtils.isFileExists(filePath)) {
            // Both "docx" and "DOCX" are turned into "doc". For example, report.DOCX becomes
            // ".doc", which is compared case-insensitively with the first suffix of the type.
            var extension = com.blankj.utilcode.util.FileUtils.getFileExtension(filePath)
            if(extension.equals("docx",true))extension="doc"
            LogUtils.d(("""
                uri2File路径$file
                it路径$it
                文件路径$filePath---
                file路径${FileUtils.getFile(this, it)}
                文件类型$extension
            """).trimIndent())

            // Only a match becomes an AddFileInfo, named without its extension, and goes to
            // onItemClick.
            if (("."+extension).equals(mConverterType.getSuffixType()[0],true)) {
                AddFileInfo().apply {
                    name = com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(filePath)
                    path = filePath
                    onItemClick(this)
                }
            } else {
                //上报错误
                UMCrash.generateCustomLog("converter_error", GsonUtils.toJson(mutableMapOf(
                    "uri" to it,
                    "url" to file,
                    "extension" to mConverterType.getSuffixType()[0])))
                // A mismatch is logged as a custom crash log, and the file at filePath is then
                // deleted. That file is the cached copy from Q on, and the resolved path itself
                // below Q.
                com.blankj.utilcode.util.FileUtils.delete(filePath)
                ToastHelper.showDefaultToast("类型错误，请重新选择！您选择的文档是.${extension}! ")
            }
        }else{
            ToastUtils.showShort("获取文件路径失败，无法获取！")
        }
    }

    /**
     * The first access sets the click listener to this activity, attaches the adapter to the
     * RecyclerView with a linear layout and installs the empty view.
     */
    private val fileAdapter: FileAdapter by lazy { FileAdapter().apply {
        setOnItemClickListener(this@SearchFileDetailActivity)
        //设置RecyclerView
        mViewBind.mRecyclerView.setHasFixedSize(true)
        mViewBind.mRecyclerView.isNestedScrollingEnabled=false
        mViewBind.mRecyclerView.layoutManager = LinearLayoutManager(this@SearchFileDetailActivity)
        mViewBind.mRecyclerView.adapter = this
        setEmptyView(View.inflate(this@SearchFileDetailActivity, R.layout.file_empty,null))
    } }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each item is cast to AddFileInfo and routed through the same gate as picked files.
        val addFileInfo = adapter.getItem(position) as AddFileInfo
        onItemClick(addFileInfo)
    }

    /**
     * The titles are given in the same order as fragments.
     */
    private fun initPageFragment(){
        val fragmentAdapter = TaskTabAdapter(
            supportFragmentManager,
            mutableListOf(
                getString(R.string.common_lately),
                getString(R.string.common_weChat),
                getString(R.string.common_qq)
            ),
            fragments
        )
        mViewBind.mViewPager.adapter = fragmentAdapter
        mViewBind.mTabLayout.setupWithViewPager(mViewBind.mViewPager)//关联TabLayout和ViewPage
        // With three pages, a limit of 3 keeps every tab's fragment alive.
        mViewBind.mViewPager.offscreenPageLimit = 3
    }

    private fun isShowBuyCountDialog(){
        // The popup is offered only after a VIP-screen redirect, only if the user is still not
        // VIP, and only if no hint popup is already open.
        if (isToMemberActivity && !UserModeConfig.getInstance().isVipUser
            && mCommonBuyCountHintDialog ==null && UserModeConfig.getInstance() != null){
            val list = mMemberEntity?.payPrices
            // With no price plans, the method returns but leaves the flag set, so a later resume
            // can try again.
            if (list==null||list.size == 0){
                return
            }
            isToMemberActivity =false
            // Only the last plan is shown in the hint.
            val priceInfo = list[list.size - 1]
            mCommonBuyCountHintDialog =
                CommonBuyCountHintDialog(this,30,priceInfo,object : CommonBuyCountHintDialog.CommonBuyCountHintCallbark{
                    override fun onClose() {
                        mCommonBuyCountHintDialog?.dismiss()
                        mCommonBuyCountHintDialog = null
                    }

                    // Confirming opens the buy-type dialog with the full price plans. Its onOrder
                    // stores the order number that onResume later polls.
                    override fun onConfirm() {
                        AppMobclickAgent("Conversion_number_card_details")
                        mCommonBuyTypeCountDialog = CommonBuyTypeCountDialog(this@SearchFileDetailActivity,mMemberEntity!!, object : CommonBuyTypeCountDialog.CommonBuyTypeCountCallbark{
                            override fun showLoading() {
                                showCommonSubmitDialog("")
                            }

                            override fun dismissLoading() {
                                dismissCommonSubmiDialog()
                            }

                            override fun onOrder(orderNo: String) {
                                this@SearchFileDetailActivity.orderNo = orderNo
                            }

                        },"Conversion_")
                        showPopup(this@SearchFileDetailActivity, mCommonBuyTypeCountDialog!!)
                    }

                })
            // The popup is shown with an 85dp offset. Its onDismiss clears the field so that a
            // later qualifying resume can show it again, and its onShow logs an analytics event.
            showPopupBuyCountHint(AutoSizeUtils.dp2px(this,85.0f),mCommonBuyCountHintDialog!!,object : SimpleCallback(){
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    if(mCommonBuyCountHintDialog!=null){
                        mCommonBuyCountHintDialog = null
                    }
                }

                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    AppMobclickAgent("Conversion_number_card")
                }
            })

        }
    }
}
