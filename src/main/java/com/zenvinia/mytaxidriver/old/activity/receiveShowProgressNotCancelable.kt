package com.zenvinia.mytaxidriver.old.activity

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

// Runs block for every ShowProgressNotCancelable event whose tag matches; an empty tags array matches all tags.
internal suspend fun CoroutineScope.receiveShowProgressNotCancelable(
    tags: Array<String>,
    block: suspend CoroutineScope.(value: Any) -> Unit
) {
    // Each call opens its own subscription; events are handled one at a time, so block must finish
    // before the next is read.
    broadcastChannel.openSubscription().consume { for(event in this) if(event.event is Event.ShowProgressNotCancelable) if(tags.isEmpty() || tags.contains(event.tag)) block(event.event) }
}
