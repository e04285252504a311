/*
 * Checked exception whose message is the given error text.
 */
package com.zenvinia.mytaxidriver.old.exception;

public class JsonResultException extends Exception {
    public JsonResultException(String error) {
        super(error);
    }
}
