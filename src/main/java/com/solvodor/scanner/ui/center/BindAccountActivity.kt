/*
 * Lets the user link a phone number, WeChat or QQ to the cached account, but only after an
 * agreement checkbox is ticked. Each list row starts its own flow. The phone row opens
 * BindMobileActivity, whose success comes back as a BIND_MOBILE_UPDATE event. The WeChat row
 * starts a login whose code arrives through LoginLiveData and goes to mPresenter.bindWX. The QQ
 * row fetches profile data through the Umeng share API and sends it to mPresenter.bindQQ. Each
 * success leads to mPresenter.updateUserInfo, and setUserInfo then caches the new user, posts
 * CENTER_UPDATE and closes the screen.
 */
package com.solvodor.scanner.ui.center

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.BindAccountAdapter
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.databinding.ActivityBindAccountBinding
import com.solvodor.scanner.db.util.DbCacheManager
import com.solvodor.scanner.entity.BindAccountEntity
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.entity.UserEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.user.UserContract
import com.solvodor.scanner.presenter.user.UserPresenter
import com.solvodor.scanner.ui.webview.CommonH5Actvity
import com.solvodor.scanner.utils.clickNoRepeat
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zyhd.library.login.LoginLiveData
import com.zyhd.library.login.api.LoginManagerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description:绑定手机，微信，QQ
 */
class BindAccountActivity : BaseVBActivity<ActivityBindAccountBinding>(), UserContract.BindAccountView {

    /**
     * Row identifiers. The click handler switches on the id stored in each BindAccountEntity, not
     * on the row position.
     */
    enum class BindAccountState {
        MOBILE,
        WX,
        QQ,
    }

    /**
     * Assigned only in setPresenter. The UserPresenter built in initView is not stored here, so it
     * has to arrive through that callback before any click or observer reads this field.
     */
    private lateinit var mPresenter: UserContract.Presenter
    /**
     * Read from the local cache under key 1000L, the same key setUserInfo writes to. It is read
     * lazily, on the first row click, and the cast throws if nothing is cached under that key.
     */
    val mUserEntity: UserEntity by lazy { DbCacheManager<UserEntity>().query(1000L) as UserEntity }
    /**
     * The list order is the display order, so the click position indexes this same list.
     */
    private val bindData by lazy {
        mutableListOf(
            BindAccountEntity(BindAccountState.MOBILE,
                R.mipmap.icon_bind_account_phone,
                getString(R.string.common_bind_mobile)),
            BindAccountEntity(BindAccountState.WX,
                R.mipmap.icon_bind_account_wechat,
                getString(R.string.common_bind_wx)),
            BindAccountEntity(BindAccountState.QQ,
                R.mipmap.icon_bind_account_qq,
                getString(R.string.common_bind_qq))
        )
    }

    override fun clickRight() {
        super.clickRight()
        finish()
    }

    override fun initView() {
        UserPresenter(this)
        mViewBind.rlView.layoutManager = LinearLayoutManager(this)
        mViewBind.rlView.adapter = getBindAccountAdapter()
        mViewBind.tvAgreement.clickNoRepeat {
            CommonH5Actvity.actionStart(this,
                "http://www.scanner-app.example/html/eula_scanner.html",
                getString(R.string.setting_agreement))
        }
    }

    override fun initData() {
        ToastHelper.showDefaultToast(getString(R.string.bind_account_info_hint))
    }

    override fun initObserver() {
        // Fires when the WeChat login started from the WX row delivers its code. The code is sent
        // with type unionId, and success comes back through the bindWX() callback.
        LoginLiveData.instance.wxLoginCodeData.observe(this, { str ->
            val parr = mutableMapOf<String, Any>(
                "code" to str,
                "type" to "unionId"
            ) as HashMap<String, Any>
            mPresenter.bindWX(parr)
        })
    }

