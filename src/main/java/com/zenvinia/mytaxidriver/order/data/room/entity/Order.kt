/*
 * Mutable model of a single taxi order, covering pickup and optional destination coordinates,
 * pricing, timing and distance counters, and flags recording what has already been sent. It is
 * built empty or by one of four secondary constructors, each copying fields from a different
 * inbound payload. The pickup address is always present, and the destination fields are filled
 * only when the payload carries one. During a trip the add methods accumulate distance and waiting
 * time, while the location getters turn the stored coordinates into TrackLocation values, treating
 * zero coordinates as absent. The companion object holds integer codes for order stages and
 * payment methods.
 */
package com.zenvinia.mytaxidriver.order.data.room.entity

import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.api.json.GcmJson
import com.zenvinia.mytaxidriver.old.api.json.KazanAddOrder
import com.zenvinia.mytaxidriver.old.api.json.OrderHistoryItem
import com.zenvinia.mytaxidriver.old.data.model.network.order.Address
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.data.room.entity.orderdelivery.DeliveryDetails
import com.zenvinia.mytaxidriver.old.model.AirConditioner
import com.zenvinia.mytaxidriver.old.model.Client
import com.zenvinia.mytaxidriver.old.model.ClientBonus
import com.zenvinia.mytaxidriver.old.model.FixedPriceUnits
import com.zenvinia.mytaxidriver.old.model.OrderWithAlertColorAndOrientir
import com.zenvinia.mytaxidriver.old.model.Payment
import com.zenvinia.mytaxidriver.old.model.PromoInfo
import com.zenvinia.mytaxidriver.old.util.DateUtil

import java.lang.reflect.Modifier
import java.util.LinkedList
import kotlin.math.abs

open class Order {

    var fromStreet: String = ""

    var toStreet: String = ""

    /**
     * Minus one matches neither PAYMENT_METHOD_CASH (0) nor PAYMENT_METHOD_CLICK (1), so it marks
     * the method as not yet chosen.
     */
    var paymentMethod = -1

    var dynamicTariff: Int? = null
    var airConditioner: AirConditioner? = null
    var fixedPriceUnits: FixedPriceUnits? = null
    var predictedPrice: Long = 0L
    var waitingTimeStart: Long = 0
    var routePoints: RoutePoints? = null
    // Every read gives the pickup address at the head of a copy of the stored list.
    var routePointList = arrayListOf<Address>()
        get() {
            // Because the getter returns a new list, adding or removing through it never reaches
            // the stored field; only assignment replaces it. With two stored stops a read yields
            // three addresses, pickup first.
            val list = ArrayList(field)
            list.add(0, Address(fromStreet, fromLatitude, fromLongitude))
            return list
        }

    var clientOnBoardTimeString: String? = null
    var payment: Payment? = null
    var clientOnBoardTime: Long? = null
    var finishTime: Long? = null
    var promoInfo: PromoInfo? = null
    var waveNumber: Int = 0
    var isClientOnBoardSent: Boolean = false
    var isPriceSent = false
    var isClientNotified: Boolean = false
    var arrivedStringTime: String = ""
        get() {
            // Formatted from arrivedTime on the first read while blank, then cached in the field,
            // so a later change to arrivedTime is not reflected unless the field is first set back
            // to blank.
            if (field.isBlank())
                field = DateUtil.serverTextFormat(arrivedTime)
            return field
        }

    var takeTime: String? = null
    var endTime: String? = null
    var distance: Double = 0.toDouble()
    var cost: Int = 0
    var duration: Int? = null
    var usedFixedPrice: Boolean = false
    var fixedClientPrice: Long? = null
    var tariffOrder: TariffOrder? = null
    var invoice: String? = null
    var isSentReasonDelay: Boolean = false
    var rate: Int = 0
    var isOrderRateSent: Boolean = false
    var countdownTimeOut: Int = 0
    var arrivingDuration: Long? = null
    var arrivedTime: Long? = null
    var orderStartTime: Long? = null
    var runningDistanceInCity: Double = 0.0
    var runningDistanceOutCity: Double = 0.0
    var waitingTime: Long = 0L
    var waitingDepartureTimeStart: Long = 0
    var startLocationTime: Long = 0
    var endLocationTime: Long = 0
    var pickupWaitingTime: Long = 0
    var continueWaitingTime: Long = 0
    var type: Int = 0

