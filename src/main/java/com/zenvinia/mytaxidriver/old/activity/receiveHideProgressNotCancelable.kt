package com.zenvinia.mytaxidriver.old.activity

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.broadcastChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

// Runs block for every HideProgressNotCancelable event whose tag matches; an empty tags array matches all tags.
internal suspend fun CoroutineScope.receiveHideProgressNotCancelable(
    tags: Array<String>,
    block: suspend CoroutineScope.(value: Any) -> Unit
) {
    // Tag matching is exact and case-sensitive; block runs on the receiving coroutine, delaying
    // the next event until it finishes.
    broadcastChannel.openSubscription().consumeEach { event -> if(event.event is Event.HideProgressNotCancelable) if(tags.isEmpty() || tags.contains(event.tag)) block(event.event) }
}
