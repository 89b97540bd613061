/*
 * Shows the sub-types handed over by the first survey screen as a single-select list and opens the
 * third screen for whichever entry is tapped. The list travels as a parcelable extra under the key
 * "data", which actionStart writes and mData reads, so both sides must use the same key.
 */
package com.solvodor.scanner.ui.question

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.adapter.VipQuestionListAdapter
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityVipQuestion2Binding
import com.solvodor.scanner.entity.FactorsTypeListEntity

class VipQuestion2Activity : BaseVBActivity<ActivityVipQuestion2Binding>() {

    companion object {
        fun actionStart(activity: Activity, data: List<FactorsTypeListEntity>) {
            val intent = Intent(activity, VipQuestion2Activity::class.java)
            // The extra must be an ArrayList, so any List passed in is copied into one.
            intent.putParcelableArrayListExtra("data", ArrayList(data))
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * This is null only when the intent lacks the extra. In that case the adapter gets no items,
     * so no tap can reach the !! below.
     */
    private val mData by lazy {
        intent.getParcelableArrayListExtra<FactorsTypeListEntity>("data")
            ?.toMutableList()
    }

    private val mAdapter by lazy {
        VipQuestionListAdapter().apply {
            mData?.let { setNewInstance(it) }
            setOnItemClickListener { adapter, view, position ->
                data.forEach {
                    it.select = false
                }
                data[position].select = true
                notifyDataSetChanged()
                // Looks the tapped entry up in mData by the same position used for the adapter's
                // data, because both are filled from the same extra.
                VipQuestion3Activity.actionStart(this@VipQuestion2Activity, mData!![position])
            }
        }
    }

    override fun initView() {
        mViewBind.rlvList.layoutManager = LinearLayoutManager(this)
        mViewBind.rlvList.adapter = mAdapter
    }

    override fun initData() {
    }


}
