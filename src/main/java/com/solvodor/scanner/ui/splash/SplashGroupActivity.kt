/*
 * Lets the user pick one role from a three-column grid of role types loaded through the presenter,
 * then binds that role and opens the main screen. initData shows a loading dialog and requests the
 * list, and setUserRoleTypeList fills the adapter and closes the dialog. A tap marks one item,
 * waits a second behind the dialog, then sends its userRoleTypeId. Skip and back send -1 instead.
 * setBindUserRole opens the main screen and closes this one, while setErrorMessage only closes the
 * dialog and hands the error on.
 */
package com.solvodor.scanner.ui.splash

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.GridLayoutManager
import com.android.library.utils.BeanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.SplashGroupAdapter
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivitySplashGroupBinding
import com.solvodor.scanner.entity.SplashGroupEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.presenter.user.UserContract
import com.solvodor.scanner.presenter.user.UserPresenter
import com.solvodor.scanner.ui.home.MainActivity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.StatusBarColorUtil
import com.solvodor.scanner.widgets.decoration.GridSpaceItemDecoration
import com.jaeger.library.StatusBarUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils

class SplashGroupActivity : BaseVBActivity<ActivitySplashGroupBinding>(), UserContract.SplashGroupView {
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
        StatusBarColorUtil.StatusBarLightMode(this)
    }

    /**
     * Index of the chosen role. -1 means nothing is chosen yet, and once it is set, later taps are
     * ignored, so only one bind request is sent.
     */
    private var mSelectPosition = -1

    private val mAdapter: SplashGroupAdapter by lazy {
        SplashGroupAdapter().apply {
            // The tap is logged before the guard, so repeated taps are still counted; the event
            // number is position + 1, so position 0 logs "Identity_choose_1".
            setOnItemClickListener { _, _, position ->
                AppMobclickAgent("Identity_choose_${position + 1}")
                if (mSelectPosition != -1) return@setOnItemClickListener
                getItem(position).select = true
                mSelectPosition = position
                // Redraws the grid so the tapped item shows its select flag.
                notifyDataSetChanged()
                // Runs in the activity's lifecycle scope. The one-second pause runs on the IO
                // dispatcher while the dialog stays visible, and the index is read again after the
                // delay.
                rxLifeScope.launch {
                    showCommonSubmitDialog("")
                    withContext(Dispatchers.IO) {
                        delay(1000)
                    }
                    mPresenter.bindUserRole(mAdapter.data[mSelectPosition].userRoleTypeId)
                }
            }
        }
    }

    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, SplashGroupActivity::class.java))
        }
    }

    override fun initView() {
        AppMobclickAgent("Identity")
        UserPresenter(this)
        // Three columns per row.
        mViewBind.rlvList.layoutManager = GridLayoutManager(this, 3)
        mViewBind.rlvList.adapter = mAdapter
        mViewBind.rlvList.addItemDecoration(
            GridSpaceItemDecoration(
                AutoSizeUtils.dp2px(this, 15f), true
            ).setNoShowSpace(0, 0))
    }

    override fun initData() {
        // The dialog is closed by setUserRoleTypeList or by setErrorMessage.
        showCommonSubmitDialog("")
        mPresenter.getUserRoleTypeList()
    }

    override fun clickRight() {
        // Sends -1 in place of a role id to skip the choice.
        mPresenter.bindUserRole(-1)
        AppMobclickAgent("Identity_skip")
    }

    override fun onBackPressed() {
        // Does not call super, so back leaves only when the bind reply arrives.
        mPresenter.bindUserRole(-1)
        AppMobclickAgent("Identity_skip")
    }

    /**
     * Reading this before setPresenter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: UserContract.Presenter

    override fun setPresenter(presenter: UserContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }

    override fun setErrorMessage(error: ErrorMessage) {
        dismissCommonSubmiDialog()
        handleErrorAction(error)
    }

    override fun setUserRoleTypeList(entity: MutableList<SplashGroupEntity>) {
        dismissCommonSubmiDialog()
        // A null or empty list leaves the grid as it was.
        if (BeanUtils.isNotEmpty(entity)) mAdapter.setNewInstance(entity)
    }

    override fun setBindUserRole() {
        dismissCommonSubmiDialog()
        MainActivity.actionStart(this)
        // Finishing removes the picker from the back stack.
        finish()
    }

}
