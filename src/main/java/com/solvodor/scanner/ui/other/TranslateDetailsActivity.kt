/*
 * Shows the recognised text of the first entry in App.fileEntityList in an editable field so the
 * user can correct it before translation, with a toggle that shows or hides the source photo for
 * comparison. initView binds the lateinit views and wires the toggle and the next button. initData
 * then loads the entity, fills the editor and calls setComparePhotos once, so those views must
 * already be bound when it runs. Pressing next copies the edited text back into that shared
 * entity's ocrResult and opens TranslateActivity.
 */
package com.solvodor.scanner.ui.other

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseActivity
import com.solvodor.scanner.databinding.ActivityTranslateDetailsBinding
import com.solvodor.scanner.db.NewFileEntity
import com.solvodor.scanner.entity.AdContentEntity
import com.solvodor.scanner.entity.BaiduFanyiEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.home.HomeContract
import com.solvodor.scanner.presenter.home.HomePresenter
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.GlideSaveHelper
import com.solvodor.scanner.utils.setOnDelayClickListener

class TranslateDetailsActivity :
    BaseActivity<ActivityTranslateDetailsBinding>(), HomeContract.TranslateView {

    private var mPresenter: HomeContract.Presenter? = null
    /**
     * Stays null when App.fileEntityList is empty; setComparePhotos then returns at once and the
     * next button skips the write-back.
     */
    private var fileEntity: NewFileEntity? = null

    //全局页面控件
    lateinit var rlPullUpDown: RelativeLayout
    lateinit var ivPullDown: ImageView
    lateinit var ivPullUp: ImageView
    lateinit var ivSamplePhotos: ImageView
    lateinit var llSamplePhotos: LinearLayout
    lateinit var btnNext: Button
    lateinit var tvContent: EditText
    /**
     * True means the next setComparePhotos call shows the photo; each call flips it, so the call
     * from initData shows the photo and the first tap on the toggle hides it.
     */
    private var isVisiblePreview = true

    override fun initView() {
        HomePresenter(this)
        rlPullUpDown = findViewById(R.id.rl_pull_up_down)
        btnNext = findViewById(R.id.btn_next)
        tvContent = findViewById(R.id.tv_content)
        llSamplePhotos = findViewById(R.id.ll_sample_photos)
        ivPullUp = findViewById(R.id.iv_pull_up)
        ivPullDown = findViewById(R.id.iv_pull_down)
        ivSamplePhotos = findViewById(R.id.iv_sample_photos)
        rlPullUpDown.setOnDelayClickListener {
            setComparePhotos()
        }
        btnNext.setOnDelayClickListener {
            AppMobclickAgent("Translation_photo_start")
            // An empty field stops here, so the entity keeps its previous text and the translate
            // screen is not opened.
            if (TextUtils.isEmpty(tvContent.text.toString())) {
                ToastHelper.showDefaultToast("")
                return@setOnDelayClickListener
            }
            // The edit is written into the same object held in App.fileEntityList rather than a
            // copy, so the change stays in that shared list.
            fileEntity?.let {
                it.ocrResult = tvContent.text.toString()
            }
            TranslateActivity.actionStart(this)
        }
    }

    override fun initData() {
        // With no entity loaded, the screen keeps an empty field and no photo, and fileEntity
        // stays null.
        if (App.fileEntityList.size == 0) {
            ToastHelper.showDefaultToast(getString(R.string.common_error_file_failure))
            return
        }
        fileEntity = App.fileEntityList[0]
        val content = fileEntity?.ocrResult

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content)
            tvContent.setSelection(0) //将光标移至文字开头
        }
        // isVisiblePreview is still true here, so this first call shows the comparison photo.
        setComparePhotos()
    }

    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(
                Intent(activity, TranslateDetailsActivity::class.java)
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_translate_details
    }

    /**
     * 设置对比图片
     */
    private fun setComparePhotos() {
        if (fileEntity == null) return
        if (isVisiblePreview) {
            llSamplePhotos.visibility = View.VISIBLE
            ivPullUp.visibility = View.GONE
            ivPullDown.visibility = View.VISIBLE
            // Any path containing "http" is treated as remote and handed to GlideSaveHelper
            // together with localId; any other value is loaded straight into the view by Glide.
            if (fileEntity!!.photoImg.contains("http")) {
                GlideSaveHelper.savePicture(
                    this,
                    fileEntity!!.photoImg,
                    ivSamplePhotos,
                    fileEntity!!.localId,
                    null
                )
            } else {
                Glide.with(this).load(fileEntity!!.photoImg).into(ivSamplePhotos)
            }
            isVisiblePreview = false
        } else {
            // Only the photo container is hidden; the image stays loaded in ivSamplePhotos, and
            // the next show loads it again.
            llSamplePhotos.visibility = View.GONE
            ivPullDown.visibility = View.GONE
            ivPullUp.visibility = View.VISIBLE
            isVisiblePreview = true
        }
    }

    override fun setFanyiData(fanyiEntity: BaiduFanyiEntity?) {

    }

    override fun setAdContent(data: MutableList<AdContentEntity>?, channel: String?) {

    }

    override fun setErrorMessage(error: ErrorMessage?) {
        handleErrorAction(error)
    }

    override fun setPresenter(presenter: HomeContract.Presenter?) {
        // This is the only place mPresenter is assigned.
        mPresenter = BeanUtils.checkNotNull(presenter)
    }
}
