/*
 * Shows a centered popup that asks the server for coupons under a fixed scheme and lists the pay
 * coupons it gets back. The request starts in initData. On success it fills the RecyclerView and
 * saves the response data to shared preferences, where Coupon8HintDialog reads it back later. Each
 * of the two buttons logs an event, dismisses the popup and then tells the caller through a
 * different CallbackCoupon8 method.
 */
package com.solvodor.scanner.ui.xpop.coupon

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.library.utils.SharedPreferencesHelper
import com.google.gson.Gson
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.Coupons8Adapter
import com.solvodor.scanner.api.ApiService
import com.solvodor.scanner.databinding.DialogCoupon8Binding
import com.solvodor.scanner.entity.CouponsEntity
import com.solvodor.scanner.http.BaseResponse
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.http.RetrofitServiceManager
import com.solvodor.scanner.http.RxSubcriber
import com.solvodor.scanner.http.RxjavaHelper
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.widgets.dialog.BaseCenterPopupView

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 优惠券8显示弹窗
 */
class Coupon8Dialog(context: Context, val callback: CallbackCoupon8) : BaseCenterPopupView(context) {
    private val mViewBind by lazy { DialogCoupon8Binding.bind(popupImplView) }
    private val mAdapter by lazy { Coupons8Adapter() }
    /**
     * Sent as the "scheme" field of the coupon request that initData starts.
     */
    private val scheme = "couple8"

    override fun setMaxWidth(): Float {
        return 313.5f
    }

    override fun initData() {
        AppMobclickAgent("Coupon8")
        // The list stays empty until a response arrives, and it stays empty on error because
        // onError does nothing.
        getCoupons(scheme)
    }

    override fun initEvent() {
        mViewBind.run {
            // One handler serves both buttons, and the when branch picks the action by the view
            // that was clicked.
            setOnclickNoRepeat(btnComfirm, btnComfirm2){
                when (it) {
                    btnComfirm -> {
                        AppMobclickAgent("Coupon8_go")
                        dismiss()
                        // The popup is dismissed first and the caller is notified after.
                        callback.onDismiss()
                    }
                    btnComfirm2 -> {
                        AppMobclickAgent("Coupon8_abandon")
                        dismiss()
                        callback.onFinish()
                    }
                }
            }
        }
    }

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_8
    }


    /**
     * onDismiss follows the go button (btnComfirm) and onFinish follows the abandon button
     * (btnComfirm2).
     */
    interface CallbackCoupon8 {
        fun onDismiss()

        fun onFinish()
    }

    /**
     * 获取优惠券信息
     */
    fun getCoupons(scheme:String) {
        // The request body is this map as JSON: an object with priceType 1 and scheme "couple8".
        val map = HashMap<String, Any?>()
        map["priceType"] = 1
        map["scheme"] = scheme
        // The result is observed on the main thread, so onSuccess can touch views directly.
        RetrofitServiceManager.getInstance().creat(ApiService::class.java).getCoupons(
            RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(map))
        ).compose(RxjavaHelper.observeOnMainThread()).subscribe(object :
            RxSubcriber<BaseResponse<CouponsEntity>?>() {
            override fun onError(error: ErrorMessage) {

            }

            override fun onSuccess(t: BaseResponse<CouponsEntity>?) {
                // A null response stores nothing and leaves the list unfilled, while t.data itself
                // is used without a null check.
                if (t != null) {
                    mViewBind.rlvList.run {
                        layoutManager = LinearLayoutManager(context)
                        mAdapter.setNewInstance(t.data.payCoupons.toMutableList())
                        adapter = mAdapter

                        //保存优惠券处于第几个的弹窗类型  8
                        SharedPreferencesHelper.put("vip_couple_type", 8)
                        // The whole data object is saved as JSON under this key, and
                        // Coupon8HintDialog parses it back into CouponsEntity.
                        SharedPreferencesHelper.put("vip_couple1_info", Gson().toJson(t.data))
                    }
                }
            }
        })
    }
}
