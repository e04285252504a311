/*
 * Turns a list of HTTP log entities into one UTF-8 text export. Each entity is wrapped in
 * HttpLogDetailsSharable at construction, and toSharableContent joins their texts with a
 * separator, prefix and postfix taken from string resources, returning the result as an okio
 * Source.
 */
package uz.mytaxi.logger.internal.support

import android.content.Context
import okio.Buffer
import okio.Source
import uz.mytaxi.logger.R
import uz.mytaxi.logger.internal.data.entity.HttpLogEntity

internal class HttpListDetailsSharable(
    transactions: List<HttpLogEntity>,
    encodeUrls: Boolean,
) : Sharable {
    /**
     * This property shadows the constructor parameter of the same name, and encodeUrls is passed
     * on to every wrapper.
     */
    private val transactions: List<HttpLogDetailsSharable> =
        transactions.map { HttpLogDetailsSharable(it, encodeUrls) }

    override fun toSharableContent(context: Context): Source {
        // The whole export is built as one String in memory; for an empty list only the prefix and
        // postfix appear, with a blank line between them.
        return Buffer().writeUtf8(
            transactions.joinToString(
                separator = "\n" + context.getString(R.string.chucker_export_separator) + "\n",
                prefix = context.getString(R.string.chucker_export_prefix) + "\n",
                postfix = "\n" + context.getString(R.string.chucker_export_postfix) + "\n",
            ) { transaction -> transaction.toSharableUtf8Content(context) },
        )
    }
}