    var id: Long = 0
    var fromLatitude: Double = 0.toDouble()
    var orientir: String? = null
    var fromLongitude: Double = 0.toDouble()
    var toLatitude: Double? = null
    var toLongitude: Double? = null
    var startTime: String? = null
    var description: String? = null
    var alertColor: String? = null
    var arrivingTime: Int = 0
    var tariffName: String? = null
    var surgePrice: Long = 0
    var isSwitchONAirConditioner: Boolean = false
    var isSwitchONManuallyAirConditioner: Boolean = false
    var aliasName: String? = null
    var deliveryDetails: DeliveryDetails? = null
    var increaseEnergy: Long? = null
    var decreaseEnergy: Long? = null

    var client: Client? = null

    @SerializedName("client_bonus")
    var clientBonus: ClientBonus? = null

    constructor()

    /**
     * The pickup address is read unconditionally, while the destination block runs only when
     * toAddress is non-null.
     */
    constructor(gcmJson: GcmJson) {
        id = gcmJson.orderId
        val fromAddress = gcmJson.fromAddress
        val toAddress = gcmJson.toAddress
        fromLatitude = fromAddress.latitude
        orientir = gcmJson.orientir
        fromLongitude = fromAddress.longitude
        fromStreet = fromAddress.street
        toAddress?.let {
            toLatitude = it.latitude
            toLongitude = it.longitude
            toStreet = it.street
            // The payload distance is copied only inside the destination block, so an order
            // without a destination keeps distance at 0.0.
            distance = gcmJson.distance.toDouble()
        }

        startTime = gcmJson.startTime
        description = gcmJson.description
    }

    constructor(kazanAddOrder: KazanAddOrder) {
        alertColor = kazanAddOrder.alertColor
        id = kazanAddOrder.orderId
        val fromAddress = kazanAddOrder.fromAddress
        val toAddress = kazanAddOrder.toAddress
        fromLatitude = fromAddress.latitude
        fromLongitude = fromAddress.longitude
        fromStreet = fromAddress.street
        toAddress?.let {
            toLatitude = it.latitude
            toLongitude = it.longitude
            toStreet = it.street
        }
        // This is the only constructor that scales time, so a payload value of 5 becomes 300; the
        // history constructors copy time unchanged.
        arrivingTime = kazanAddOrder.time * 60
        startTime = kazanAddOrder.createTime
        distance = kazanAddOrder.distance
        tariffName = kazanAddOrder.tariffName
        description = kazanAddOrder.comment
        // A missing surcharge is stored as 0 because surgePrice is non-nullable here.
        surgePrice = kazanAddOrder.surgePrice ?: 0L
        this.isSwitchONAirConditioner = kazanAddOrder.isAirConditioner
    }

    constructor(orderHistoryItem: OrderHistoryItem) {
        id = orderHistoryItem.orderId
        val fromAddress = orderHistoryItem.fromAddress
        val toAddress = orderHistoryItem.toAddress
        fromLatitude = fromAddress.latitude
        fromLongitude = fromAddress.longitude
        fromStreet = fromAddress.street
        toAddress?.let {
            toLatitude = it.latitude
            toLongitude = it.longitude
            toStreet = it.street
        }
        arrivingTime = orderHistoryItem.time
        startTime = orderHistoryItem.startTime
        distance = orderHistoryItem.distance
        tariffName = orderHistoryItem.tariffName
        surgePrice = orderHistoryItem.tariffOrder.surgePrice
    }

