/*
 * Holds one shared Gson instance and checks whether a string parses into a given type.
 */
package com.zenvinia.mytaxidriver.old.data.provider.gson

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe

object GsonProvider {

    /**
     * Only JsonSyntaxException yields false; any other exception from parsing propagates to the
     * caller.
     */
    inline fun <reified T> isValidJson(json: String): Boolean = try {
        gson.fromJson(json, T::class.java)
        true
    }
    catch (jse: JsonSyntaxException) {
        false
    }

    val gson by lazyNotThreadSafe { Gson() }

}
