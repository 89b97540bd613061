/*
 * Collects a phone number and an SMS code to bind that phone to the account. The code button
 * checks the number and asks the presenter for a code. setPhoneCode then starts a one-minute
 * countdown that locks the button. Confirm sends the number and code to mPresenter.bindMobile. The
 * bindMobile callback then posts BIND_MOBILE_UPDATE, which BindAccountActivity uses to reload the
 * user, and this screen closes.
 */
package com.solvodor.scanner.ui.center

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.databinding.ActivityBindMobileBinding
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.user.UserContract
import com.solvodor.scanner.presenter.user.UserPresenter
import com.solvodor.scanner.utils.setOnDelayClickListener
import org.greenrobot.eventbus.EventBus

class BindMobileActivity : BaseVBActivity<ActivityBindMobileBinding>(), UserContract.UserBindView {

    /**
     * Set only through setPresenter. Both click handlers read it without a check.
     */
    internal lateinit var mPresenter: UserContract.Presenter

    override fun initView() {
        UserPresenter(this)
        mViewBind.apply {
            tvGetSms.setOnDelayClickListener {
                // isMobileSimple checks the format only. No request is sent for a malformed
                // number.
                if (!RegexUtils.isMobileSimple(etPhone.text.toString())) {
                    ToastHelper.showDefaultToast("请输入正确的手机号码")
                    return@setOnDelayClickListener
                }
                mPresenter.getBindPhoneCode(etPhone.text.toString())
            }
            tvConfirm.setOnDelayClickListener {
                // Both fields are checked again at confirm time, since the number may have been
                // edited after the code was requested.
                if (RegexUtils.isMobileSimple(etPhone.text.toString()) && etSmsCode.text.toString().isNotEmpty()) {
                    val map = mutableMapOf<String, Any>(
                        "mobile" to etPhone.text.toString(),
                        "verifyCode" to etSmsCode.text.toString()
                    ) as HashMap<String, Any>
                    mPresenter.bindMobile(map)
                } else {
                    ToastHelper.showDefaultToast("请输入正确的手机号码和验证码")
                }
            }
        }
    }

    /**
     * 1000 * 60 * 1L is 60000 ms, which is one minute.
     */
    private val MILLISINFUTURE = 1000 * 60 * 1L
    private val COUNTDOWNINTERVAL: Long = 1000
    /**
     * Created on first use, normally from setPhoneCode. The same instance is reused, so a later
     * start restarts the same countdown.
     */
    private val mDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(MILLISINFUTURE, COUNTDOWNINTERVAL) {
            /**
             * Integer division drops the fraction, so 59400 ms left shows "59s". Every tick keeps
             * the button disabled.
             */
            override fun onTick(millisUntilFinished: Long) {
                mViewBind.tvGetSms.apply {
                    isEnabled = false
                    text = (millisUntilFinished / 1000).toString() + "s重新获取"
                }
            }

            /**
             * Enables the button again so another code can be requested.
             */
            override fun onFinish() {
                mViewBind.tvGetSms.apply {
                    isEnabled = true
                    text = "重新获取"
                }
            }
        }
    }

    override fun initData() {}

    override fun setPresenter(presenter: UserContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun setErrorMessage(error: ErrorMessage?) {
        handleErrorAction(error)
    }

    /**
     * Called once a code has been sent. From then on, the countdown is what blocks repeat
     * requests.
     */
    override fun setPhoneCode() {
        mDownTimer.start()
        ToastHelper.showDefaultToast("验证码已发送!")
    }

    /**
     * The event lets BindAccountActivity refresh the user, and this screen closes without waiting
     * for that.
     */
    override fun bindMobile() {
        EventBus.getDefault().post(EventMessage<Any>(Constants.EventCode.BIND_MOBILE_UPDATE))
        finish()
    }

    override fun unBindMobile() {}

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they do not write to the views after destroy. If the timer was
        // never used, this call creates it first.
        mDownTimer.cancel()
    }

    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, BindMobileActivity::class.java))
        }
    }
}
