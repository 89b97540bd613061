// Stand-in for MMKV-KTX (com.dylanc.mmkv): properties of an owner object kept in its MMKV file.
package com.dylanc.mmkv

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class MMKVOwner(private val mmapID: String) {
    internal val kv: MMKV by lazy { MMKV.mmkvWithID(mmapID) }
}

fun MMKVOwner.mmkvBool(default: Boolean) = object : ReadWriteProperty<MMKVOwner, Boolean> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>) = thisRef.kv.decodeBool(property.name, default)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: Boolean) {
        thisRef.kv.encode(property.name, value)
    }
}
