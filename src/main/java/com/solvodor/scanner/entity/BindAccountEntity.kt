/*
 * Row data keyed by a BindAccountActivity state, with an icon and name.
 */
package com.solvodor.scanner.entity

import com.solvodor.scanner.ui.center.BindAccountActivity

data class BindAccountEntity(
        val id: BindAccountActivity.BindAccountState,
        val icon: Int,
        val name: String
)
