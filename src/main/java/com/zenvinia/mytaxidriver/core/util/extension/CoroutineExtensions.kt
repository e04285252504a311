/*
 * Coroutine helpers for retrying IO-bound calls with capped exponential backoff, launching
 * coroutines with an added exception handler, running actions on a fixed period, and wrapping API
 * calls into ResultData. The retry helpers catch only IOException on every attempt but the last,
 * whose exception propagates. The periodic helpers run the action before each delay, and one of
 * them also reads the top-level isRunning flag.
 */
package com.zenvinia.mytaxidriver.core.util.extension

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.logger.Logger
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Any exception other than IOException escapes at once. If times is 1 or less, the loop is skipped
 * and block runs exactly once.
 */
suspend inline fun <reified T> retryIO(
    times: Int = 3,
    initialDelay: Long = 500,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: () -> T
): T {
    // curTimes is used only for logging the remaining attempts.
    var curTimes = times
    var curDelay = initialDelay
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            Timber.d("${T::class.java.simpleName} retried and got exception ${e}")
            Logger.appendLog("${T::class.java.simpleName} retried and got exception ${e}")
        }
        curTimes--
        Timber.d("currentTimes = ${curTimes}")
        Logger.appendLog("currentTimes = ${curTimes}")
        delay(curDelay)
        // Backoff trace with the defaults: wait 500, then 1000 (500*2), and later waits stay
        // capped at 1000.
        curDelay = (curDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}

/**
 * Same logic as retryIO with more default attempts: six guarded tries, then one final try whose
 * exception propagates.
 */
suspend inline fun <reified T> retryIOForAccept(
    times: Int = 7,
    initialDelay: Long = 500,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: () -> T
): T {
    var curTimes = times
    var curDelay = initialDelay
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            Timber.d("${T::class.java.simpleName} retried and got exception ${e}")
            Logger.appendLog("${T::class.java.simpleName} retried and got exception ${e}")
        }
        curTimes--
        Timber.d("currentTimes = ${curTimes}")
        Logger.appendLog("currentTimes = ${curTimes}")
        delay(curDelay)
        curDelay = (curDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}

/**
 * Runs times-1 guarded attempts and then one final unguarded attempt.
 */
fun retryJob(
    times: Int = 10,
    coroutineScope: CoroutineScope,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: () -> Job
): Job {
    var curDelay = initialDelay
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            Timber.d("Job retried and got exception ${e}")
            coroutineScope.launch {
                delay(curDelay)
            }

            curDelay = (curDelay * factor).toLong().coerceAtMost(maxDelay)
        }
    }

    return block()
}

fun CoroutineScope.launchWithExceptionHandler(
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The fallback Job exists only so the state log line below has something to read.
    val job = coroutineContext[Job] ?: Job()
    val isActive = job.isActive
    val isCompleted = job.isCompleted
    val isCancelled = job.isCancelled
    Timber.d("$this job isActive = $isActive or isCompleted = $isCompleted or isCancelled = $isCancelled")

    // Launches in the scope's own context with the stack-printing handler added.
    return launch(coroutineContext + handleCoroutinesException(), block = block)
}

private fun handleCoroutinesException() = CoroutineExceptionHandler { _, e ->
    e.printStackTrace()
}

/**
 * Shared mutable flag read by launchPeriodicControlled. Setting it to false stops that loop at its
 * next check, after the current delay.
 */
var isRunning = true

fun CoroutineScope.launchPeriodicAsync(
    repeatMillis: Long,
    action: () -> Unit
): Deferred<Unit> = async {
    // Cancellation takes effect at delay or at the isActive check, never in the middle of action.
    while (isActive) {
        action()
        delay(repeatMillis)
    }
}

/**
 * Runs the action repeatedly every [repeatMillis] while the scope is active and [isRunning] is set.
 */
fun CoroutineScope.launchPeriodicControlled(
    repeatMillis: Long,
    action: () -> Unit
): Job = launch {
    while (isActive && isRunning) {
        action()
        delay(repeatMillis)
    }
}

suspend fun <T> CoroutineScope.apiRequest(
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
): ResultData<T> {
    val handler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception, "Error during API request")
    }

    // Any Exception from block becomes ResultData.Error, so callers receive a result instead of a
    // throw.
    return withContext(context + handler) {
        try {
            ResultData.Success(block())
        } catch (e: Exception) {
            Timber.e(e, "API request failed")
            ResultData.Error(e)
        }
    }
}
