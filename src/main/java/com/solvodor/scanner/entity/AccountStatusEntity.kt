/*
 * Holds an account status result code, display text and check type.
 */
package com.solvodor.scanner.entity

data class AccountStatusEntity(
    val result: Int,
    var popupText: String = "",
    var content: String,
    var checkType: Int = 0
)
