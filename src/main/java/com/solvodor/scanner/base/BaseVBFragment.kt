/*
 * Base fragment that inflates its ViewBinding by reflection from the subclass's type argument. It
 * does this at the start of onCreateView, then lets the parent create the view.
 */
package com.solvodor.scanner.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment<VB>() {


    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Placed before super.onCreateView so mViewBind is assigned before the parent's view
        // creation runs.
        initDataBind()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Inflates the binding class given as the type argument through its static inflate method
    private fun initDataBind() {
        // This uses the one-argument inflate with the fragment's own layoutInflater. The container
        // passed to onCreateView plays no part, so the root gets no parent layout params at
        // inflation.
        mViewBind = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0].let {
                it as Class<*>
            }.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB

    }
}
