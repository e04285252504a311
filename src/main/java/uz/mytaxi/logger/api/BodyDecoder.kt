/*
 * Turns the raw bytes of an OkHttp request or response body into a loggable string; either method
 * may throw IOException.
 */
package uz.mytaxi.logger.api

import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okio.ByteString

interface BodyDecoder {
    @Throws(IOException::class)
    fun decodeRequest(request: Request, body: ByteString): String

    @Throws(IOException::class)
    fun decodeResponse(response: Response, body: ByteString): String
}
