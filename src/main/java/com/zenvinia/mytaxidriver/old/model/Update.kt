/*
 * Describes an app update record that Gson can map from JSON and the Table/Column annotations map
 * onto the app_update table, keyed by the stable version string.
 */
package com.zenvinia.mytaxidriver.old.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.api.json.Json
import com.zenvinia.mytaxidriver.old.dao.annotation.Column
import com.zenvinia.mytaxidriver.old.dao.annotation.Id
import com.zenvinia.mytaxidriver.old.dao.annotation.Table

@Table(name = "app_update")
class Update : Json() {
    @Expose
    @SerializedName("stable_version")
    @Column(columnOrder = 1, name = "stable_version")
    @Id
    var stableVersion: String? = null

    /**
     * Column order 0 places this flag before stableVersion, whatever the declaration order.
     */
    @Expose
    @SerializedName("force_update")
    @Column(columnOrder = 0, name = "force_update")
    var isForceUpdate = false

    @Expose
    @SerializedName("checksum")
    @Column(columnOrder = 2, name = "checksum")
    var checksum: Long? = null

    /**
     * Unlike the others, it has no Expose annotation and no columnOrder.
     */
    @Column(name = "description")
    var description: String? = null

    @Expose
    @Column(columnOrder = 3, name = "date")
    var date: Long = 0
}
