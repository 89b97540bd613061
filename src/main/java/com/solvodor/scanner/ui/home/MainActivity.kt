/*
 * Hosts the home screen: four bottom tabs kept as hidden or shown fragments, a centre button that
 * opens the camera, and startup requests for an app update and an ad. mPresenter is a lateinit set
 * only through setPresenter, so it must be assigned before initData or an event uses it. Results
 * come back through the MainUserView callbacks. An update offer opens a dialog that downloads and
 * installs an APK. Ads render into adFrameLayout. A session-expiry event triggers a token login
 * that stores or clears the cookie and then reloads user config.
 */
package com.solvodor.scanner.ui.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.library.utils.BeanUtils
import com.android.library.utils.SharedPreferencesHelper
import com.android.library.utils.ToastHelper
import com.blankj.utilcode.util.AppUtils
import com.solvodor.scanner.App
import com.solvodor.scanner.R
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.Constants
import com.solvodor.scanner.databinding.ActivityMainBinding
import com.solvodor.scanner.entity.AdContentEntity
import com.solvodor.scanner.entity.AppUpdateEntity
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.entity.LoginEntity
import com.solvodor.scanner.http.ErrorMessage
import com.solvodor.scanner.http.down.DownloadUtil
import com.solvodor.scanner.presenter.user.UserContract
import com.solvodor.scanner.presenter.user.UserPresenter
import com.solvodor.scanner.ui.home.fragment.ApplicationFragment
import com.solvodor.scanner.ui.home.fragment.BrandFragment
import com.solvodor.scanner.ui.home.fragment.CenterHomeFragment
import com.solvodor.scanner.ui.home.fragment.MainFragment
import com.solvodor.scanner.ui.other.CameraActivity
import com.solvodor.scanner.utils.clickNoRepeat
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.solvodor.scanner.widgets.dialog.AppOutDialog
import com.solvodor.scanner.widgets.dialog.AppUpdateDialog
import com.zyhd.library.ad.api.AdManagerHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * 首页：底部 tab 切换 首页/文档/全部工具/我的，中间按钮拍摄文档
 */
class MainActivity : BaseVBActivity<ActivityMainBinding>(), UserContract.MainUserView {

