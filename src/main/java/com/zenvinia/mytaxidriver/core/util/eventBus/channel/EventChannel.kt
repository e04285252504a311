package com.zenvinia.mytaxidriver.core.util.eventBus.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * One event on the app-wide bus. tag lets a receiver pick only the events meant for it.
 */
class ChannelEvent(val event: Event?, val tag: String? = null)

/**
 * Every subscription gets every event sent after it was opened. A subscription stays registered
 * until its channel is cancelled (consumeEach does this when it ends), and keeps at most
 * [SUBSCRIPTION_BUFFER] unread events, dropping the oldest.
 */
class EventBroadcastChannel {
    private val subscriptions = CopyOnWriteArrayList<Channel<ChannelEvent>>()

    fun openSubscription(): ReceiveChannel<ChannelEvent> {
        val subscription = Channel<ChannelEvent>(SUBSCRIPTION_BUFFER, BufferOverflow.DROP_OLDEST)
        subscriptions.add(subscription)
        subscription.invokeOnClose { subscriptions.remove(subscription) }
        return subscription
    }

    fun send(event: ChannelEvent) {
        subscriptions.forEach { it.trySend(event) }
    }

    private companion object {
        const val SUBSCRIPTION_BUFFER = 64
    }
}

val broadcastChannel = EventBroadcastChannel()

/**
 * Scope for receivers that outlive any screen; each instance has its own job.
 */
class ChannelScope() : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.IO

    /** A scope whose job is cancelled when [owner] reaches [cancelAt]. */
    constructor(owner: LifecycleOwner, cancelAt: Lifecycle.Event) : this() {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == cancelAt) coroutineContext.cancel()
        })
    }
}

/**
 * Delivered synchronously to the open subscriptions, so events sent one after another arrive in
 * that order.
 */
fun sendEvent(event: Event) {
    broadcastChannel.send(ChannelEvent(event))
}

fun CoroutineScope.sendEvent(event: Event) {
    broadcastChannel.send(ChannelEvent(event))
}

/**
 * The subscription is opened before the coroutine starts, so no event sent after this call is
 * missed. block runs for each event of type T until this scope is cancelled.
 */
inline fun <reified T : Event> CoroutineScope.receiveEventHandler(
    crossinline block: suspend CoroutineScope.(T) -> Unit
): Job {
    val subscription = broadcastChannel.openSubscription()
    return launch {
        subscription.consumeEach { channelEvent ->
            val event = channelEvent.event
            if (event is T) block(event)
        }
    }
}

inline fun <reified T : Event> receiveEventHandler(
    crossinline block: suspend CoroutineScope.(T) -> Unit
): Job = ChannelScope().receiveEventHandler(block)

/**
 * Runs block on the main thread for as long as the owner's lifecycle lasts.
 */
inline fun <reified T : Event> LifecycleOwner.receiveEvent(
    crossinline block: suspend CoroutineScope.(T) -> Unit
): Job = lifecycleScope.receiveEventHandler(block)
