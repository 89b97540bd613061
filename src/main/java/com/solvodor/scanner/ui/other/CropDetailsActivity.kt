/*
 * Lets the user review captured pages before saving them as a document. Each page in the shared
 * App.fileEntityList is preprocessed (auto-cropped when marked for it), shown in a banner pager,
 * and given filtered previews picked from a thumbnail row. preloadPhoto stores the processed path
 * in filePath, and setFilterThum and upDataFilterPreViewData look previews up by that path. So
 * every image change (reset, rotate, precise crop) runs preloadPhoto first and then those two
 * refreshes. oldPagePosition is the visible page that page-level actions use. Next copies each
 * filterPath into filePath and saves, after an ad if ads are on.
 */
package com.solvodor.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.View
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.GridLayoutManager
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.BannerCropImageAdapter
import com.solvodor.scanner.adapter.FilterAdapter
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityCropDetailsBinding
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.db.util.DbDocManager
import com.solvodor.scanner.entity.AdContentEntity
import com.solvodor.scanner.entity.BottomListBarViewEntity
import com.solvodor.scanner.entity.FilterEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.home.HomeContract
import com.solvodor.scanner.presenter.home.HomePresenter
import com.solvodor.scanner.utils.AppFileCacheUtils
import com.solvodor.scanner.utils.FilterManagerHolder
import com.solvodor.scanner.utils.checkIsShowAd
import com.solvodor.scanner.utils.checkUserLogin
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.clickNoRepeat
import com.solvodor.scanner.utils.showPopup
import com.solvodor.scanner.utils.saveDocFile
import com.solvodor.scanner.widgets.BottomListBarView
import com.solvodor.scanner.widgets.dialog.PopupHintStrDialog
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.AlphaPageTransformer
import com.zyhd.lib.autocrop.AutoCropper
import com.zyhd.library.ad.AdCallbacks
import com.zyhd.library.ad.api.AdManagerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Acts as its own pager listener and as the CropDetailsView that receives ad content and errors
 * from the presenter.
 */
