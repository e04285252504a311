/*
 * Callback pair for a socket connection going up or down.
 */
package com.zenvinia.mytaxidriver.old.util;

public interface SocketConnectionChangedListener {

    void onConnected();

    void onDisconnected();

}