    constructor(orderHistoryItem: OrderWithAlertColorAndOrientir) {
        alertColor = orderHistoryItem.alertColor
        id = orderHistoryItem.orderId
        val fromAddress = orderHistoryItem.fromAddress
        val toAddress = orderHistoryItem.toAddress
        fromLatitude = fromAddress.latitude
        fromLongitude = fromAddress.longitude
        fromStreet = fromAddress.street
        toAddress?.let {
            toLatitude = it.latitude
            toLongitude = it.longitude
            toStreet = it.street
        }
        arrivingTime = orderHistoryItem.time
        startTime = orderHistoryItem.startTime
        distance = orderHistoryItem.distance
        tariffName = orderHistoryItem.tariffName
        aliasName = orderHistoryItem.aliasName
        description = orderHistoryItem.description
        orientir = orderHistoryItem.orientir
        surgePrice = orderHistoryItem.tariffOrder.surgePrice
        isSwitchONAirConditioner = orderHistoryItem.isAirConditioner
        deliveryDetails = orderHistoryItem.deliveryDetails
        // When the payload has no energy object, both energy fields stay null rather than 0.
        increaseEnergy = orderHistoryItem.energy?.increaseEnergy
        decreaseEnergy = orderHistoryItem.energy?.decreaseEnergy
    }

    fun getStartLocation(): TrackLocation? {
        // The pair (0.0, 0.0) is treated as "no pickup known", so a real point at exactly that
        // spot would also return null.
        if (fromLatitude == 0.0 && fromLongitude == 0.0)
            return null
        return TrackLocation(fromLatitude, fromLongitude, 0, 0f)
    }

    fun getEndLocation(): TrackLocation? {
        val latitude = toLatitude
        val longitude = toLongitude
        // Both coordinates must be present and at least one must be non-zero. For example, (0.0,
        // 37.6) still yields a location, while (0.0, 0.0) or a null latitude yields null.
        if (latitude != null && longitude != null && (latitude != 0.0 || longitude != 0.0))
            return TrackLocation(latitude, longitude, 0, 0f)
        return null
    }

    /**
     * True when either the order requested air conditioning or it was switched on manually.
     */
    val hasConditioner: Boolean
        get() = isSwitchONAirConditioner || isSwitchONManuallyAirConditioner

    /**
     * Total driven distance, summed from the separate in-city and out-of-city counters.
     */
    val runningDistance: Double
        get() = runningDistanceInCity + runningDistanceOutCity

    fun addDistanceToClient(value: Double) {
        // This adds onto the same field that the GcmJson and KazanAddOrder constructors fill with
        // the payload distance, so the value grows from that starting figure.
        distance += value
    }

    fun addWaitingTime(value: Long) {
        // The absolute value means a negative delta still lengthens the wait; adding -30 and then
        // 20 gives a total of 50.
        waitingTime += abs(value)
    }

    fun addRunningDistanceInCity(value: Double) {
        runningDistanceInCity += value
    }

    fun addRunningDistanceOutCity(value: Double) {
        runningDistanceOutCity += value
    }

    fun resetContinueWaitingTime() {
        // Only the continuation counter is cleared; the accumulated waitingTime is kept.
        continueWaitingTime = 0L
    }

    override fun toString(): String = reflectionToString(this)

    /**
     * This walks from the runtime class up through every superclass to Object and lists each
     * non-static field as name=value, subclass fields first. The companion constants are static
     * and so are skipped. A null value prints as the word null, and string values are trimmed.
     */
    fun reflectionToString(obj: Any): String {
        val st = LinkedList<String>()
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null) {
            clazz.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }.forEach { field ->
                field.isAccessible = true
                st.add("${field.name}=${field.get(obj)?.toString()?.trim()}")
            }
            clazz = clazz.superclass
        }
        return "${obj.javaClass.simpleName}=[${st.joinToString(", ")}]"
    }

    /**
     * The stage codes run from 0 to 14, and the two payment codes reuse 0 and 1. For example,
     * PAYMENT_METHOD_CASH equals NEW_JOB, so a bare number cannot tell the two groups apart.
     */
    companion object {
        const val NEW_JOB = 0
        const val NEW = 1
        const val ARRIVED = 2
        const val DRIVING = 3
        const val ENDING = 4
        const val IN_PERFORMING = 5
        const val MISSED = 6
        const val REJECTED = 7
        const val FINISHED = 8
        const val FAKE = 9
        const val CANCELED = 10
        const val DECLINED = 11
        const val DRIVING_BORDER = 12
        const val PAID = 13
        const val RATED = 14
        const val PAYMENT_METHOD_CASH = 0
        const val PAYMENT_METHOD_CLICK = 1
    }
}
