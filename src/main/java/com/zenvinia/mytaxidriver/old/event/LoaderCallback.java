package com.zenvinia.mytaxidriver.old.event;

/**
 * Interface to receive loading results
 */
public interface LoaderCallback<T> {
    /**
     * Fired on loading completed
     *
     * @param result instance of loading model
     * @param cached is loading model was actual or cached
     */
    void onComplete(T result, boolean cached);

    /**
     * Fired on any errors during loading
     * @param e instance of exception describing error
     */
    void onError(Exception e);
}
