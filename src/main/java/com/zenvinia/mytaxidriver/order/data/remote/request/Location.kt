/*
 * Supplies the coordinates for the finish request's to field, preferring the order's last recorded
 * point and using the cached last location when that point is zero.
 */
package com.zenvinia.mytaxidriver.order.data.remote.request

import com.google.gson.annotations.Expose
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.model.OrderPrice

class Location(orderPrice: OrderPrice){

    @Expose
    val lat:Double=
        if (orderPrice.lastLat==0.0&&CommonPrefModel.lastLocation !=null)
        CommonPrefModel.lastLocation!!.latitude else orderPrice.lastLat

    @Expose
    val lon:Double=
        if (orderPrice.lastLon==0.0&&CommonPrefModel.lastLocation !=null)
        CommonPrefModel.lastLocation!!.longitude else orderPrice.lastLon

}
