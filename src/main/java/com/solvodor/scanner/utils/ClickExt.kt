/*
 * Provides debounced click helpers. A click is dropped when the same view id was clicked less than
 * interval ms earlier, using last-click state shared by all views. The array helpers apply this to
 * each non-null view, and setOnclick sets plain listeners.
 */
package com.solvodor.scanner.utils

import android.view.View

/**
 * View 防抖点击监听器
 */
fun View.clickNoRepeat(interval: Long = 500L, action: (view: View) -> Unit) {
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        // With an interval of 500, clicks on one view at 1000 and 1300 drop the second, while a
        // click at 1600 fires. A click on another id fires at once.
        if (lastClickTime == 0L || (now - lastClickTime >= interval) || v.id != lastViewId) {
            lastClickTime = now
            lastViewId = v.id
            action(v)
        }
    }
}

/**
 * 上一次点击的 View 的 ID。
 */
var lastViewId: Int = Int.MAX_VALUE

/**
 * 设置多个 View 的防抖点击事件。
 */
fun setOnclickNoRepeat(views: Array<View?>, interval: Long = 800, onClick: (view: View) -> Unit) {
    views.forEach { it?.clickNoRepeat(interval) { v -> onClick(v) } }
}

/**
 * JvmName keeps this overload's JVM signature apart from the array version.
 */
@JvmName("setOnclickNoRepeatVararg")
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 800, onClick: (view: View) -> Unit): Unit =
    setOnclickNoRepeat(arrayOf(*views), interval, onClick)

@JvmName("setOnclickNoRepeatOn")
fun Array<out View?>.setOnclickNoRepeat(interval: Long = 800, onClick: (view: View) -> Unit): Unit =
    setOnclickNoRepeat(arrayOf(*this), interval, onClick)

//#####无延迟点击################

/**
 * 设置多个 View 的点击事件。
 */
fun setOnclick(views: Array<View?>,onClick: (view: View) -> Unit) {
    // Null entries are skipped, and there is no debounce here.
    views.forEach { it?.setOnClickListener { v -> onClick(v) } }
}
