package com.zenvinia.mytaxidriver.old.model;

/**
 * Byte counts are long, so sizes above the int range are reported correctly.
 */
public interface DownloadProgressListener {

    /**
     * Called on downloading progress
     *
     * @param bytesRead downloaded bytes
     * @param contentLength content length in bytes
     * @param done is done
     */
    void update(long bytesRead, long contentLength, boolean done);
}
