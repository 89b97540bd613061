/*
 * Lets the user unbind the mobile number from their account. initData reads the cached user and
 * shows its masked number. The confirm tap checks the typed number and sends an unbind request to
 * the presenter, whose result comes back through the UserBindView callbacks. On success the screen
 * posts an event for other screens and closes.
 */
package com.solvodor.scanner.ui.center

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.android.library.utils.BeanUtils
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.databinding.ActivityUnbindMobileBinding
import com.solvodor.scanner.db.util.DbCacheManager
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.entity.UserEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.user.UserContract
import com.solvodor.scanner.presenter.user.UserPresenter
import com.solvodor.scanner.utils.hidePhoneStr
import com.solvodor.scanner.utils.setOnDelayClickListener
import org.greenrobot.eventbus.EventBus

class UnBindMobileActivity : BaseVBActivity<ActivityUnbindMobileBinding>(), UserContract.UserBindView {

    companion object {
        fun actionStart(activity: Activity){
            ActivityUtils.startActivity(Intent(activity, UnBindMobileActivity::class.java))
        }
    }

    /**
     * Read once, on first access in initData: the object DbCacheManager returns for 1000L, cast to
     * UserEntity.
     */
    private val mUserEntity: UserEntity by lazy {
        DbCacheManager<UserEntity>().query(1000L) as UserEntity
    }

    /**
     * Assigned only in setPresenter; the confirm handler dereferences it, so it has to be set
     * before the first tap.
     */
    private lateinit var mPresenter: UserContract.Presenter

    override fun initView() {
        UserPresenter(this)
        mViewBind.tvConfirm.setOnDelayClickListener {
            // No request is sent unless the typed number passes the simple mobile check; otherwise
            // a toast asks for the originally bound 11-digit number.
            if (!RegexUtils.isMobileSimple(mViewBind.etNewPhone.text.toString())) {
                ToastHelper.showDefaultToast("请输入原绑定手机号码（11位）")
                return@setOnDelayClickListener
            }
            // mutableMapOf returns a LinkedHashMap, which is a HashMap subclass, so the cast
            // holds; the request carries type 3 and the typed mobile.
            mPresenter.unbindMobile(mutableMapOf("type" to 3, "mobile" to mViewBind.etNewPhone.text.toString()) as HashMap<String, Any>)
        }
    }

    override fun initData() {
        if(!mUserEntity.bindMobile){
            finish()
        }
        // The masked number is appended last, so the red colour applies only to it and not to the
        // label before it.
        SpanUtils.with(mViewBind.tvBindPhone)
            .append("当前绑定账号: ")
            .append(mUserEntity.mobile.hidePhoneStr())
            .setForegroundColor(Color.parseColor("#F44236"))
            .create()
    }

    override fun setPresenter(presenter: UserContract.Presenter) {
        this.mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun setPhoneCode() {

    }

    override fun setErrorMessage(error: ErrorMessage?) {
        handleErrorAction(error)
    }

    override fun bindMobile() {

    }

    override fun unBindMobile() {
        ToastHelper.showDefaultToast("解除手机绑定成功！")
        // Other screens subscribed to UNBIND_MOBILE_UPDATE get the change before this screen
        // closes.
        EventBus.getDefault().post(EventMessage<Any>(Constants.EventCode.UNBIND_MOBILE_UPDATE))
        finish()
    }
}
