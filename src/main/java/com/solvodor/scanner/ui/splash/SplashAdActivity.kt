/*
 * Runs the launch screen. It either shows a launch ad or moves straight on to the guide, identity
 * or main screen. initView starts a 5-second fallback timer, and initData asks the presenter for
 * "launch_screen" ads only under the language and config checks. setAdData passes the ads to
 * AdManagerHolder. An empty result, an ad failure or close, or the timer running out all end in
 * goToMainActivity. mTimer and isLoadAD are shared between the timer and the ad callbacks.
 */
package com.solvodor.scanner.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.KeyEvent
import android.widget.FrameLayout

import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseActivity
import com.solvodor.scanner.common.LanguageActivityManager
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.ActivitySplashBinding
import com.solvodor.scanner.entity.AdContentEntity
import com.solvodor.scanner.entity.BaseInfoEntity
import com.solvodor.scanner.entity.LoginEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.user.UserContract
import com.solvodor.scanner.presenter.user.UserPresenter
import com.solvodor.scanner.ui.home.MainActivity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.StatusBarColorUtil
import com.jaeger.library.StatusBarUtil
import com.zyhd.library.ad.AdCallbacks
import com.zyhd.library.ad.api.AdManagerHolder

class SplashAdActivity : BaseActivity<ActivitySplashBinding>(), UserContract.InitUserView {
    /**
     * Null whenever no timer is running. startTimer creates it and cleanTimer cancels and clears
     * it.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * Timeout in milliseconds. The timer ticks every 1000 ms, but only onFinish does anything.
     */
    private val AD_TIME_OUT = 5000
    /**
     * Set true when the ad fails or closes, so a later timer finish does not navigate again.
     */
    private var isLoadAD: Boolean = false
    lateinit var splashContainer: FrameLayout//开屏广告容器
    private var mPresenter: UserContract.Presenter? = null
    override fun initView() {
        UserPresenter(this)
        splashContainer = findViewById(R.id.splash_container)
        if (UserModeConfig.getInstance().isVipUser()) {
            AppMobclickAgent("Isvip")
        } else {
            AppMobclickAgent("Novip")
        }
        // The timeout counts from initView, before any ad request is made.
        startTimer()
    }

    override fun initData() {
        // An ad is requested only when isZH() returns 0 and isShowlaunchscreen is set. Every other
        // case navigates at once.
        if (LanguageActivityManager.isZH() == 0) {
            val isShowlaunchscreen = UserModeConfig.getInstance().isShowlaunchscreen
            if (isShowlaunchscreen) {
                // mPresenter must already be set by setPresenter. The reply comes back through
                // setAdData or setErrorMessage.
                mPresenter!!.getAdContent("launch_screen")
            } else {
                goToMainActivity()
            }
        } else {
            goToMainActivity();
        }
    }

    private fun startTimer() {
        // Prevents a second timer from being created while one exists.
        if (mTimer != null) {
            return
        }
        mTimer = object : CountDownTimer(AD_TIME_OUT.toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Reached only if onAdShow has not cancelled the timer and no fail or close
                // callback has fired first.
                if (!isLoadAD) {
                    goToMainActivity()
                }
            }
        }.start()
    }


    /**
     * The route is checked in order. The guide comes first when "welcome_splash" is not true and
     * isShowGiude is set. Next is the identity screen when isBindRole is false and isShowIdentity
     * is set. Otherwise MainActivity opens unless it is already in the stack. For example,
     * welcome_splash true, isBindRole false and isShowIdentity true lead to SplashGroupActivity.
     */
    fun goToMainActivity() {
        val instance = UserModeConfig.getInstance()
        val isShow = SharedPreferencesHelper.get("welcome_splash", false) as Boolean
        if (!isShow && instance.isShowGiude) {
            SplashPageActivity.actionStart(this)
        } else {
            if (!instance.isBindRole && instance.isShowIdentity) {
                SplashGroupActivity.actionStart(this)
            } else {
                if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                    MainActivity.actionStart(this)
                }
            }
        }
        // Runs on every branch, including when MainActivity already exists, so the splash always
        // closes.
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null)
        //设置状态栏文字为黑色
        StatusBarColorUtil.StatusBarLightMode(this, true)
    }

    override fun setGotoPage(userModeConfig: UserModeConfig) {
    }

    override fun setErrorMessage(error: ErrorMessage?) {
        handleErrorAction(error)
    }

    override fun setCpcInfo(cpcInfo: BaseInfoEntity?) {
    }

    override fun setUserConfig(userConfig: UserModeConfig?) {
    }

    override fun setLoginByUserToken(login: LoginEntity?) {
    }

    override fun setAdData(data: MutableList<AdContentEntity>?) {
        //没有数据直接跳转
        if (BeanUtils.isEmpty(data)) {
            // With no ads to show, navigation happens without waiting for the timer.
            goToMainActivity()
            return
        }
        val adManagerHolder = AdManagerHolder()
        adManagerHolder.loadAdAndShow(data!!, splashContainer, object : AdCallbacks() {
            override fun onFail(adLogid: Int, msg: String, code: Int) {
                super.onFail(adLogid, msg, code)
                LogUtils.a("ad", "onFail $msg")
                isLoadAD = true
                goToMainActivity()
            }

            override fun onClose() {
                super.onClose()
                isLoadAD = true
                goToMainActivity()
            }

            override fun onAdShow(adLogid: Int) {
                //广告已展示，取消超时计时
                super.onAdShow(adLogid)
                // Once the ad is visible, only onFail or onClose move on, not the timeout.
                cleanTimer()
            }
        })
    }


    override fun setPresenter(presenter: UserContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }


    companion object {
        fun actionStart(activity: Activity, isBackground: Boolean = false) {
            val i = Intent(activity, SplashAdActivity::class.java)
            i.putExtra("isBackground", isBackground)
            ActivityUtils.startActivity(i, R.anim.anim_fade_in, R.anim.anim_fade_out)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Back and Home here instead of passing them to the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its onFinish cannot navigate after the activity is destroyed.
        cleanTimer()
    }

    fun cleanTimer() {
        if (mTimer != null) {
            mTimer?.cancel()
            // Clearing the reference lets startTimer create a new timer later.
            mTimer = null
        }
    }
}
