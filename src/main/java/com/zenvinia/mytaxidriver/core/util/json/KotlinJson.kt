/*
 * Deserializes a JSON string into the class passed as type, using the shared Gson instance through
 * a JsonReader; the result is cast to T without a check.
 */
package com.zenvinia.mytaxidriver.core.util.json

import com.google.gson.stream.JsonReader
import com.zenvinia.mytaxidriver.old.model.BaseModel
import com.zenvinia.mytaxidriver.old.util.GsonSingleton
import java.io.Serializable
import java.io.StringReader

object KotlinJson : BaseModel(), Serializable {

    fun <T> getFromJson(json: String?, type: Class<*>?): T {
        val reader = JsonReader(StringReader(json))
        return GsonSingleton.getGsonInstance().fromJson<Any>(reader, type) as T
    }
}
