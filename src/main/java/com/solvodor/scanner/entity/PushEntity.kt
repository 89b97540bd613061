/*
 * Carries a single action type string as a plain value with no Gson or Parcelable mapping.
 */
package com.solvodor.scanner.entity

data class PushEntity(
    val actionType: String
)
