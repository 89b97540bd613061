/*
 * A result screen that, whenever its view is initialised, stores false under the preference key
 * vip_question_show and does nothing else. It is opened with no extras, so it depends on nothing
 * from earlier screens.
 */
package com.solvodor.scanner.ui.question

import android.app.Activity
import android.content.Intent
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityVipQuestionResultBinding

class VipQuestionResultActivity : BaseVBActivity<ActivityVipQuestionResultBinding>() {

    companion object {
        fun actionStart(activity: Activity) {
            val intent = Intent(activity, VipQuestionResultActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initView() {
        SharedPreferencesHelper.put("vip_question_show", false)
    }

    override fun initData() {
    }


}
