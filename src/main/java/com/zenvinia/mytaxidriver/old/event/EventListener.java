package com.zenvinia.mytaxidriver.old.event;

/**
 * Listener to receive event notifications
 */
public interface EventListener {
    /**
     * Fired when an event appropriate with this listener is fired
     *
     * @param ev instance of Event with id of operation and its data
     */
    void onEvent(Event ev);
}
