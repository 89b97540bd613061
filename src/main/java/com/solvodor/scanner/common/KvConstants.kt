/*
 * Declares an empty singleton object that holds no constants.
 */
package com.solvodor.scanner.common

object KvConstants
