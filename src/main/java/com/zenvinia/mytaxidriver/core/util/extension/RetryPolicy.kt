/*
 * Exposes three Long retry settings; implementations supply the count and the delay values.
 */
package com.zenvinia.mytaxidriver.core.util.extension

interface RetryPolicy {
    val numRetries: Long
    val delayMillis: Long
    val delayFactor: Long
}
