/*
 * A centered popup showing an icon, a message and two labelled buttons, which reports the choice
 * through ProxyClick. Its views are looked up in initData instead of initView, so initData must
 * run before initEvent touches the lateinit fields.
 */
package com.solvodor.scanner.widgets.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.solvodor.scanner.R
import com.solvodor.scanner.utils.setOnDelayClickListener

class PopupIconHintDialog(
    context: Context,
    var icon: Int,
    var content: String,
    var leftStr: String = "取消",
    var rightStr: String = "确定",
    val proxyClick: ProxyClick
) : BaseCenterPopupView(context) {


    lateinit var describe: TextView
    lateinit var cancel: TextView
    lateinit var confirm: TextView
    lateinit var iv_icon: ImageView


    override fun getLayoutId(): Int {
        return R.layout.layout_popup_icon_hint
    }

    override fun initView() {
    }

    override fun initData() {
        describe = findViewById(R.id.describe)
        cancel = findViewById(R.id.cancel)
        confirm = findViewById(R.id.confirm)
        iv_icon = findViewById(R.id.iv_icon)
        describe.text = content
        cancel.text = leftStr
        confirm.text = rightStr
        iv_icon.setImageResource(icon)
    }

    override fun initEvent() {
        // Both buttons dismiss first and then call the matching ProxyClick method.
        cancel.setOnDelayClickListener {
            dismiss();
            proxyClick.cancel()
        }
        confirm.setOnDelayClickListener {
            dismiss();proxyClick.confirm()

        }
    }

    interface ProxyClick {
        fun cancel();
        fun confirm();
    }
}
