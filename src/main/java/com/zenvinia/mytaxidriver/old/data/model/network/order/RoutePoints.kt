/*
 * Holds up to four optional route addresses under the JSON keys b to e and exposes the ones that
 * are present as an ordered list. Each read of routePointList refills one shared backing list, so
 * a reference taken earlier changes too.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.order

import com.google.gson.annotations.SerializedName

class RoutePoints {
    @SerializedName("b")
    var bPoint: Address? = null

    @SerializedName("c")
    var cPoint: Address? = null

    @SerializedName("d")
    var dPoint: Address? = null

    @SerializedName("e")
    var ePoint: Address? = null
    /**
     * One backing list reused by every read; any changes a caller makes to the returned list are
     * wiped on the next read.
     */
    private val _routePointList = ArrayList<Address>()

    val routePointList: ArrayList<Address>
        get() {
            // rebuilt on each access so repeated reads don't duplicate points
            _routePointList.clear()
            // The order is fixed as b, c, d, e and null points are skipped: with only b and d set,
            // the list is [b, d].
            bPoint?.let { _routePointList.add(it) }
            cPoint?.let { _routePointList.add(it) }
            dPoint?.let { _routePointList.add(it) }
            ePoint?.let { _routePointList.add(it) }
            return _routePointList
        }

    /**
     * Prints only each point's address text, or null for a missing point; coordinates are left
     * out.
     */
    override fun toString(): String {
        return "RoutePoints(bPoint=${bPoint?.address}, cPoint=${cPoint?.address}, dPoint=${dPoint?.address}, ePoint=${ePoint?.address})"
    }
}
