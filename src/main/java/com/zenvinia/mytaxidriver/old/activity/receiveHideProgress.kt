package com.zenvinia.mytaxidriver.old.activity

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

// Runs block for every HideProgress event whose tag matches; an empty tags array matches all tags.
internal suspend fun CoroutineScope.receiveHideProgress(
    tags: Array<String>,
    block: suspend CoroutineScope.(value: Any) -> Unit
) {
    // Suspends for as long as the channel is open; a block that throws ends the loop, and later
    // events are not handled.
    broadcastChannel.openSubscription().consume { for(event in this) if(event.event is Event.HideProgress) if(tags.isEmpty() || tags.contains(event.tag)) block(event.event) }
}
