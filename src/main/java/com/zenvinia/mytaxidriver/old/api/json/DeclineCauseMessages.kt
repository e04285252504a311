/*
 * Gson model with three optional lists of decline causes. Each list is read from the key in its
 * annotation rather than from its property name, so onDrivingDeclineCauses comes from
 * arrived_to_dest.
 */
package com.zenvinia.mytaxidriver.old.api.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.model.DeclineCause

class DeclineCauseMessages : Json() {

    @Expose
    @SerializedName("arrived")
    val onArrivingDeclineCauses: List<DeclineCause>? = null

    @Expose
    @SerializedName("arrived_to_dest")
    val onDrivingDeclineCauses: List<DeclineCause>? = null

    @Expose
    @SerializedName("client_on_board")
    val afterArrivedDeclineCauses: List<DeclineCause>? = null
}
