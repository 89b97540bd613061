/*
 * Shows the first level of a survey type list fetched from the server. When an entry is tapped, it
 * becomes the only selected one and the second-level screen opens with that entry's sub-types. The
 * adapter is filled inside the network success callback, so the list has neither a layout manager
 * nor an adapter until a response with the success code arrives.
 */
package com.solvodor.scanner.ui.question

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.adapter.VipQuestionListAdapter
import com.solvodor.scanner.api.ApiService
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.databinding.ActivityVipQuestion1Binding
import com.solvodor.scanner.entity.FactorsTypeListEntity
import com.solvodor.scanner.http.BaseResponse
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.http.RetrofitServiceManager
import com.solvodor.scanner.http.RxSubcriber
import com.solvodor.scanner.http.RxjavaHelper

class VipQuestion1Activity : BaseVBActivity<ActivityVipQuestion1Binding>() {

    companion object {
        /**
         * Starts this screen with no extras, because all of its content comes from the request
         * made in initData.
         */
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(activity, VipQuestion1Activity::class.java)
        }
    }

    /**
     * Built on first access, which happens in the success callback. The click handler clears
     * select on every entry before setting it on the tapped one, so at most one entry is selected,
     * and then redraws the whole list.
     */
    private val mAdapter by lazy {
        VipQuestionListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                data.forEach {
                    it.select = false
                }
                data[position].select = true
                notifyDataSetChanged()
                // Only the tapped entry's subTypeList is passed on, since the next screen needs
                // nothing else from this one.
                VipQuestion2Activity.actionStart(this@VipQuestion1Activity, data[position].subTypeList)
            }
        }
    }

    override fun initData() {
        RetrofitServiceManager.getInstance().creat(ApiService::class.java)
            .surveyTypeList
            .compose(RxjavaHelper.observeOnMainThread())
            .subscribe(object : RxSubcriber<BaseResponse<MutableList<FactorsTypeListEntity>>>() {
                override fun onSuccess(t: BaseResponse<MutableList<FactorsTypeListEntity>>?) {
                    // A null response ends the callback without touching the list.
                    val data = t ?: return
                    // A response with any other code leaves the list without a layout manager or
                    // adapter.
                    if (data.code == Constants.SUCCESS_CODE) {
                        mViewBind.rlvList.layoutManager = LinearLayoutManager(this@VipQuestion1Activity)
                        mViewBind.rlvList.adapter = mAdapter.apply {
                            setNewInstance(data.data)
                        }
                    }
                }

                override fun onError(error: ErrorMessage) {
                }
            })
    }

    override fun initView() {
    }


}
