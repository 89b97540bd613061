/*
 * Holds one boolean flag in the MMKV store "settings", defaulting to false.
 */
package com.solvodor.scanner.utils

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool

object AppSetting : MMKVOwner(mmapID = "settings") {
    var isAgreeApp by mmkvBool(false)
}
