package com.zenvinia.mytaxidriver.old.activity

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

// Runs block for every ShowProgress event whose tag matches; an empty tags array matches all tags.
internal suspend fun CoroutineScope.receiveShowProgress(
    tags: Array<String>,
    block: suspend CoroutineScope.(value: Any) -> Unit
) {
    // Tags match by exact string equality; the call suspends until the channel closes or this
    // coroutine is cancelled.
    broadcastChannel.openSubscription().consumeEach { event -> if(event.event is Event.ShowProgress) if(tags.isEmpty() || tags.contains(event.tag)) block(event.event) }
}
