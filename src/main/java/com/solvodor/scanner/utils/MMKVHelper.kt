/*
 * Holds the default MMKV instance, fetched on first access to this object, so MMKV must already be
 * initialized.
 */
package com.solvodor.scanner.utils

import com.tencent.mmkv.MMKV

object MMKVHelper {
    val kv = MMKV.defaultMMKV()
}
