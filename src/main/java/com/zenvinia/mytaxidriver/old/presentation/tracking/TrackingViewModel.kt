/*
 * Stores GPS track points in a local Room database, uploads unsent points to the server in
 * batches, and computes an order's price breakdown from the order, its tariff and the recorded
 * track. Location ids come from a counter kept in the settings store: saveNewLocation derives the
 * next id, save inserts the point and persists the counter, and sendingNonSentLocations later
 * reads up to 24 unsent points, posts them and marks them sent when the request completes.
 * Tracking mode and per-mode tracking settings are read first from the in-memory GlobalData cache
 * and then from persisted settings. Results reach observers through SingleLiveData fields that
 * every call returns, and database work runs on the IO dispatcher inside viewModelScope.
 */
package com.zenvinia.mytaxidriver.old.presentation.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.api.LoaderListener
import com.zenvinia.mytaxidriver.old.api.json.Json
import com.zenvinia.mytaxidriver.old.api.json.JsonResult
import com.zenvinia.mytaxidriver.old.api.json.StatusJsonResult
import com.zenvinia.mytaxidriver.old.api.json.TrackingSetting
import com.zenvinia.mytaxidriver.old.api.json.TrackingSettings
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.dataBase.TrackingDatabase
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.manager.BaseManager
import com.zenvinia.mytaxidriver.old.model.OrderPrice
import com.zenvinia.mytaxidriver.old.presentation.archext.SingleLiveData
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.extensions.round
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingViewModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max

