/*
 * Joins each log's text export into one document, framed by prefix and postfix lines and split by
 * separator lines taken from string resources.
 */
package uz.mytaxi.logger.internal.support

import android.content.Context
import okio.Buffer
import okio.Source
import uz.mytaxi.logger.R
import uz.mytaxi.logger.internal.data.entity.SimpleLogEntity

internal class SimpleListDetailsSharable(transactions: List<SimpleLogEntity>) : Sharable {

    /**
     * Each entity is wrapped once at construction.
     */
    private val transactions = transactions.map { SimpleLogDetailsSharable(it) }

    /**
     * An empty list yields only the prefix and postfix lines; two logs yield prefix, log,
     * separator, log, postfix.
     */
    override fun toSharableContent(context: Context): Source = Buffer().writeUtf8(
        transactions.joinToString(
            separator = "\n" + context.getString(R.string.chucker_export_separator) + "\n",
            prefix = context.getString(R.string.chucker_export_prefix) + "\n",
            postfix = "\n" + context.getString(R.string.chucker_export_postfix) + "\n"
        ) { it.toSharableUtf8Content(context) }
    )
}
