/*
 * Writes one HTTP log entry as UTF-8 text into an in-memory okio Buffer, returned as the Source to
 * share: URL, method, status, response code, times and error first, then request headers and body,
 * then response headers and body. Null fields appear as the text null.
 */
package uz.mytaxi.logger.internal.support

import android.content.Context
import android.net.Uri
import okio.Buffer
import okio.Source
import uz.mytaxi.logger.internal.data.entity.HttpLogEntity

/**
 * With encodeUrls false the URL is written percent-decoded.
 */
internal class HttpLogDetailsSharable(
    private val transaction: HttpLogEntity,
    private val encodeUrls: Boolean,
) : Sharable {

    override fun toSharableContent(context: Context): Source = Buffer().apply {
        // Uri.decode applies only to a non-null URL; a null URL prints as null either way.
        val url = if (encodeUrls) transaction.url else transaction.url?.let { Uri.decode(it) }
        writeUtf8("URL: $url\n")
        writeUtf8("Method: ${transaction.method}\n")
        writeUtf8("Status: ${transaction.status}\n")
        writeUtf8("Response: ${transaction.responseCode}\n")
        writeUtf8("Request time: ${transaction.requestDate}\n")
        writeUtf8("Response time: ${transaction.responseDate}\n")
        writeUtf8("Error: ${transaction.error}\n")
        writeUtf8("\n---------- Request ----------\n\n")
        writeUtf8("${transaction.requestHeaders}\n")
        writeUtf8("${transaction.requestBody}\n")
        writeUtf8("\n---------- Response ----------\n\n")
        writeUtf8("${transaction.responseHeaders}\n")
        writeUtf8("${transaction.responseBody}\n")
    }
}
