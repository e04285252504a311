/*
 * Applies a server change to an order's destination points. The order comes from the in-memory
 * current order when its id matches, otherwise from the database, and cancelled orders are left
 * alone. With a route_points object, points b to e are rebuilt from it. Without one, only B is
 * rebuilt from lat, lon and address at the top level. Either way the route is replaced, the order
 * saved, a sound played and ServerRequestUpdateBPoint posted.
 */
package com.zenvinia.mytaxidriver.old.manager

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.order.Address
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import org.json.JSONObject

internal suspend fun BaseManager.updateBPointFromJson(orderId: Long, jsonObject: JSONObject) {
    val order: Order? =
        if (MyTaxiDriver.order != null && orderId == MyTaxiDriver.order?.id) {
            MyTaxiDriver.order
        } else {
            getOrderDbViewModel().getOrderAsync(orderId)
        }

    if (order != null && !cancelledOrder(order)) {
        // has only checks presence. A route_points value, or a point value below it, that is not
        // an object makes getJSONObject throw JSONException, which propagates to the caller.
        if (jsonObject.has("route_points")) {
            val routePoints = jsonObject.getJSONObject("route_points")
            // Route points are replaced, then each of b to e is either filled from the payload or
            // set to null. A point new to the route or moved 500 m or more clears the fixed price.
            val oldB = order.routePoints?.bPoint?.location
            val oldC = order.routePoints?.cPoint?.location
            val oldD = order.routePoints?.dPoint?.location
            val oldE = order.routePoints?.ePoint?.location
            // The old locations are captured above because this fresh RoutePoints discards the
            // previous points, so every later distance check compares against the saved copies.
            order.routePoints = RoutePoints()
            if (routePoints.has("b")) {
                val b = routePoints.getJSONObject("b")
                // Because routePoints was just replaced, bPoint is normally null here, and a new
                // Address is created and attached inside run. The else branch applies only if
                // RoutePoints() itself supplies a point.
                val aB = if (order.routePoints?.bPoint == null) {
                    Address().also {
                        it.run {
                            order.routePoints?.bPoint = this
                        }
                    }
                } else {
                    order.routePoints?.bPoint!!
                }

                // optDouble yields NaN for a missing lat or lon, and that NaN is stored as is.
                aB?.latitude = b.optDouble("lat")
                aB?.longitude = b.optDouble("lon")
                aB?.address = b.optString("address")
                // Example: B moved 300 m leaves usedFixedPrice as it was, while a move of 500 m or
                // more, or no earlier B, clears it. This method never sets the flag back to true.
                if (oldB == null || oldB.distanceTo(aB.location) >= 500) {
                    order.usedFixedPrice = false
                }
            } else {
                // The fixed price is cleared even when the point was already absent before, so an
                // update listing only b and c clears usedFixedPrice although the old route had no
                // d or e either.
                order.routePoints?.bPoint = null
                order.usedFixedPrice = false
            }
            // Points c, d and e repeat the b logic, each with its own saved old location.
            if (routePoints.has("c")) {
                val c = routePoints.getJSONObject("c")
                val aC = if (order.routePoints?.cPoint == null) {
                    Address().also {
                        it.run {
                            order.routePoints?.cPoint = this
                        }
                    }
                } else {
                    order.routePoints?.cPoint!!
                }

                aC?.latitude = c.optDouble("lat")
                aC?.longitude = c.optDouble("lon")
                aC?.address = c.optString("address")
                if (oldC == null || oldC.distanceTo(aC.location) >= 500) {
                    order.usedFixedPrice = false
                }
            } else {
                order.routePoints?.cPoint = null
                order.usedFixedPrice = false
            }
            if (routePoints.has("d")) {
                val d = routePoints.getJSONObject("d")
                val aD = if (order.routePoints?.dPoint == null) {
                    Address().also {
                        it.run {
                            order.routePoints?.dPoint = this
                        }
                    }

                } else {
                    order.routePoints?.dPoint!!
                }

                aD?.latitude = d.optDouble("lat")
                aD?.longitude = d.optDouble("lon")
                aD?.address = d.optString("address")
                if (oldD == null || oldD.distanceTo(aD.location) >= 500) {
                    order.usedFixedPrice = false
                }
            } else {
                order.routePoints?.dPoint = null
                order.usedFixedPrice = false
            }
            if (routePoints.has("e")) {
                val e = routePoints.getJSONObject("e")
                val aE = if (order.routePoints?.ePoint == null) {
                    Address().also {
                        it.run {
                            order.routePoints?.ePoint = this
                        }
                    }

                } else {
                    order.routePoints?.ePoint!!
                }

                aE?.latitude = e.optDouble("lat")
                aE?.longitude = e.optDouble("lon")
                aE?.address = e.optString("address")
                if (oldE == null || oldE.distanceTo(aE.location) >= 500) {
                    order.usedFixedPrice = false
                }
            } else {
                order.routePoints?.ePoint = null
                order.usedFixedPrice = false
            }

            // Saving, the sound and the event happen once, after all four points are settled,
            // whether or not anything changed.
            getOrderDbViewModel().update(order)
            MyTaxiDriver.playSound(R.raw.message_new)
            sendEvent(Event.ServerRequestUpdateBPoint(orderId))
        } else { // B point fields given in the top-level object
            // This branch rebuilds only B, so any c to e from the old route are dropped by the
            // replacement below, and usedFixedPrice is not cleared on their account.
            val oldB = order.routePoints?.bPoint?.location
            order.routePoints = RoutePoints()
            val aB = if (order.routePoints?.bPoint == null) {
                Address().also {
                    it.run {
                        order.routePoints?.bPoint = this
                    }
                }
            } else {
                order.routePoints?.bPoint!!
            }

            aB?.latitude = jsonObject.optDouble("lat")
            aB?.longitude = jsonObject.optDouble("lon")
            aB?.address = jsonObject.optString("address")
            if (oldB == null || oldB.distanceTo(aB.location) >= 500)
                order.usedFixedPrice = false
            getOrderDbViewModel().update(order)
            MyTaxiDriver.playSound(R.raw.message_new)
            sendEvent(Event.ServerRequestUpdateBPoint(orderId))
        }

    }
}