    private fun getBindAccountAdapter(): BindAccountAdapter {
        return BindAccountAdapter().apply {
            // The adapter and the click handler share bindData, so bindData[position] is always
            // the clicked row.
            setNewInstance(bindData)
            setOnItemClickListener { adapter, view, position ->
                if (!mViewBind.cbView.isChecked) {
                    ToastHelper.showDefaultToast(getString(R.string.bind_account_select_agreement))
                    return@setOnItemClickListener
                }
                // Each branch first checks the cached flag. A null flag throws at !!, true shows
                // an already-bound hint, and false starts that account's bind flow.
                when (bindData[position].id) {
                    BindAccountState.MOBILE ->
                        if (mUserEntity.bindMobile!!) {
                            ToastHelper.showDefaultToast(getString(R.string.common_isbind_mobile))
                        } else {
                            BindMobileActivity.actionStart(this@BindAccountActivity)
                        }
                    BindAccountState.WX ->
                        if (mUserEntity.bindWx!!) {
                            ToastHelper.showDefaultToast(getString(R.string.common_isbind_wx))
                        } else {
                            LoginManagerHolder.instance.openWxLogin()
                        }
                    BindAccountState.QQ ->
                        if (mUserEntity.bindQq!!) {
                            ToastHelper.showDefaultToast(getString(R.string.common_isbind_qq))
                        } else {
                            otherLogin(SHARE_MEDIA.QQ)
                        }
                }
            }
        }
    }

    /**
     * Returning true opts this screen into EventBus delivery, which onMessageEvent relies on.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun setPresenter(presenter: UserContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun setErrorMessage(error: ErrorMessage?) {
        handleErrorAction(error)
    }

    /**
     * The last step of every bind flow. An empty result is ignored. Otherwise the new user
     * replaces the cached one under key 1000L, CENTER_UPDATE tells other screens to refresh, and
     * this screen closes.
     */
    override fun setUserInfo(userInfo: UserEntity?) {
        if (BeanUtils.isEmpty(userInfo)) return
        DbCacheManager<UserEntity>().insert(userInfo, 1000L)
        EventBus.getDefault().post(EventMessage<Any>(Constants.EventCode.CENTER_UPDATE))
        ToastHelper.showDefaultToast(getString(R.string.bind_succeed))
        finish()
    }

    /**
     * Left empty here. The phone flow reports back through the BIND_MOBILE_UPDATE event, which
     * onMessageEvent handles.
     */
    override fun bindMobile() {}

    /**
     * The WeChat bind succeeded. An updateUserInfo call with no parameters asks for the user
     * again, and the result is handled in setUserInfo.
     */
    override fun bindWX() {
        mPresenter.updateUserInfo(hashMapOf())
    }

    /**
     * The same follow-up as bindWX, for the QQ result.
     */
    override fun bindQQ() {
        mPresenter.updateUserInfo(hashMapOf())
    }

    /**
     * 友盟几方登录
     */
    private fun otherLogin(platform: SHARE_MEDIA) {
        showCommonSubmitDialog(getString(R.string.common_loading))
        val config = UMShareConfig()
        // Asks Umeng to authorize before it returns user info, so getPlatformInfo carries out the
        // QQ login itself.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)
        // getPlatformInfo reports through this listener. onStart shows the loading dialog again,
        // and onError and onCancel close it.
        UMShareAPI.get(this).getPlatformInfo(this, platform, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA?) {
                showCommonSubmitDialog(getString(R.string.common_loading))
            }

            override fun onComplete(
                media: SHARE_MEDIA?,
                status: Int,
                data: MutableMap<String, String>,
            ) {
                // Turns the Umeng profile into bind parameters. A missing key becomes the text
                // "null", because toString on a null value returns that text.
                val map = hashMapOf<String, Any>()
                map["openid"] = data["uid"].toString()
                map["nickName"] = data["name"].toString()
                val sex = data["gender"].toString()
                // The gender text becomes a number: 男 gives 1, 女 gives 2, and anything else,
                // including a missing value, gives 0.
                if ("男" == sex) {
                    map["sex"] = 1
                } else if ("女" == sex) {
                    map["sex"] = 2
                } else {
                    map["sex"] = 0
                }
                map["avatar"] = data["iconurl"].toString()
                map["city"] = data["city"].toString()
                map["province"] = data["province"].toString()
                // Only QQ is forwarded, and QQ is the only platform otherLogin is called with
                // here.
                if (platform == SHARE_MEDIA.QQ) {
                    mPresenter.bindQQ(map)
                }
            }

            override fun onError(platform: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
                dismissCommonSubmiDialog()
            }

            override fun onCancel(platform: SHARE_MEDIA?, i: Int) {
                dismissCommonSubmiDialog()
            }
        })
    }

    /**
     * Runs on the main thread. Only BIND_MOBILE_UPDATE is handled, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage<*>) {
        when (event.code) {
            // The phone was bound in BindMobileActivity. Asking for user info leads to
            // setUserInfo, which caches the user and closes this screen.
            Constants.EventCode.BIND_MOBILE_UPDATE -> mPresenter.updateUserInfo(hashMapOf())
        }
    }

    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, BindAccountActivity::class.java))
        }
    }
}
