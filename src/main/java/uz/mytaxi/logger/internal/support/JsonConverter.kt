/*
 * Lazily creates two shared Gson instances with pretty printing and no HTML escaping; instance
 * differs only in also writing null fields.
 */
package uz.mytaxi.logger.internal.support

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object JsonConverter {
    val nonNullSerializerInstance: Gson by lazy {
        GsonBuilder()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create()
    }

    val instance: Gson by lazy {
        // newBuilder copies the base settings, so any change made there carries over to this
        // instance.
        nonNullSerializerInstance.newBuilder().serializeNulls().create()
    }
}
