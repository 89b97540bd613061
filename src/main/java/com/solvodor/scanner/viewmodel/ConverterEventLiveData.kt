/*
 * Keeps one process-wide ConverterEventLiveData, built lazily under a lock on first getInstance
 * call, so every caller posts to and observes the same docEntity stream.
 */
package com.solvodor.scanner.viewmodel

import com.solvodor.scanner.db.DocEntity
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ConverterEventLiveData {
    val docEntity = UnPeekLiveData<DocEntity>()

    companion object {
        private val mInstance: ConverterEventLiveData by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ConverterEventLiveData()
        }

        fun getInstance(): ConverterEventLiveData {
            return mInstance
        }
    }
}
