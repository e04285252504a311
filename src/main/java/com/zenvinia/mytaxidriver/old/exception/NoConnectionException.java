package com.zenvinia.mytaxidriver.old.exception;

/**
 * Exception that throws when no network connection was presented
 */
public class NoConnectionException extends Exception {
    public NoConnectionException() {
        // The message is always empty, so only the type tells callers what failed.
        super("");
    }
}
