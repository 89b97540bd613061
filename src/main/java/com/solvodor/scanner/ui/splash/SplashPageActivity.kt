/*
 * Shows a three-page welcome banner, each page with its own image, title and detail line. The Next
 * button moves forward one page, and on the last page it calls goToNext. Back calls goToNext at
 * once. A page listener logs an event and swaps in that page's texts. goToNext stores the seen
 * flag, picks the next screen from UserModeConfig and finishes.
 */
package com.solvodor.scanner.ui.splash

import android.app.Activity
import android.content.Intent
import com.android.library.utils.SharedPreferencesHelper
import com.blankj.utilcode.util.ActivityUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.SplashBannerAdapter
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.common.UserModeConfig
import com.solvodor.scanner.databinding.ActivitySplashPageBinding
import com.solvodor.scanner.ui.home.MainActivity
import com.solvodor.scanner.utils.AppMobclickAgent
import com.solvodor.scanner.utils.clickNoRepeat
import com.jaeger.library.StatusBarUtil
import com.youth.banner.listener.OnPageChangeListener

class SplashPageActivity : BaseVBActivity<ActivitySplashPageBinding>() {

    companion object {
        fun actionStart(activity: Activity) {
            ActivityUtils.startActivity(Intent(activity, SplashPageActivity::class.java))
        }
    }


    /**
     * Indexed by banner position, so it must hold as many entries as the banner has images
     * (three). Otherwise mNames[position] throws IndexOutOfBoundsException.
     */
    private val mNames = mutableListOf("文件扫描", "文字识别", "表格识别")

    /**
     * Detail lines matching mNames by index.
     */
    private val mDetails = mutableListOf("批量扫描文件，一键导出PDF", "识别印刷体/手写体，导出Word/TXT", "图片提取表格，快速导出Excel")

    override fun initView() {
        AppMobclickAgent("Guidepages1")
        initBanner()
        mViewBind.btnNext.clickNoRepeat {
            // Index 2 is the last of the three images, so tapping on any earlier page only
            // advances.
            if (mViewBind.bannerView.currentItem != 2) {
                mViewBind.bannerView.setCurrentItem(mViewBind.bannerView.currentItem + 1)
            } else {
                goToNext()
            }
        }
    }


    /**
     * Does not call super. Back skips the rest of the guide just like finishing it.
     */
    override fun onBackPressed() {
        goToNext()
    }

    /**
     * The welcome_splash flag is stored, so the guide shows once. For VIP users the role picker
     * opens only if no role is bound and identity selection is shown. Otherwise the pay page opens
     * when both VIP flags allow it, else the main screen.
     */
    private fun goToNext() {
        // Saved before navigating, so the flag is set whichever screen follows.
        SharedPreferencesHelper.put("welcome_splash", true)
        UserModeConfig.getInstance().apply {
            if (isVipUser) {
                if (!isBindRole && isShowIdentity) {
                    SplashGroupActivity.actionStart(this@SplashPageActivity)
                } else {
                    MainActivity.actionStart(this@SplashPageActivity)
                }
            } else {
                // Both flags must be true. For example, with isShowGiudevip true and isShowVip()
                // false, the main screen opens.
                if (isShowGiudevip && isShowVip()) SplashPayActivity.actionStart(this@SplashPageActivity)
                else MainActivity.actionStart(this@SplashPageActivity)
            }
        }
        // Removes the guide from the back stack.
        finish()
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initData() {

    }


    private fun initBanner() {
        mViewBind.bannerView.setAdapter(
            SplashBannerAdapter(
                mutableListOf(
                    R.mipmap.icon_splash_banner_1,
                    R.mipmap.icon_splash_banner_2,
                    R.mipmap.icon_splash_banner_3
                )
            )
        )
        // Swiping works alongside the Next button.
        mViewBind.bannerView.setUserInputEnabled(true)
        // Lets the banner follow this activity's lifecycle.
        mViewBind.bannerView.addBannerLifecycleObserver(this)
        mViewBind.bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                AppMobclickAgent(
                    when (mViewBind.bannerView.currentItem) {
                        0 -> "Guidepages1"
                        1 -> "Guidepages2"
                        else -> "Guidepages3"
                    }
                )
                mViewBind.tvName.text = mNames[position]
                mViewBind.tvDetails.text = mDetails[position]
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Page 0's texts are set here at setup time, not through the listener.
        mViewBind.tvName.text = mNames[0]
        mViewBind.tvDetails.text = mDetails[0]
    }
}
