/*
 * Okio source wrapper that stops passing data through once a byte threshold is reached, then
 * reports end of stream; isThresholdReached lets callers tell a cut-off from a real end.
 */
package uz.mytaxi.logger.internal.support

import okio.Buffer
import okio.ForwardingSource
import okio.Source

internal class LimitingSource(
    delegate: Source,
    private val bytesCountThreshold: Long,
) : ForwardingSource(delegate) {
    private var bytesRead: Long = 0L

    val isThresholdReached: Boolean
        get() = bytesRead >= bytesCountThreshold

    override fun read(sink: Buffer, byteCount: Long): Long {
        // The check happens before the read, so the total can overshoot: with a threshold of 10,
        // two reads of 8 give 16.
        return if (!isThresholdReached) {
            val result = super.read(sink, byteCount)
            bytesRead += result
            result
        } else {
            // threshold reached, report end of stream
            -1L
        }
    }
}
