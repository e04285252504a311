/*
 * Callbacks for a loader's outcome: a result, an error or a retry.
 */
package com.zenvinia.mytaxidriver.old.api;

public interface LoaderListener
{
    /**
     * Interface fields are implicitly public static final, so this is one shared constant 0, not
     * per-listener state.
     */
    int id = 0;

    void onComplete(Object result);

    void onError(Exception e);

    void onRetry();
}
