/*
 * Formats one log entity as four labelled lines: time, tag, message and data.
 */
package uz.mytaxi.logger.internal.support

import android.content.Context
import okio.Buffer
import okio.Source
import uz.mytaxi.logger.internal.data.entity.SimpleLogEntity

internal class SimpleLogDetailsSharable(private val transaction: SimpleLogEntity) : Sharable {

    /**
     * Each call fills a new in-memory buffer. Through string templates, a null field would appear
     * as the text null.
     */
    override fun toSharableContent(context: Context): Source = Buffer().apply {
        writeUtf8("Time: ${transaction.getTimeString()}\n")
        writeUtf8("Tag: ${transaction.tag}\n")
        writeUtf8("Message: ${transaction.message}\n")
        writeUtf8("Data: ${transaction.data}\n")
    }
}
