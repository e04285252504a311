/*
 * Default retry settings: four retries, starting at 500 ms and doubling.
 */
package com.zenvinia.mytaxidriver.core.util.extension

data class DefaultRetryPolicy(
    override val numRetries: Long = 4,
    override val delayMillis: Long = 500L,
    override val delayFactor: Long = 2L
) : RetryPolicy
