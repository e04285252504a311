/*
 * Broadcasts events to all current collectors of a shared flow; publishers call the suspending
 * method, subscribers collect the read-only view.
 */
package unnamed

import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventBus {
    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()

    suspend fun produceEvent(event: Event) {
        _events.emit(event)
    }


}
