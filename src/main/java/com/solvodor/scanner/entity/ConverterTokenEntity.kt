/*
 * Pairs a token string with a converter type string and has no behaviour.
 */
package com.solvodor.scanner.entity

data class ConverterTokenEntity(
    val token: String,
    val converterType: String
) {
}
