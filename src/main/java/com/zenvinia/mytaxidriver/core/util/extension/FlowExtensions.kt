/*
 * Retries flows with growing delays after I/O failures. retryWithPolicy and retryFlow rerun the
 * whole upstream through retryWhen, growing the delay after each retry. flowWithRetry instead
 * loops inside one flow, calling its block again until it completes. Any other failure, or one
 * past the retry limit, reaches the collector.
 */
package com.zenvinia.mytaxidriver.core.util.extension

import com.zenvinia.mytaxidriver.old.logger.Logger
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber

/**
 * With the default policy, retries wait 500, 1000, 2000 and 4000 ms, and the failure at attempt 4
 * is passed on.
 */
fun <T> Flow<T>.retryWithPolicy(retryPolicy: RetryPolicy): Flow<T> {
    // Shared by every collection of the returned flow and reset on each collection's first retry.
    var currentDelay = retryPolicy.delayMillis
    val delayFactor = retryPolicy.delayFactor
    return retryWhen { cause, attempt ->
        if ((cause is SocketTimeoutException || cause is ConnectException || cause is IOException) && attempt < retryPolicy.numRetries) {
            if (attempt == 0L) currentDelay = retryPolicy.delayMillis
            delay(currentDelay)
            currentDelay *= delayFactor
            true
        } else {
            false
        }
    }
}

inline fun <reified T> retryFlow(
    times: Int = 7,
    initialDelay: Long = 500,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    crossinline flowBlock: suspend () -> T
): Flow<T> {
    // Like currentDelay above, this is shared across collections and reset at attempt 0.
    var currentDelay = initialDelay
    return flow { emit(flowBlock()) }
        .retryWhen { cause, attempt ->
            if (attempt < times - 1 && (cause is IOException || cause is SocketTimeoutException || cause is ConnectException)) {
                Timber.d(T::class.java.simpleName + " retried and got exception $cause")
                Logger.appendLog(T::class.java.simpleName + " retried and got exception $cause")
                if (attempt == 0L) currentDelay = initialDelay
                delay(currentDelay)
                // With the defaults the waits are 500 ms and then 1000 ms for each later retry,
                // because the cap is reached; there are six retries in all.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
                true
            } else {
                false
            }
        }
}

inline fun <reified T> flowWithRetry(
    times: Int = 7,
    initialDelay: Long = 500,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    crossinline flowBlock: suspend FlowCollector<T>.() -> Unit
): Flow<T> = flow {
    var currentDelay = initialDelay
    // Every attempt but the last swallows I/O failures and backs off; the last one lets them through.
    repeat(times - 1) {
        try {
            flowBlock()
            // A block that completes without throwing ends the flow and skips the remaining tries.
            return@flow
        } catch (e: IOException) {
            Timber.d(T::class.java.simpleName + " retried and got exception $e")
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // This last try is outside the catch, so its exception reaches the collector.
    flowBlock()
}