    companion object {
        /**
         * Combined with CLEAR_TOP, SINGLE_TOP hands the intent to the existing instance through
         * onNewIntent instead of recreating it, so the tab state survives.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            // 已在栈中时回到首页并关闭其上的页面
            context.startActivity(Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
    }

    val mAppActivityLifecycleCallbacks = App.getInstance().mAppActivityLifecycleCallbacks
    private lateinit var mPresenter: UserContract.Presenter
    /**
     * Starts at -1 so the first switchTab(0) is never mistaken for a repeat tap and actually adds
     * the first fragment.
     */
    private var mCurrentTab = -1
    /**
     * Kept so the download callbacks can update its progress bar and its cancel button can dismiss
     * it. Each qualifying update response replaces it with a new dialog.
     */
    private var mUpdateDialog: AppUpdateDialog? = null
    /**
     * Built on the first back press and reused after that. Confirm dismisses the dialog and
     * finishes the activity; cancel only dismisses.
     */
    private val mAppOutDialog by lazy {
        AppOutDialog(this).apply {
            setConfirmListener(object : AppOutDialog.ConfirmListener {
                override fun doConfirm() {
                    dismiss()
                    finish()
                }

                override fun doCancel() {
                    dismiss()
                }
            })
        }
    }

    override fun initView() {
        UserPresenter(this)
        mViewBind.apply {
            // The array order defines tab indexes 0–3, which must match newTab and the highlight
            // arrays in switchTab. The click handler maps the tapped view back to its index.
            val tabs = arrayOf<View?>(tabMain, tabEmoji, tabApps, tabCenter)
            setOnclickNoRepeat(tabs) { switchTab(tabs.indexOf(it)) }
            layoutCamera.clickNoRepeat { CameraActivity.actionStart(this@MainActivity, 0) }
        }
        switchTab(0)
    }

    override fun initData() {
        mPresenter.getAppUpdate()
        mPresenter.getAdContent("index_screen")
    }

    override fun isRegisterEventBus() = true

    /**
     * Index 3, and any other value, falls through to CenterHomeFragment.
     */
    private fun newTab(index: Int): Fragment = when (index) {
        0 -> MainFragment()
        1 -> BrandFragment()
        2 -> ApplicationFragment()
        else -> CenterHomeFragment()
    }

    /**
     * Fragments are hidden rather than replaced, so each tab keeps its state. For example, the
     * first tap on index 1 adds a BrandFragment tagged "tab1", and later taps only show it.
     * Looking fragments up by tag also stops fragments that the FragmentManager restored from
     * being added a second time.
     */
    private fun switchTab(index: Int) {
        if (index == mCurrentTab) return
        mCurrentTab = index
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // Hides every fragment the manager holds, not just the previous tab, so only the selected
        // one stays visible.
        fm.fragments.forEach { ft.hide(it) }
        val fragment = fm.findFragmentByTag("tab$index")
        if (fragment == null) ft.add(R.id.mFrameLayout, newTab(index), "tab$index") else ft.show(fragment)
        // commitAllowingStateLoss lets a switch go through even after state has been saved, at the
        // cost of losing that switch if the activity is later restored.
        ft.commitAllowingStateLoss()
        mViewBind.apply {
            // The tab views and labels are updated in the same index order as `tabs`: the selected
            // one turns app_theme and the rest turn c_999999.
            arrayOf(tabMain, tabEmoji, tabApps, tabCenter).forEachIndexed { i, tab -> tab.isSelected = i == index }
            arrayOf<TextView>(tvMain, tvBrand, tvApps, tvCenter).forEachIndexed { i, tv ->
                tv.setTextColor(ContextCompat.getColor(this@MainActivity, if (i == index) R.color.app_theme else R.color.c_999999))
            }
        }
    }

    override fun onBackPressed() {
        // Back never closes the page directly; only the confirm button in the exit dialog finishes
        // it.
        mAppOutDialog.show()
    }

    /**
     * 4：登录失效，用设备 token 重新登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage<*>) {
        // Every other event code is ignored here.
        if (event.code == Constants.EventCode.USER_OUT_APP_UPDATE) mPresenter.loginByUserToken()
    }

    override fun setLoginByUserToken(entity: LoginEntity?) {
        // A null entity or an empty session id removes the stored "scanner_cookie"; otherwise the
        // new session id is saved. In both cases user config is reloaded afterwards.
        if (entity?.sessionid.isNullOrEmpty()) {
            SharedPreferencesHelper.remove("scanner_cookie")
        } else {
            SharedPreferencesHelper.put("scanner_cookie", entity!!.sessionid)
        }
        mPresenter.getUserConfig()
    }

    override fun setAdData(entities: MutableList<AdContentEntity>?) {
        if (BeanUtils.isEmpty(entities)) return
        // Returns early when BeanUtils.isEmpty reports no entities. Each call creates a new
        // AdManagerHolder that loads and shows the ads inside adFrameLayout.
        AdManagerHolder().loadAdAndShow(entities!!, mViewBind.adFrameLayout)
    }

    override fun setUpdateData(entity: AppUpdateEntity?) {
        // A dialog appears only when isUpdate is 1 and the url is non-empty. For example, isUpdate
        // 0, or 1 with a blank url, shows nothing.
        if (entity == null || entity.isUpdate != 1 || entity.url.isNullOrEmpty()) return
        mUpdateDialog = AppUpdateDialog(this, object : AppUpdateDialog.ConfirmListener {
            override fun downLoad() {
                downloadApk(entity.url)
            }

            override fun cancel() {
                mUpdateDialog?.dismiss()
            }
        }).apply { create(); initData(); show() }
    }

    private fun downloadApk(url: String) {
        // Prefers the external cache and falls back to the internal cache when externalCacheDir is
        // null. The fixed name means every download targets the same path.
        val apk = File(externalCacheDir ?: cacheDir, "scanner.apk")
        DownloadUtil.get().download(url, apk.path, apk.name, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                // Each listener callback wraps its work in runOnUiThread because it touches the
                // dialog, toasts or the installer from the download callback.
                runOnUiThread {
                    // The bar is set to 100 before installApp so the dialog shows completion while
                    // the installer opens.
                    mUpdateDialog?.setmProgressBar(100)
                    AppUtils.installApp(file)
                }
            }

            override fun onDownloading(progress: Int) {
                runOnUiThread { mUpdateDialog?.setmProgressBar(progress) }
            }

            override fun onDownloadFailed(e: Exception) {
                runOnUiThread {
                    ToastHelper.showDefaultToast("下载失败，请重试")
                    // After the retry toast, initData is called again on the same dialog instance.
                    mUpdateDialog?.initData()
                }
            }
        })
    }

    override fun setErrorMessage(msg: ErrorMessage?) {
        handleErrorAction(msg)
    }

    override fun setPresenter(presenter: UserContract.Presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter)
    }
}
