/*
 * A lazily built, synchronized singleton with no members of its own; getInstance always returns
 * that one instance.
 */
package com.solvodor.scanner.viewmodel

class EventLiveData {
    companion object {
        private val mInstance: EventLiveData by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            EventLiveData()
        }

        fun getInstance(): EventLiveData {
            return mInstance
        }
    }
}
