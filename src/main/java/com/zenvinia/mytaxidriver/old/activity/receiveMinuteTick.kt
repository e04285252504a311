package com.zenvinia.mytaxidriver.old.activity

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

// Runs block for every MinuteTick event whose tag matches; an empty tags array matches all tags.
internal suspend fun CoroutineScope.receiveMinuteTick(
    tags: Array<String>,
    block: suspend CoroutineScope.(value: Any) -> Unit
) {
    // Never returns while the channel stays open; block runs inline, so a slow handler holds back
    // later events.
    broadcastChannel.openSubscription().consumeEach { event -> if(event.event is Event.MinuteTick) if(tags.isEmpty() || tags.contains(event.tag)) block(event.event) }
}