@HiltViewModel
class TrackingViewModel @Inject constructor(
) : ViewModel() {
    /**
     * Set to true in calculateOrderPrice when the payment alias is corporate_account or payme;
     * nothing in this class sets it back to false.
     */
    private var cashless = false
    /**
     * The same instance is returned by every calculateOrderPrice call, so each calculation's
     * result reaches all observers of earlier calls too.
     */
    private val liveData = SingleLiveData<OrderPrice>()
    /**
     * Shared by every getTrack call in the same way as liveData.
     */
    private val trackLiveData = SingleLiveData<List<TrackLocation>>()
    /**
     * Built with its own fresh ViewModelStore and the application-level factory, so its lifetime
     * is not tied to this ViewModel's owner; created on first access without locking.
     */
    private val settingViewModel: SettingViewModel by lazyNotThreadSafe {
        ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                MyTaxiDriver.application
            )
        )[SettingViewModel::class.java]
    }

    /**
     * Fetched from the database singleton once, when this ViewModel is constructed.
     */
    private val dao = TrackingDatabase.getInstance().trackDao()

    /**
     * Inserts the point, then records id as TRACKING_INCREMENT_ID so the next saveNewLocation
     * continues from it, and finally announces LocationChangedInDb so observers can refresh
     * counts.
     */
    fun save(trackLocation: TrackLocation, id: Long) = viewModelScope.launch(Dispatchers.IO) {
        dao.insert(trackLocation)
        settingViewModel.save(
            Setting(
                C.TRACKING_INCREMENT_ID,
                id
            )
        )
        sendEvent(Event.LocationChangedInDb)
    }

    /**
     * Removal runs on the IO dispatcher; the returned Job lets callers wait for it.
     */
    fun delete(trackLocation: TrackLocation) = viewModelScope.launch(Dispatchers.IO){
        dao.delete(trackLocation)
    }

    fun getNonSentCount() = dao.getNonSentCount()

    fun getLatestLocation() = dao.getCurrentLocationFlow()

    /**
     * Sends one batch per call; points left unsent, including those from a failed request, are
     * picked up by the next call.
     */
    fun sendingNonSentLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            // Upper limit on points read and sent in one request.
            val count = 24
            // With a stored active order type above zero, only order locations are taken; a
            // missing setting yields null and a missing value yields -1, and both fall back to the
            // general unsent query.
            val activeOrderType: Setting? = settingViewModel.get(C.ACTIVE_ORDER_TYPE)
            val activeOrderTypeValue: Int? = activeOrderType?.integerValue(-1)
            val nonSentList = if (activeOrderTypeValue != null && activeOrderTypeValue > 0) {
                dao.getNonSendOrderLocation(count)
            } else {
                dao.getNonSendLocation(count)
            }

            if (nonSentList.isNotEmpty()) {
                // The six arrays are parallel: index i in each belongs to the i-th point, so they
                // must all be filled in the same loop. Key m names the server method.
                val locationsJson = JSONObject()
                try {
                    locationsJson.put("m", "driver-tracking")
                    val lats = JSONArray()
                    val lons = JSONArray()
                    val gpsTimes = JSONArray()
                    val speeds = JSONArray()
                    val angles = JSONArray()
                    val accuracies = JSONArray()
                    for (location in nonSentList) {
                        lats.put(location.latitude)
                        lons.put(location.longitude)
                        gpsTimes.put(DateUtil.serverTextFormat(location.gpsTime))
                        // Speed is truncated to whole km/h, e.g. 42.9 becomes 42.
                        speeds.put(location.speedKmHour.toInt())
                        // A null azimuth or accuracy is passed through as null, so each array
                        // keeps one slot per point.
                        angles.put(location.azimuth?.toInt())
                        accuracies.put(location.accuracy?.toInt())
                    }
                    locationsJson.put("lat", lats)
                    locationsJson.put("lon", lons)
                    locationsJson.put("gpstime", gpsTimes)
                    locationsJson.put("speed", speeds)
                    locationsJson.put("angle", angles)
                    locationsJson.put("accuracy", accuracies)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The response is parsed as StatusJsonResult and handed to the listener.
                BaseManager(MyTaxiDriver.context).load(
                    locationsJson,
                    StatusJsonResult::class.java,
                    object : LoaderListener {
                        override fun onComplete(`object`: Any) {
                            // The server status is used to align the app clock before the send
                            // time is recorded below.
                            TimeUtil.setCurrentTimeMillis(`object` as StatusJsonResult)
                            val processingLocationIds: MutableList<Long> = ArrayList()

                            // Points are flagged in memory and their ids collected; the database
                            // is updated by id in the coroutine below.
                            for (location in nonSentList) {
                                location.isSent = true
                                processingLocationIds.add(location.id)
                            }

                            // The listener may run off the IO dispatcher, so database work is
                            // moved there.
                            viewModelScope.launch(Dispatchers.IO) {
                                dao.updateProcessingStatus(processingLocationIds)
                                GlobalData.getInstance().put(
                                    C.LAST_LOCATION_SENDING_TIME,
                                    TimeUtil.currentTimeMillis()
                                )
                                // LocationSent goes out before the diagnostics flag is set, and
                                // LocationChangedInDb last, after the ids have been updated, so
                                // counts read afterwards reflect the sent batch.
                                sendEvent(Event.LocationSent)
                                CommonPrefModel.diagnosticsWorking = true
                                sendEvent(Event.LocationChangedInDb)
                            }
                        }

                        // Failure is only logged; the points stay unsent.
                        override fun onError(e: Exception) {
                            e.printStackTrace()
                        }

                        // Retries resend the same JSON with this same listener, so a later success
                        // still marks the original batch.
                        override fun onRetry() {
                            BaseManager(MyTaxiDriver.context)
                                .load(
                                    locationsJson,
                                    StatusJsonResult::class.java,
                                    this
                                )
                        }
                    })
            }
        }
    }

    /**
     * startTime is required. With no endTime the single-argument query is used, otherwise the
     * range query. The shared LiveData is returned at once and its value arrives later through
     * postValue.
     */
    fun getTrack(startTime: Long?, endTime: Long?): LiveData<List<TrackLocation>> {
        if (startTime == null) {
            throw NullPointerException("countDownTimeOut must not be null")
        }

        viewModelScope.launch(Dispatchers.IO) {
            if (endTime == null) {
                trackLiveData.postValue(dao.getLocations(startTime))
            } else {
                trackLiveData.postValue(
                    dao.getLocations(
                        startTime,
                        endTime
                    )
                )
            }
        }
        return trackLiveData
    }

    /**
     * Builds the whole price breakdown on the IO dispatcher and posts it to the shared LiveData,
     * which is returned before the work finishes.
     */
    fun calculateOrderPrice(order: Order, tariffOrder: TariffOrder): LiveData<OrderPrice> {
        val orderPrice = OrderPrice()
        viewModelScope.launch(Dispatchers.IO) {
            val trackLocationList = dao.getLocations(
                order.startLocationTime,
                order.endLocationTime
            )
            if (trackLocationList.isNotEmpty()) {
                // The last recorded point of the order gives the final coordinates; without track
                // points the cached TRACK_LOCATION is used, and if that is also absent lastLat and
                // lastLon keep their defaults.
                val lastTrackLocation = trackLocationList[trackLocationList.size - 1]
                orderPrice.apply {
                    lastLat = lastTrackLocation.latitude
                    lastLon = lastTrackLocation.longitude
                }
            } else {
                val trackLocation: TrackLocation? = GlobalData.getInstance().get(
                    C.TRACK_LOCATION
                ) as TrackLocation?
                if (trackLocation != null) {
                    orderPrice.lastLat = trackLocation.latitude
                    orderPrice.lastLon = trackLocation.longitude
                }
            }
            orderPrice.orderId = order.id
            orderPrice.startTime = order.arrivedStringTime
            orderPrice.endTime = order.endTime
            // Whole minutes between arrival and end, shown as total time.
            val intervalMin: Int =
                DateUtil.getMinuteInterval(order.arrivedStringTime, order.endTime)
            orderPrice.totalTime = intervalMin
            // Driving time in seconds from client boarding to the end. Border orders instead use
            // end location time minus arrivedTime, or startLocationTime when that is null, in
            // milliseconds: 600000 ms becomes 600 s.
            var interval: Int = DateUtil.getSecondIntervalInt(
                order.clientOnBoardTimeString,
                order.endTime
            )
            if (order.type == Order.DRIVING_BORDER) {
                interval = abs(((order.endLocationTime - (order.arrivedTime ?: order.startLocationTime)) / 1000).toInt())
            }
            orderPrice.drivingDuration = interval.toLong()
            // Per-minute cost prorated by seconds, e.g. 600 s at 1200 per minute gives 600 × 1200
            // / 60 = 12000 before round().
            orderPrice.drivingTimeCost = (interval.toLong() * tariffOrder.drivingCostPerMinute / 60).round()
            orderPrice.waitingTime = order.waitingTime
            orderPrice.pickupWaitingTime = order.pickupWaitingTime
            // waitingTime is treated as seconds: 90 s at a waiting cost of 1000 per minute gives
            // 1.5 × 1000 = 1500, truncated to Long.
            orderPrice.waitingCost = (
                (orderPrice.waitingTime / 60.0 * tariffOrder.waitingCost).toLong()
            ).round()
            // freeTransitLength is in km and runningDistance in meters. With 5500 m and 2 km free,
            // 3500 m are billable. Out-of-city distance is billed first: 4000 m out of city makes
            // all 3500 m out-of-city; 1000 m leaves 1000 out and 2500 in city.
            var distanceInCity =
                max(order.runningDistance - 1000 * tariffOrder.freeTransitLength, 0.0)
            var distanceOutCity: Double = 0.0
            if (distanceInCity > 0) {
                if (order.runningDistanceOutCity > distanceInCity) {
                    distanceOutCity = distanceInCity
                    distanceInCity = 0.0
                } else {
                    distanceOutCity = order.runningDistanceOutCity
                    distanceInCity -= order.runningDistanceOutCity
                }
            }
            orderPrice.usedFixedPrice = order.usedFixedPrice
            orderPrice.fixedPrice = order.fixedClientPrice
            orderPrice.distance = order.runningDistance.toLong()
            orderPrice.apply {
                // Per-km prices times meters / 1000, truncated; 2500 m at 1000 per km gives 2500.
                distanceInCityCost = (tariffOrder.inCityCost * distanceInCity / 1000).toLong().round()
                distanceOutCityCost = (
                    (tariffOrder.outCityCost * distanceOutCity / 1000).toLong()
                ).round()
                // These hold the raw distances driven, while the ForPay fields hold the billed
                // split computed above.
                this.distanceInCity = order.runningDistanceInCity.toLong()
                this.distanceOutCity = order.runningDistanceOutCity.toLong()
                distanceInCityForPay = distanceInCity
                distanceOutCityForPay = distanceOutCity
                distanceCost = distanceInCityCost + distanceOutCityCost
                // True when no distance beyond the free length was billed.
                minimalCost = distanceCost == 0L
            }
            orderPrice.apply {
                // A fixed price replaces the tariff sum and must be non-null when usedFixedPrice
                // is set. Otherwise, e.g., distance 2500 plus minimal 5000 plus driving 12000
                // gives 19500.
                orderCost = if (usedFixedPrice) fixedPrice!!.toLong() else (distanceCost + tariffOrder.minimalCost) + drivingTimeCost
            }
            var totalCost =
                orderPrice.orderCost + orderPrice.waitingCost

            // Because && binds tighter than ||, automatic switch-on counts only without a fixed
            // price, while manual switch-on always counts. Without a default conditioner the
            // charge is a percentage of the running total (20000 at 10% gives 2000); with one it
            // is per km of the whole run (5500 m at 300 per km gives 1650).
            if (order.airConditioner != null && ((order.isSwitchONAirConditioner && !order.usedFixedPrice || order.isSwitchONManuallyAirConditioner))) {
                if (!order.tariffOrder!!.conditionerEnabledByDefault) {
                    val percentage = order.airConditioner!!.percentage
                    orderPrice.airConditionerCost =
                        (totalCost * percentage / 100).toLong().round()
                    totalCost += orderPrice.airConditionerCost
                } else {
                    orderPrice.airConditionerCost =
                        (order.runningDistance / 1000 * order.tariffOrder!!.airConditionPricePerKm).toLong().round()
                    totalCost += orderPrice.airConditionerCost
                }
            }

            // Surge is added only to tariff-priced orders.
            if (order.surgePrice > 0 && !order.usedFixedPrice) {
                totalCost += order.surgePrice
            }
            if (order.payment != null && (("corporate_account" == order.payment!!.alias) || ("payme" == order.payment!!.alias))) {
                cashless = true
            }
            // Bonus and promo are computed here only for tariff-priced orders; fixed-price orders
            // copy their amounts from fixedPriceUnits below.
            var promoAmount: Long = 0
            if (!orderPrice.usedFixedPrice) {
                orderPrice.doorToDoorPrice = tariffOrder.doorToDoor
                if (order.clientBonus != null && order.clientBonus!!.isAvailable) {
                    var clientPaidBonusCost: Long = 0
                    // A balance that covers the total pays all of it; otherwise the balance is
                    // floored to hundreds, e.g. 1234 becomes 1200, leaving 5000 - 1200 = 3800.
                    if (order.clientBonus!!.balance >= totalCost) {
                        clientPaidBonusCost = totalCost.round()
                        orderPrice.totalCostAfterPromo = 0
                    } else {
                        clientPaidBonusCost =
                            order.clientBonus!!.balance / 100 * 100
                        orderPrice.totalCostAfterPromo = totalCost - clientPaidBonusCost
                    }
                    orderPrice.clientPaidBonusCost = clientPaidBonusCost
                }

                if (order.promoInfo != null) {
                    // The promo applies to what remains after the bonus, or to the full total when
                    // no bonus was used.
                    val costBeforePromo =
                        if (orderPrice.clientPaidBonusCost > 0) orderPrice.totalCostAfterPromo else totalCost
                    if (costBeforePromo > 0) {
                        val promoInfo = order.promoInfo
                        when (promoInfo!!.type) {
                            "discount_on_amount" -> {
                                // The fixed discount is capped at the cost, so the remainder never
                                // goes below zero.
                                if (promoInfo.value.toLong() >= costBeforePromo) {
                                    promoAmount = costBeforePromo
                                    orderPrice.totalCostAfterPromo = 0
                                } else {
                                    promoAmount = promoInfo.value.toLong()
                                    orderPrice.totalCostAfterPromo = costBeforePromo - promoAmount
                                }
                            }

                            "percent_discount" -> {
                                // Integer percentage: 3800 at 15% gives 570, leaving 3230.
                                promoAmount = (costBeforePromo * promoInfo.value.toInt() / 100)
                                orderPrice.totalCostAfterPromo = costBeforePromo - promoAmount
                            }

                            "discount_on_distance" -> {
                                // promoInfo.value counts kilometers here. Within the free length
                                // they are priced at the minimal cost spread evenly over the free
                                // kilometers.
                                val pricePerKilometer =
                                    (tariffOrder.minimalCost / tariffOrder.freeTransitLength).toDouble()

                                promoAmount =
                                    if (promoInfo.value > tariffOrder.freeTransitLength) {
                                        // Beyond the free length the promo covers the minimal
                                        // cost, then in-city kilometers, then out-of-city
                                        // kilometers. If the remaining kilometers exceed a zone's
                                        // driven distance, that zone's whole billed cost is
                                        // covered; otherwise only those kilometers at the zone's
                                        // rate.
                                        var promoTotalCost = 0L
                                        promoTotalCost += tariffOrder.minimalCost
                                        var kmAfterFree =
                                            promoInfo.value - tariffOrder.freeTransitLength.toLong()
                                        if (kmAfterFree > order.runningDistanceInCity / 1000) {
                                            promoTotalCost += orderPrice.distanceInCityCost
                                            kmAfterFree -=
                                                (order.runningDistanceInCity / 1000).toLong()
                                        } else {
                                            promoTotalCost += (tariffOrder.inCityCost * kmAfterFree).toLong()
                                            kmAfterFree = 0.0
                                        }
                                        if (kmAfterFree > 0) {
                                            if (kmAfterFree > order.runningDistanceOutCity / 1000) promoTotalCost += orderPrice.distanceOutCityCost else promoTotalCost += (tariffOrder.outCityCost * kmAfterFree).toLong()
                                        }
                                        promoTotalCost
                                    } else {
                                        (pricePerKilometer * promoInfo.value).toLong()
                                    }
                                orderPrice.totalCostAfterPromo = costBeforePromo - promoAmount
                            }
                        }
                    }
                    // Only the reported promo is floored to hundreds: 570 becomes 500, while
                    // totalCostAfterPromo keeps the unfloored difference.
                    orderPrice.promoCost = promoAmount / 100 * 100
                }
            } else if (order.fixedPriceUnits != null) {
                // Fixed-price orders take bonus, promo and door-to-door amounts as given; the air
                // conditioner cost is replaced only by a positive amount.
                orderPrice.clientPaidBonusCost = order.fixedPriceUnits!!.cashbackAmount
                orderPrice.promoCost = order.fixedPriceUnits!!.promocodeAmount
                orderPrice.doorToDoorPrice = order.fixedPriceUnits!!.doorToDoorPrice
                if (order.fixedPriceUnits!!.airConditionerAmount > 0L) {
                    orderPrice.airConditionerCost = order.fixedPriceUnits!!.airConditionerAmount
                }
            }
            orderPrice.totalCostAfterPromo = orderPrice.totalCostAfterPromo.round()
            orderPrice.totalCost = totalCost
            orderPrice.waitingCostPerMinute = tariffOrder.waitingCost
            orderPrice.distanceCostPerKilometer = tariffOrder.inCityCost
            orderPrice.distanceCostOutCityPerKilometer = tariffOrder.outCityCost
            orderPrice.freeTransitLength = tariffOrder.freeTransitLength.toLong()

            // Arriving distance is the sum of distances between consecutive points from takeTime
            // to the start location time; the first point has no predecessor and is skipped.
            if (order.takeTime != null) {
                var totalArrivedDistance = 0.0f
                var lastLocation: TrackLocation? = null
                val startTrackingArrivedTime =
                    DateUtil.parseTime(order.takeTime!!)
                val finishTrackingArrivedTime = order.startLocationTime
                val trackLocationArrivedList =
                    dao.getLocations(
                        startTrackingArrivedTime!!, finishTrackingArrivedTime
                    )
                if (trackLocationArrivedList.isNotEmpty()) {
                    for ((counter, location) in trackLocationArrivedList.withIndex()) {
                        if (counter != 0) {
                            totalArrivedDistance += location.distanceTo(lastLocation!!)
                        }
                        lastLocation = location
                    }
                    orderPrice.arrivingDistance = totalArrivedDistance.toLong()
                }
            }

            // The value is posted from a child coroutine on the main dispatcher once all fields
            // are set.
            launch(Dispatchers.Main) {
                liveData.postValue(orderPrice)
            }
        }
        return liveData
    }

    /**
     * Reads the counter and limit synchronously on the caller's thread; without a tracking setting
     * the limit is 5000. With limit 5000, counter 4999 gives id 5000 and counter 5000 gives 1.
     */
    fun saveNewLocation(loc: TrackLocation) {
        val currentLocationCounter =
            settingViewModel.get(C.TRACKING_INCREMENT_ID)?.longValue(0L) ?: 0L
        val currentTrackingSetting = currentTrackingSetting
        val maxRecordCount: Int? = if (currentTrackingSetting != null) currentTrackingSetting.maxRecords else 5000
        // Ids wrap around to 1 once the record limit is exceeded
        val newIncrementId = if (currentLocationCounter + 1 <= maxRecordCount!!) (currentLocationCounter + 1) else 1L
        loc.id = newIncrementId
        save(loc, newIncrementId)
    }

    /**
     * Removes already uploaded points on the IO dispatcher.
     */
    fun deleteSentLocations() {
        viewModelScope.launch(Dispatchers.IO){
            dao.deleteSentLocations()
        }
    }

    /**
     * Discards points that were never uploaded.
     */
    fun deleteNonSentLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            dao.deleteNonSentLocations()
        }
    }

    /**
     * Uses the GlobalData cache first, then parses the persisted TRACKING_SETTINGS JSON; a missing
     * setting or a parse exception gives null. The parsed value is not written back to the cache,
     * so each call without a cached entry parses again.
     */
    val currentTrackingSetting: TrackingSetting?
        get() {
            val currentMode = currentMode
            var trackingSettings =
                GlobalData.getInstance()["TRACKING_SETTINGS"] as? TrackingSettings
            if (trackingSettings == null) {
                val setting = settingViewModel.get("TRACKING_SETTINGS") ?: return null
                try {
                    trackingSettings = Json.getFromJson(
                        setting.value,
                        TrackingSettings::class.java
                    ) as? TrackingSettings
                } catch (e: Exception) {
                    return null
                }
            }
            return trackingSettings!!.get(currentMode)
        }

    /**
     * The cached mode wins unless it equals -1; then the stored setting is used, and with neither
     * the mode is 3.
     */
    val currentMode: Int
        get() {
            if (GlobalData.getInstance().getInt(C.TRACKING_MODE, -1) != -1) {
                return GlobalData.getInstance().getInt(C.TRACKING_MODE)
            }
            val setting =
                settingViewModel.get(C.TRACKING_MODE)?.integerValue(null)
            return setting ?: 3
        }

    /**
     * Only modes 1, 2 and 3 are accepted. The cache is updated at once, so currentMode reflects
     * the change before the setting is stored.
     */
    fun setCurrentMode(mode: Int) {
        if (mode != 1 && mode != 2 && mode != 3) {
            throw RuntimeException("Mode not found")
        }
        GlobalData.getInstance().putInt(C.TRACKING_MODE, mode)
        // The tracking service reads the stored mode: it is told once the setting is stored.
        settingViewModel.save(
            Setting(
                C.TRACKING_MODE,
                mode
            )
        ).invokeOnCompletion { sendEvent(Event.TrackingModeChanged) }
    }

    /**
     * SEND_ME_JOB set to true gives 0; a stored active order type then overrides it: 1 maps to 1,
     * 2 to 5, 3 and 12 to 6, and 4 to 7. Any other value, or a missing one read as -1, keeps the
     * earlier 0 or -1.
     */
    private val activeOrderStatus: Int
        get() {
            var statusId = -1

            val set = settingViewModel.get("SEND_ME_JOB")
            if (set != null) {
                if (set.booleanValue()) {
                    statusId = 0
                }
            }
            val setting = settingViewModel.get(C.ACTIVE_ORDER_TYPE)
            if (setting != null) {
                statusId = when (setting.integerValue(-1)) {
                    1 -> {
                        1
                    }

                    2 -> {
                        5
                    }

                    3 -> {
                        6
                    }

                    12 -> {
                        6
                    }
                    4 -> {
                        7
                    }
                    else -> {
                        statusId
                    }
                }
            }
            return statusId
        }
}
