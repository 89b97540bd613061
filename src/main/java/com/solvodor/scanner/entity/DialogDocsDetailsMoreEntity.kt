/*
 * Groups an id, an icon int and a name and has no behaviour.
 */
package com.solvodor.scanner.entity

data class DialogDocsDetailsMoreEntity(
    val id: Int,
    val icon: Int,
    val name: String
) {
}
