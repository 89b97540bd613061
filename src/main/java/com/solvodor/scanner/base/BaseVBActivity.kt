/*
 * Base activity that builds its ViewBinding by reflection instead of from a layout id. The binding
 * is set before the parent onCreate runs. Any view with id title that is a TitleBar gets a
 * listener whose left button closes the activity; its title and right clicks do nothing.
 */
package com.solvodor.scanner.base

import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.solvodor.scanner.R
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.noober.background.BackgroundLibrary

import java.lang.reflect.ParameterizedType

abstract class BaseVBActivity<VB : ViewBinding> : BaseActivity<VB>() {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // BackgroundLibrary.inject runs before the binding is inflated, so its inflater hook
        // already applies to the views created from layoutInflater.
        BackgroundLibrary.inject(this)
        // Placed before super.onCreate so mViewBind is already assigned when the parent's onCreate
        // executes.
        initViewBind()
        super.onCreate(savedInstanceState)
        // The safe call skips the listener for activities whose layout has no view with this id.
        findViewById<TitleBar>(R.id.title)?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onTitleClick(titleBar: TitleBar?) {

            }

            override fun onRightClick(titleBar: TitleBar?) {

            }
        })
    }

    // Inflates the binding class given as the type argument through its static inflate method
    private fun initViewBind() {
        // This reads the type argument from the direct superclass. For example, class MainActivity
        // : BaseVBActivity<ActivityMainBinding>() resolves to
        // ActivityMainBinding.inflate(layoutInflater), whose static call takes a null receiver.
        mViewBind = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0].let {
            it as Class<*>
        }.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }
}
