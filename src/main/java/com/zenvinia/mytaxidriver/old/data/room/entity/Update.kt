/*
 * Maps update information from JSON with Gson; the stable_version and force_update keys map to
 * Kotlin names, and the other keys match the property names.
 */
package com.zenvinia.mytaxidriver.old.data.room.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Update {

    @SerializedName("stable_version")
    @Expose
    var stableVersion: String = ""

    @SerializedName("force_update")
    @Expose
    var isForceUpdate: Boolean = false

    @Expose
    var date: Long = 0

    @Expose
    var checksum: Long = 0

    @Expose
    var description: String? = null
}
