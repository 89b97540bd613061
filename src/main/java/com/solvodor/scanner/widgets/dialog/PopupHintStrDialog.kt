/*
 * A centered confirm popup whose message, button labels and optional title depend on which
 * constructor is used, with ProxyClick receiving the outcome. The constructors only store strings.
 * initView binds the lateinit views, initData copies the strings into them once, and initEvent
 * attaches the button handlers. initView must therefore run before the other methods and before
 * setLeftColor or setRightColor, or the lateinit access throws.
 */
package com.solvodor.scanner.widgets.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solvodor.scanner.R
import com.solvodor.scanner.utils.setOnDelayClickListener

class PopupHintStrDialog(context: Context, var proxyClick: ProxyClick) : BaseCenterPopupView(context) {
    lateinit var describe: TextView
    lateinit var title: TextView
    lateinit var cancel: TextView
    lateinit var confirm: TextView
    var content: String = ""
    /**
     * An empty leftStr hides the cancel button in initData.
     */
    var leftStr: String = "取消"
    var rightStr: String = "确定"
    var titleStr: String = ""

    /**
     * Each secondary constructor delegates to the primary one and then overwrites the defaults;
     * any label a constructor does not take keeps its default.
     */
    constructor(context: Context, content: String, proxyClick: ProxyClick) : this(context, proxyClick) {
        this.content = content
    }

    constructor(context: Context, content: String, leftStr: String, proxyClick: ProxyClick) : this(context, proxyClick) {
        this.content = content
        this.leftStr = leftStr
    }

    constructor(context: Context, content: String, leftStr: String, rightStr: String, proxyClick: ProxyClick) : this(context, proxyClick) {
        this.content = content
        this.leftStr = leftStr
        this.rightStr = rightStr
    }

    constructor(context: Context, content: String, leftStr: String, rightStr: String, titleStr: String, proxyClick: ProxyClick) : this(context, proxyClick) {
        this.content = content
        this.leftStr = leftStr
        this.rightStr = rightStr
        this.titleStr = titleStr
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_popup_hint_str
    }

    override fun initView() {
        describe = findViewById(R.id.describe)
        cancel = findViewById(R.id.cancel)
        confirm = findViewById(R.id.confirm)
        title = findViewById(R.id.title)
    }

    override fun initData() {
        describe.text = content
        cancel.text = leftStr
        confirm.text = rightStr
        cancel.visibility = if (TextUtils.isEmpty(cancel.text)) View.GONE else View.VISIBLE
        // A blank title hides the title view completely with GONE.
        if (!TextUtils.isEmpty(titleStr)) {
            title.text = titleStr
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }
    }

    override fun initEvent() {
        // The popup is dismissed before the callback is invoked.
        cancel.setOnDelayClickListener {
            dismiss();
            proxyClick?.cancel()
        }
        confirm.setOnDelayClickListener {
            dismiss();
            proxyClick?.confirm()
        }

    }

    interface ProxyClick {
        fun cancel();
        fun confirm();
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through ContextCompat
     * against the popup's context.
     */
    fun setLeftColor(color: Int) {
        cancel.setTextColor(ContextCompat.getColor(context, color))
    }
    fun setRightColor(color: Int) {
        confirm.setTextColor(ContextCompat.getColor(context, color))
    }
}
