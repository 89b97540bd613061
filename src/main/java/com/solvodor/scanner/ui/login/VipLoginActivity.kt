/*
 * Runs a WeChat login screen. The returned code passes through the presenter in a fixed chain:
 * account-status check, then WeChat login, then user and function config requests. Each reply
 * arrives in one of the view callbacks below, and that reply starts the next step. The submit
 * dialog shown before the status check closes on an error or a config reply. A config reply also
 * finishes the screen.
 */
package com.solvodor.scanner.ui.login

import android.app.Activity
import android.content.Intent
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.StringUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.ActivityVipLoginBinding
import com.solvodor.scanner.db.util.DbCacheManager
import com.solvodor.scanner.entity.AccountStatusEntity
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.entity.HeaderEntity
import com.solvodor.scanner.entity.LoginEntity
import com.solvodor.scanner.entity.UserEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.user.UserContract
import com.solvodor.scanner.presenter.user.UserPresenter
import com.solvodor.scanner.ui.coupon.SaleHelper
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.umeng.analytics.MobclickAgent
import com.zyhd.library.login.LoginLiveData
import com.zyhd.library.login.api.LoginManagerHolder
import org.greenrobot.eventbus.EventBus

/**
 * 会员描述: 会员登录界面
 *
 */
class VipLoginActivity : BaseVBActivity<ActivityVipLoginBinding>(), UserContract.LoginView {

    /**
     * Assigned only in setPresenter; since it is lateinit, any presenter call made before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: UserContract.Presenter
    /**
     * Stays 0 until a WeChat code arrives and sets it to 1; it is saved under login_type after a
     * successful login.
     */
    private var mLoginType = 0

    override fun initView() {
        UserPresenter(this)
        val bindBinding = mViewBind

        setOnclickNoRepeat(bindBinding.tvWxLogin) {
            // If the agreement is not ticked, only a toast is shown and WeChat authorization never
            // starts.
            if (!bindBinding.cbSelect.isChecked) {
                ToastHelper.showDefaultToast(getString(R.string.bind_account_select_agreement))
                return@setOnclickNoRepeat
            } else {
                LoginManagerHolder.instance
                    .openWxLogin()
            }
        }
    }

    override fun initData() {
        // Restores the checkbox from the stored login_agreement flag, which is unticked when
        // nothing is stored.
        val agreed = SharedPreferencesHelper.get("login_agreement", false) as Boolean
        mViewBind.cbSelect.isChecked = agreed
        //微信登录 返回 code
        LoginLiveData.instance.wxLoginCodeData.observe(this) {
            // Each code delivered while this activity is active starts the account check with
            // check type 1.
            mLoginType = 1
            checkAccountStatus(1, it)
        }
    }

    override fun setUserInfo(userInfo: UserEntity?) {

    }

    override fun bindWX() {

    }

    override fun bindQQ() {

    }

    override fun bindMobile() {
    }

    override fun successLogin(entity: LoginEntity?) {
        if (entity != null) {
            SharedPreferencesHelper.put("login_type", mLoginType)
            mPresenter.getUserConfig()
            mPresenter.getFunctionConfig()
            //存储cookies
            if (StringUtils.isEmpty(entity.sessionid)) {
                // An empty session id clears any stored cookie instead of keeping the previous
                // one.
                SharedPreferencesHelper.remove("scanner_cookie")
            } else {
                SharedPreferencesHelper.put("scanner_cookie", entity.sessionid)
            }
            //存入数据库用户信息
            DbCacheManager<UserEntity>().insert(entity.user, 1000)
        }
    }

    override fun setPresenter(presenter: UserContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    /**
     * 检查账号状态
     */
    private fun checkAccountStatus(checkType: Int, content: String) {
        showCommonSubmitDialog("")
        val data = HashMap<String, Any?>()
        data["checkType"] = checkType
        data["content"] = content
        // Check type 1 carries a WeChat code, so the lookup is tagged unionId; other types send no
        // type key.
        if (checkType == 1) {
            data["type"] = "unionId"
        }
        mPresenter.checkAccountStatus(data)
    }

    /**
     * 检查账号状态回调
     */
    override fun onCheckAccountStatus(entity: AccountStatusEntity?) {
        if (entity != null) {
            val data = HashMap<String, Any?>()
            // The login code sent is the content returned by the status check, not the original
            // WeChat code.
            data["code"] = entity.content
            data["type"] = "unionId"
            mPresenter.loginByWx(data)
        }
    }

    /**
     * 获取用户模式模式回调
     */
    override fun onSuccessConfig(userConfig: UserModeConfig?) {
        dismissCommonSubmiDialog()
        // Drops SaleHelper's cached data before the new user config is applied.
        SaleHelper.data = null
        UserModeConfig.getInstance().setUserModeConfig(userConfig)
        HeaderEntity.instance.zuid = userConfig!!.zuid
        //登录成功
        MobclickAgent.onEvent(this@VipLoginActivity, "Login_successful")
        // These events let EventBus subscribers refresh for the new login before this screen
        // finishes.
        EventBus.getDefault().post(EventMessage<Any>(Constants.EventCode.CENTER_UPDATE))
        EventBus.getDefault().post(EventMessage<Any>(Constants.EventCode.BRAND_REFRESH_UPDATE))
        finish()
    }

    override fun setErrorMessage(error: ErrorMessage?) {
        dismissCommonSubmiDialog()
        if (error != null) {
            handleErrorAction(error)
        }
    }

    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, VipLoginActivity::class.java))
        }
    }
}
