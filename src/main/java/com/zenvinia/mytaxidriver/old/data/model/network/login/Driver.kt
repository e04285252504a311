/*
 * Driver profile read from login JSON: first and last name, photo URL, phone and update info.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.login

import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.data.room.entity.Update

class Driver {
    @SerializedName("first_name")
    var firstName: String? = null
        /**
         * The private setters leave Gson, which fills fields by reflection, as the only writer,
         * and any key absent from the JSON leaves its field null.
         */
        private set

    @SerializedName("last_name")
    var lastName: String? = null
        private set

    @SerializedName("photo")
    var imageUrl: String? = null
        private set

    @SerializedName("phone")
    var phoneNumber: String? = null
        private set

    @SerializedName("update_info")
    var versionInfo: Update? = null
        private set
}
