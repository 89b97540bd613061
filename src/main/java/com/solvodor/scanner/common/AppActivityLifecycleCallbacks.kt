/*
 * Counts started activities to tell when the app goes to the background. When the user returns
 * after enough time away, it opens the splash ad screen. onActivityStopped records when the app
 * was backgrounded, and the next onActivityStarted uses up that record. Separately, a class name
 * set through checkActivityName makes onActivityResumed post a coupon order-query event each time
 * that activity resumes.
 */
package com.solvodor.scanner.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.solvodor.scanner.entity.EventMessage
import com.solvodor.scanner.ui.splash.SplashAdActivity
import com.solvodor.scanner.utils.checkUserVip
import org.greenrobot.eventbus.EventBus

/**
 *    监听应用是否处于前台
 */
class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private var activityCount = 0
    private var backgroundTime: Long = 0
    private var isBackgroundOpen = false
    private var lastOpenTime: Long = 0
    /**
     * At 30 000 ms, the app must stay in the background for more than 30 s before the splash
     * screen is shown.
     */
    private val openADTime = 30000L
    private var classNameStr: String? = null
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {
        if (classNameStr != null && classNameStr == activity.localClassName) {
            EventBus.getDefault().post(EventMessage(Constants.EventCode.GET_COUPON_9_QUERY_ORDER, ""))
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (isBackgroundOpen) {
            isBackgroundOpen = false
            val currentTime = System.currentTimeMillis()
            // Example: a user who returns after 40 s, with the last splash shown 5 min ago, passes
            // both time checks. The second limit is 180 000 ms, which is three minutes.
            if (!checkUserVip(false) && (currentTime - backgroundTime > openADTime && currentTime - lastOpenTime > 60 * 3 * 1000)) {
                lastOpenTime=currentTime
                SplashAdActivity.actionStart(activity, true)
            }
        }
        activityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        activityCount--
        if (activityCount <= 0) {
            backgroundTime = System.currentTimeMillis()
            activityCount = 0
            isBackgroundOpen = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    fun checkActivityName(claseName: String) {
        classNameStr = claseName
    }

    fun cleanActivityName() {
        classNameStr = null
    }
}