class CropDetailsActivity : BaseVBActivity<ActivityCropDetailsBinding>(),
    OnPageChangeListener, HomeContract.CropDetailsView {

    /**
     * Assigned only through setPresenter and read only when Next requests ad content, so it must
     * be set before then or the lateinit access throws.
     */
    private lateinit var mPresenter: HomeContract.Presenter

    companion object {
        /**
         * A docId of 0, the default, makes saveFileDoc create a new document and open its details;
         * any other value saves into that existing document.
         */
        fun actionStart(activity: Activity, docId: Long = 0) {
            val intent = Intent(activity, CropDetailsActivity::class.java)
            intent.putExtra("docId", docId)
            ActivityUtils.startActivity(intent, R.anim.anim_fade_in, R.anim.anim_fade_out)
        }
    }

    /**
     * Set only in initAutoPhoto for a single splash page; it switches which analytics event Next
     * logs.
     */
    private var isSplash = false  //是否是引导页
    private var docId: Long = 0
    /**
     * Index of the page currently shown. Reset, rotate, precise crop and delete act on it, and
     * upDataFilterPreViewData returns the pager to it after rebuilding the adapter.
     */
    private var oldPagePosition = 0
    /**
     * Labels paired by index with the cached filter images in setFilterThum, so their order must
     * match the order those paths come back in.
     */
    val filterThumName by lazy {
        mutableListOf(
            getString(R.string.filter_original),
            getString(R.string.filter_sharpening),
            getString(R.string.filter_sharpening2),
            getString(R.string.filter_black_and_white),
            getString(R.string.filter_gray)
        )
    }
    /**
     * Refers to the same list object as App.fileEntityList: edits here change the shared list, and
     * the clear in saveFileDoc empties this list too.
     */
    private val mData: MutableList<NewFileEntity> by lazy {
        App.fileEntityList
    }

    private val mFilterManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FilterManagerHolder() }

    //默认滤镜下标
    private var filterPosition = 2

    /**
     * Ids 1 to 3 are the keys matched in the click handler of initBottomView; changing an id here
     * needs the same change there.
     */
    private val mBottomData: MutableList<BottomListBarViewEntity> by lazy {
        mutableListOf(
            BottomListBarViewEntity(
                1,
                R.mipmap.icon_certificate_reset,
                getString(R.string.common_reset)
            ),
            BottomListBarViewEntity(
                2, R.mipmap.icon_rotate_black, getString(R.string.common_rotate)
            ),
            BottomListBarViewEntity(
                3, R.mipmap.once_again, getString(R.string.common_reset_clip)
            )
        )
    }
    /**
     * Backing list of the filter row; setFilterThum refills it in place so mFilterAdapter, which
     * holds this list, shows the new entries.
     */
    private val mFilterData: MutableList<FilterEntity> = mutableListOf()

    /**
     * The page counter is primed for index 0, matching the start value of oldPagePosition, before
     * the pages are preprocessed in initData.
     */
    override fun initView() {
        //友盟事件
        AppMobclickAgent("Document_scan_filter")
        HomePresenter(this)
        initBottomView()
        setPreViewCount(0)
        isShowSafetyTip()  //新手保密提示
    }

    /**
     * Preprocessing starts before docId is read; the Next handler reads docId only when clicked.
     */
    override fun initData() {
        initAutoPhoto()
        setShowCropHInt()
        docId = intent.getLongExtra("docId", 0L)
        //下一步
        mViewBind.btnNext.clickNoRepeat {
            // An empty shared list leaves nothing to save, so the screen closes instead.
            if (mData.size<=0){
                ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure))
                finish()
                return@clickNoRepeat
            }
            if (isSplash) {
                AppMobclickAgent("Document_try_next")
            } else {
                AppMobclickAgent("Document_scan_filter_next")
            }
            // When the login check fails, only an analytics event is logged and nothing is saved.
            if (!checkUserLogin(true)){
                AppMobclickAgent("Document_scan_save")
                return@clickNoRepeat
            }
            // With ads on, saving waits for setAdContent; the lottie guide and its
            // splash_crop_details flag are cleared only on the path without ads.
            if (checkIsShowAd()) {
                mPresenter.getAdContent("scanner_detail_video")
            } else {
                if (mViewBind.ivLottieTake.visibility == View.VISIBLE) {
                    mViewBind.ivLottieTake.visibility = View.GONE
                    SharedPreferencesHelper.put("splash_crop_details", false)
                }
                saveFileDoc()
            }

        }

        // The guide animation shows on each visit until a save without ads stores false under this
        // key.
        if (SharedPreferencesHelper.get("splash_crop_details", true) as Boolean) {
            mViewBind.ivLottieTake.visibility = View.VISIBLE
        }
    }


    /**
     * 预处理 生成滤镜预览图
     */
    private fun initAutoPhoto() {
        // Decoding and cropping run on the IO dispatcher while the dialog is up. The banner and
        // filter row are built only after every page has its filePath and points, since both read
        // them.
        rxLifeScope.launch({
            showCommonSubmitDialog("正在处理图片")
            withContext(Dispatchers.IO) {
                for (newFileEntity in mData) {
                    // Pages that already hold indexPoints were processed by an earlier
                    // preloadPhoto and are left as they are; isOrigina keeps the first filePath as
                    // originalFilePath.
                    if (newFileEntity.indexPoints == null) {
                        preloadPhoto(newFileEntity, isOrigina = true)
                    }
                }
            }
            //是否是引导页
            if (mData.isNotEmpty() && mData.size == 1) {
                if (mData[0].originalFilePath.contains("scanner_docs_splash")) {
                    isSplash = true
                    filterPosition = 1
                }
            }
            initBanner()
            initFilter()
            dismissCommonSubmiDialog()
        })
    }

    /**
     * Only logs corners turned a quarter turn: each (x, y) becomes (h - y, x) scaled by
     * width/height, and new corner 0 comes from old corner 3. For a 1000x2000 bitmap the scale is
     * 0.5, and scan[3] = (100, 1800) logs as (100, 50). scan needs at least four points.
     */
    fun logQuarterTurnCorners(bitmap: Bitmap, scan: Array<Point>) {
        val scale = bitmap.width.toFloat() / bitmap.height
        LogUtils.d("w=" + bitmap.width + " h=" + bitmap.height)
        LogUtils.d("scale" + scale)
        val h = bitmap.height
        val rotatedCorners: Array<Point> = arrayOf(
            Point(scaleCoord(h - scan[3].y, scale), scaleCoord(scan[3].x, scale)),
            Point(scaleCoord(h - scan[0].y, scale), scaleCoord(scan[0].x, scale)),
            Point(scaleCoord(h - scan[1].y, scale), scaleCoord(scan[1].x, scale)),
            Point(scaleCoord(h - scan[2].y, scale), scaleCoord(scan[2].x, scale))
        )
        LogUtils.json(rotatedCorners)
    }

    fun scaleCoord(coord: Int, scale: Float): Int {
        // The cast truncates toward zero, so 3 at scale 0.5 gives 1.
        return (coord * scale).toInt()
    }

    /**
     * 图片预处理  是否裁剪
     */
    fun preloadPhoto(
        newFileEntity: NewFileEntity,
        isCrop: Boolean = true,
        isOrigina: Boolean = false,
        isMaxPoints: Boolean = true,
    ) {
        // Either auto-crops the page image or uses photoImg as it is, then stores that path in
        // filePath and the four corners in both indexPoints and autoPoints, which share one array.
        // isCrop matters only when the entity is marked for auto crop; isMaxPoints picks
        // full-image corners over the current indexPoints.
        val tempPath: String
        var points = Array(4) { Point() }
        if (newFileEntity.isAutoCrop && isCrop) {
            val bitmap = ImageUtils.getBitmap(newFileEntity.photoImg)
            // The detected corners are both kept as the page points and passed to crop; the source
            // bitmap is recycled only after crop has used it.
            val scan = AutoCropper.getInstance().scan(this, bitmap)
            points = scan
            val autoPhoto = AutoCropper.getInstance().crop(this, bitmap, scan)
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            tempPath = AppFileCacheUtils.saveTempBitmap(autoPhoto, true)
        } else {
            tempPath = newFileEntity.photoImg
            if (isMaxPoints) {
                getBitmapMaxPoints(tempPath, points)
            } else {
                // With isMaxPoints false the current indexPoints are reused as they stand; the
                // precise-crop result in onActivityResult takes this path.
                points = newFileEntity.indexPoints
            }
        }
        // Previews are generated for tempPath, the same path stored in filePath below, which is
        // the key later used to look them up.
        FilterManagerHolder().saveTempPreViewFilter(this, tempPath)
        // Must run before filePath is overwritten, otherwise originalFilePath would receive the
        // processed path.
        if (isOrigina) {
            newFileEntity.originalFilePath = newFileEntity.filePath
        }
        newFileEntity.filePath = tempPath
        newFileEntity.indexPoints = points
        newFileEntity.autoPoints = points
    }

    //确定宽、高，并设置默认四边形
    private fun getBitmapMaxPoints(tempPath: String, cropPoints: Array<Point>) {
        // Decodes only the bounds, so no pixels are loaded, and writes corners clockwise from the
        // top-left into the caller's array: a 1200x1600 image gives (0,0), (1200,0), (1200,1600),
        // (0,1600).
        val op: BitmapFactory.Options = BitmapFactory.Options()
        op.inJustDecodeBounds = true //只返回图片的大小信息
        BitmapFactory.decodeFile(tempPath, op) //讀取固有寬、高的圖片
        val photoW = op.outWidth
        val photoH = op.outHeight
        op.inJustDecodeBounds = false
        cropPoints[0] = Point(0, 0)
        cropPoints[1] = Point(photoW, 0)
        cropPoints[2] = Point(photoW, photoH)
        cropPoints[3] = Point(0, photoH)
    }

    /**
     * Each call builds a fresh adapter over the shared mData; showLineAnimator is true only for
     * the first build in initBanner.
     */
    fun getBannerAdapter(showLineAnimator: Boolean = false) =
        BannerCropImageAdapter(
            mData,
            showLineAnimator,
            object : BannerCropImageAdapter.OnListener {
                override fun OnClick(position: Int) {
                    deletePhoto(position)
                }
            })

    /**
     * Marks page 0 as selected to match the start value of oldPagePosition; the gallery effect is
     * used only with more than one page.
     */
    private fun initBanner() {
        mData[0].setIsEditSelect(true)
        mViewBind.bannerView.apply {
            //删除图片
            adapter = getBannerAdapter()
            if (mData.size > 1) {
                setBannerGalleryEffect(30, 5)
            }
            addPageTransformer(AlphaPageTransformer())
            addOnPageChangeListener(this@CropDetailsActivity)
            setOnBannerListener { _, _ ->
            }
        }
        // Thumbnails for page 0 first, then previews for all pages with the line animator on.
        setFilterThum(0)
        upDataFilterPreViewData(true)
    }

    private fun initBottomView() {
        mViewBind.bottomView.apply {
            setAdapterData(mBottomData)
            setProxyClick(object : BottomListBarView.ProxyClick {
                override fun onItemClick(item: BottomListBarViewEntity) {
                    // Reset uses request code 10102, which onActivityResult pairs with result
                    // 10101; precise crop uses the codes of OriginalCropActivity. Both pass
                    // oldPagePosition, and the index read back from the result picks the page to
                    // reprocess.
                    when (item.id.toInt()) {
                        1 -> {//重拍
                            CameraResetActivity.actionStart(
                                this@CropDetailsActivity,
                                10102,
                                oldPagePosition
                            )
                        }
                        2 -> { //旋转
                            AppMobclickAgent("Document_scan_filter_rotate")
                            rotatePhoto()
                        }
                        3 -> { //精确剪裁
                            AppMobclickAgent("Document_scan_filter_tailor")
                            OriginalCropActivity.actionStart(
                                this@CropDetailsActivity,
                                oldPagePosition
                            )
                        }
                    }
                }
            })
        }
    }

    //修改照片方向选择角度
    private fun rotatePhoto() {
        // rotate cycles 0, 90, 180, 270, 0, while the bitmap is turned a further 90 degrees about
        // its centre each time. The result is saved and reprocessed on IO, so its previews exist
        // before the main-thread refresh.
        rxLifeScope.launch({
            showCommonSubmitDialog("")
            withContext(Dispatchers.IO) {
                val newFileEntity = mData[oldPagePosition]
                if (newFileEntity.rotate >= 270) {
                    newFileEntity.rotate = 0
                } else {
                    newFileEntity.rotate = newFileEntity.rotate + 90
                }
                // filePath holds the page as last turned, so each tap turns it one quarter more.
                var bitmap = ImageUtils.getBitmap(newFileEntity.filePath)
                bitmap = ImageUtils.rotate(
                    bitmap,
                    90,
                    bitmap.width / 2f,
                    bitmap.height / 2f,
                    true
                )
                //旋转完角度保存图片
                newFileEntity.filePath = AppFileCacheUtils.saveTempBitmap(bitmap, true)
                //新图片重新滤镜处理
                preloadPhoto(newFileEntity)
            }
            //更新滤镜
            upDataFilterPreViewData()
            //重新加载滤镜
            setFilterThum(oldPagePosition)
            dismissCommonSubmiDialog()
        }, {})
    }

    /**
     * 删除图片
     * @param position 要删除的图片 Index
     */
    private fun deletePhoto(position: Int) {
        // Removal happens only on confirm. With one page left, the list is emptied and the screen
        // closes. Otherwise oldPagePosition stays 0 when page 0 goes and else moves back one,
        // whichever page was removed. Showing page 2 of 3 and deleting page 2 leaves page 1
        // selected.
        showPopup(
            this@CropDetailsActivity, PopupHintStrDialog(
                this@CropDetailsActivity,
                getString(R.string.common_delete_index_photo),
                getString(R.string.common_cancel),
                getString(R.string.common_confirm),
                "",
                object :
                    PopupHintStrDialog.ProxyClick {
                    override fun confirm() {
                        if (mData.size == 1) {
                            mData.removeAt(position)
                            this@CropDetailsActivity.finish()
                            return
                        }
                        if (position == 0) {
                            oldPagePosition = 0
                        } else {
                            oldPagePosition--
                        }
                        mData.removeAt(position)
                        // setDatas gives the banner the shortened list; counter and thumbnails
                        // then follow the adjusted index.
                        mViewBind.bannerView.setDatas(mData)
                        setPreViewCount(oldPagePosition)
                        setFilterThum(oldPagePosition)
                    }

                    override fun cancel() {
                    }
                }
            ))
    }

    /**
     * 保存文档
     */
    private fun saveFileDoc() {
        // Each filterPath, the preview for the chosen filter, replaces filePath before saving, so
        // the document stores filtered images. With docId 0 the last argument is true, and the
        // returned id opens the new document.
        showCommonSubmitDialog(getString(R.string.common_loading))
        rxLifeScope.launch({
            val fileId = withContext(Dispatchers.IO) {
                for (entity in mData) {
                    entity.filePath = entity.filterPath
                }
                saveDocFile(true, docId, null, docId == 0L)
            }
            dismissCommonSubmiDialog()
            // This also empties mData, since both names refer to the same list.
            App.fileEntityList.clear()
            // A new document closes the camera screen; adding to an existing one closes the add
            // screen instead. This screen finishes either way.
            if (docId == 0L) {
                DocsDetailsActivity.actionStart(
                    this@CropDetailsActivity,
                    DbDocManager.queryDocKey(fileId)
                )
                ActivityUtils.finishActivity(CameraActivity::class.java)
            } else {
                ActivityUtils.finishActivity(CameraDocsDetailsAddActivity::class.java)
            }
            finish()
        }, {
            // On failure only the dialog is removed; the shared list is not cleared.
            dismissCommonSubmiDialog()
        })
    }

    /**
     * The progress dialog is shown for every result, including unrelated ones, and dismissed at
     * the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        rxLifeScope.launch({
            showCommonSubmitDialog("正在处理图片")
            // A reset returns the page index and a new image path. The page is reprocessed as a
            // fresh photo, so originalFilePath becomes that path.
            if (requestCode == 10102 && resultCode == 10101) {
                if (data != null) {
                    val position = data.getIntExtra("position", -1)
                    val newPath = data.getStringExtra("path")
                    val newFileEntity = mData[position]
                    newFileEntity.filePath = newPath
                    withContext(Dispatchers.IO) {
                        preloadPhoto(newFileEntity, isOrigina = true)
                    }
                    upDataFilterPreViewData()
                    setFilterThum(position)
                }
            } else if (requestCode == OriginalCropActivity.ORIGINALCROP_REQUESTCODE && resultCode == OriginalCropActivity.ORIGINALCROP_RESULTCODE) {
                if (data != null) {
                    // After precise cropping, the page keeps its current photoImg and indexPoints:
                    // no auto crop and no full-image corners, only new previews.
                    val position = data.getIntExtra("position", -1)
                    withContext(Dispatchers.IO) {
                        preloadPhoto(mData[position], isCrop = false, isOrigina = false, isMaxPoints = false)
                    }
                    upDataFilterPreViewData()
                    setFilterThum(position)
                }
            }
            dismissCommonSubmiDialog()
        })
    }


    /**
     * Holds mFilterData by reference, so the in-place refill in setFilterThum is what it displays.
     */
    private val mFilterAdapter by lazy {
        FilterAdapter(this, mFilterData)
    }

    /**
     * 滤镜
     */
    private fun initFilter() {
        mViewBind.rvFilterView.apply {
            // A one-row grid laid out horizontally.
            layoutManager = GridLayoutManager(this@CropDetailsActivity, 1, GridLayoutManager.HORIZONTAL, false)
            mFilterAdapter.setClickItemListener { _, position ->
                if (filterPosition == position) return@setClickItemListener
                // Tapping the current filter does nothing. A new choice regenerates the previews
                // of every page, not just the visible one, and rebuilds the banner adapter.
                mFilterAdapter.setSelectPosition(position)
                filterPosition = position
                mFilterAdapter.notifyDataSetChanged()
                upDataFilterPreViewData()
            }
            // Initial selection uses filterPosition, which initAutoPhoto may already have changed
            // to 1 for the splash page.
            mFilterAdapter.setSelectPosition(filterPosition)
            adapter = mFilterAdapter
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Ignores callbacks that arrive before initBanner has set an adapter.
        if (mViewBind.bannerView.adapter == null) return
        var newPosition = position
        // An index outside mData falls back to page 0, and an empty list stops here.
        if (newPosition < 0 || newPosition >= mData.size) {
            if (mData.isEmpty()) {
                return
            }
            //越界时回到第一页
            newPosition = 0
        }
        if (oldPagePosition != newPosition) {
            // The previous page is cleared only if it is still inside the list, since a deletion
            // may have shortened it.
            if (oldPagePosition >= 0 && oldPagePosition < mData.size) {
                mData[oldPagePosition].setIsEditSelect(false)
                mViewBind.bannerView.adapter!!.notifyItemChanged(oldPagePosition)
            }
            mData[newPosition].setIsEditSelect(true)
            mViewBind.bannerView.adapter!!.notifyItemChanged(newPosition)
            oldPagePosition = newPosition
        }
        // Thumbnails and counter update even when the page did not change.
        setFilterThum(newPosition)
        setPreViewCount(newPosition)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    fun setPreViewCount(position: Int) {
        // One-based: index 0 of 3 pages shows 1/3.
        mViewBind.tvPhotoCount.text = "${position + 1}/${mData.size}"
    }


    private fun setFilterThum(newPosition: Int) {
        //获取滤镜缓存图
        val filePathToFilterPaths =
            mFilterManager.getFilePathToFilterPaths(mData[newPosition].filePath)
        // If the cache does not hold one path per FilterState, the previous thumbnails stay.
        if (filePathToFilterPaths.size != FilterManagerHolder.FilterState.values().size) {
            return
        }
        mFilterData.clear()
        // Iterates the names, so each cached path gets the label at the same index.
        for (index in filterThumName.indices) {
            mFilterData.add(FilterEntity(filePathToFilterPaths[index], filterThumName[index]))
        }
        mViewBind.rvFilterView.adapter?.notifyDataSetChanged()
    }

    private fun upDataFilterPreViewData(showLineAnimator: Boolean = false) {
        // Every page gets the preview for the current filterPosition, which saveFileDoc later
        // copies into filePath.
        for (newFileEntity in mData) {
            newFileEntity.filterPath = mFilterManager.getFilePathToFilterPreViewPath(
                newFileEntity.filePath, filterPosition
            )
        }
        mViewBind.bannerView.apply {
            // A new adapter makes the banner show the new paths; setCurrentItem without animation
            // returns to the page the user was on.
            adapter = getBannerAdapter(showLineAnimator)
            setCurrentItem(oldPagePosition, false)
        }
    }

    override fun setPresenter(presenter: HomeContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun setAdContent(adContentEntities: List<AdContentEntity>?, adId: String) {
        // Only the detail video slot is handled. When the list is empty the document is saved at
        // once; otherwise saving starts only from onClose, and onFail and onAdShow just call their
        // base methods.
        if ("scanner_detail_video" == adId) {
            if (BeanUtils.isEmpty(adContentEntities)) {
                saveFileDoc()
                return
            }
            val adManagerHolder = AdManagerHolder()
            adManagerHolder.loadAdAndShow(adContentEntities!!, object : AdCallbacks() {
                override fun onClose() {
                    super.onClose()
                    saveFileDoc()
                }

                override fun onFail(adLogid: Int, msg: String, code: Int) {
                    super.onFail(adLogid, msg, code)
                }

                override fun onAdShow(adLogid: Int) {
                    super.onAdShow(adLogid)
                }
            })
        }
    }

    override fun setErrorMessage(error: ErrorMessage?) {
    }

    private fun setShowCropHInt() {
        // On the first visit the crop hint shows for five seconds; then the seen flag is stored
        // and the hint hidden back on the main thread.
        val havSeeF = SharedPreferencesHelper.get("crop_details_hint", false) as Boolean
        if (!havSeeF) {
            mViewBind.ivCropHint.visibility = View.VISIBLE
            rxLifeScope.launch({
                withContext(Dispatchers.IO){
                    delay(5000L)
                }
                SharedPreferencesHelper.put("crop_details_hint", true)
                mViewBind.ivCropHint.visibility = View.GONE
            })
        }
    }

    //新手保密提示
    private fun isShowSafetyTip() {
        // The secret hint shows on each visit until its close button stores false.
        val bol =
            SharedPreferencesHelper.get("scan_details_secret_hint", true) as Boolean
        if (bol) {
            mViewBind.llSecretHint.visibility = View.VISIBLE
            mViewBind.ivSecretHint.clickNoRepeat {
                SharedPreferencesHelper.put("scan_details_secret_hint", false)
                mViewBind.llSecretHint.visibility = View.GONE
            }
        }
    }
}
