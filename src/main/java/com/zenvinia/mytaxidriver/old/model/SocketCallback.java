package com.zenvinia.mytaxidriver.old.model;

/**
 * Callback listener to contain server response on request from socket.
 */
public interface SocketCallback {

    /**
     * Called on server response
     *
     * @param message response string. Usually contain json data
     */
    void onComplete(String message);
}
