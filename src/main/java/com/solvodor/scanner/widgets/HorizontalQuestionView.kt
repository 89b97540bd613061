/*
 * Collects a satisfied or dissatisfied rating and posts it as a survey tagged with surveyTypeId.
 * For users who fail checkUserVip(false), the view is hidden when it is built. A satisfied tap
 * posts an empty survey and opens PopupQuestionSubmitDialog. A dissatisfied tap posts a survey,
 * fetches the list of reasons and, when any arrive, opens PopupQuestionListDialog. Submitting that
 * dialog posts a second survey with the chosen reasons and then opens the submit dialog. Closing
 * the submit dialog hides this view.
 */
package com.solvodor.scanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.android.library.utils.BeanUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.solvodor.scanner.R
import com.solvodor.scanner.api.ApiService
import com.solvodor.scanner.databinding.LayoutHorizontalQuestionViewBinding
import com.solvodor.scanner.entity.FactorsTypeListEntity
import com.solvodor.scanner.http.BaseResponse
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.http.RetrofitServiceManager
import com.solvodor.scanner.http.RxSubcriber
import com.solvodor.scanner.http.RxjavaHelper
import com.solvodor.scanner.utils.checkUserVip
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.widgets.dialog.PopupQuestionListDialog
import com.solvodor.scanner.widgets.dialog.PopupQuestionSubmitDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * ========================================================
 *
 * 描述：横版的反馈问题视图
 * ========================================================
 */

class HorizontalQuestionView : RelativeLayout {

    /**
     * Set from the question_type attribute. The value 32 serves both as this initial value and as
     * the default passed to getInt.
     */
    private var mQuestionTypeId: Int = 32       //问题对应类型Id
    val mViewBind: LayoutHorizontalQuestionViewBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mViewBind = LayoutHorizontalQuestionViewBinding.bind(
            View.inflate(context, R.layout.layout_horizontal_question_view, this)
        )

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.HorizontalQuestionView,
            defStyleAttr,0
        )
        // indexCount covers only the attributes that are actually set, so an unset
        // content_text_view keeps the layout's own text.
        for (index in 0 until array.indexCount) {
            when (val typedArrayIndex = array.getIndex(index)) {
                R.styleable.HorizontalQuestionView_content_text_view ->
                    mViewBind.tvContentText.text =
                        array.getString(typedArrayIndex)
                R.styleable.HorizontalQuestionView_question_type ->
                    mQuestionTypeId =
                        array.getInt(typedArrayIndex, 32)
            }
        }
        array.recycle()

        //只开放给VIP用户
        if(!checkUserVip(false)){
            visibility = GONE
        }else {
            mViewBind.apply {
                // One handler serves both icons and tells them apart by comparing identity.
                arrayOf(ivDissatisfied, ivSatisfaction).setOnclickNoRepeat {
                    when (it) {
                        ivDissatisfied -> {
                            ivDissatisfied.setImageResource(R.mipmap.icon_layout_question_dissatisfied)
                            // The rating is posted at once with the fixed content 不満意 and empty
                            // factors, before the list of reasons is fetched. A later choice of
                            // reasons posts a separate survey.
                            addUserSurvey("不满意", "")
                            getFactorsTypeList()
                        }
                        ivSatisfaction -> {
                            ivSatisfaction.setImageResource(R.mipmap.icon_layout_question_satisfaction)
                            addUserSurvey("", "")
                            showQuestionSubmit(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示提交回复问题弹窗
     */
    private fun showQuestionSubmit(isSatisfaction: Boolean){
        // Only the dismissal of this dialog hides the view. The list dialog's onDismiss does
        // nothing, so closing it leaves the view on screen.
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object : SimpleCallback(){
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    visibility = GONE
                }
            })
            .asCustom(PopupQuestionSubmitDialog(context,isSatisfaction)).show()

    }

    /**
     * 获取反馈问题类型列表
     */
    private fun getFactorsTypeList(){
        val map = mutableMapOf<String, Any>()
        map["surveyTypeId"] = mQuestionTypeId

        RetrofitServiceManager.getInstance().creat(ApiService::class.java)
            .getFactorsTypeList(getJsonBody(map))
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(object : RxSubcriber<BaseResponse<List<FactorsTypeListEntity>>>() {
                override fun onSuccess(t: BaseResponse<List<FactorsTypeListEntity>>?) {
                    t?.apply {
                        // The list dialog opens only for code 0 with non-empty data. Other codes,
                        // an empty list or a failed request (onError is empty) open nothing.
                        if(code == 0 && BeanUtils.isNotEmpty(data))
                          XPopup.Builder(context)
                              .asCustom(PopupQuestionListDialog(context, data!!,object : PopupQuestionListDialog.QuestionListCallback {
                                  override fun onSubmit(content: String, factorsContent: String) {
                                      addUserSurvey(content,factorsContent)
                                      showQuestionSubmit(false)
                                  }

                                  override fun onDismiss() {

                                  }
                              })).show()
                    }
                }
                override fun onError(error: ErrorMessage) {

                }
            })
    }

    /**
     * 上传用户反馈问题
     * @param content 评论内容
     * @param factorsContent 选中的原因内容
     */
    private fun addUserSurvey(content: String,factorsContent: String){
        // The part list always holds one form field named files with an empty value. The survey
        // fields are sent separately in the map.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("files","")
        val multipartBody = builder.build()

        val map = mutableMapOf<String, Any>()
        map["surveyTypeId"] = mQuestionTypeId
        map["content"] = content
        map["factorsContent"] = factorsContent

        RetrofitServiceManager.getInstance().creat(ApiService::class.java)
            .addUserSurvey(multipartBody.parts,map)
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(object : RxSubcriber<BaseResponse<String>>(){
                override fun onError(error: ErrorMessage) {
                    // Failures are only logged, and the view does not change.
                    LogUtils.json(error)
                }

                override fun onSuccess(t: BaseResponse<String>?) {

                }

            })
    }

    /**
     * 将参数转为 JSON 请求体
     */
    fun getJsonBody(data: Map<String, Any>): RequestBody {
        // Gson turns the map into a JSON object, for example {"surveyTypeId":32}, which is sent as
        // application/json.
        return RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(data))
    }

    interface QuestionCallback {
        fun onDissatisfied()

        fun onSatisfaction()
    }

}
