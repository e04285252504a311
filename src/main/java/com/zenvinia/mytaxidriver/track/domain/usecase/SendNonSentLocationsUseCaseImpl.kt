/*
 * Uploads stored locations not yet sent, as one request to the server. A positive active order
 * type chooses the order-location query instead of the general one. The rows are packed into
 * parallel JSON arrays and sent through BaseManager. On success, the code syncs the clock from the
 * server reply, marks the rows as processed on an IO coroutine, stores the send time and posts
 * events. On error it only logs. A retry re-sends the same JSON object with the same listener.
 */
package com.zenvinia.mytaxidriver.track.domain.usecase

import com.zenvinia.mytaxidriver.core.domain.usecase.GetSettingUseCase
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.api.LoaderListener
import com.zenvinia.mytaxidriver.old.api.json.StatusJsonResult
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.manager.BaseManager
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.track.domain.repository.TrackRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SendNonSentLocationsUseCaseImpl @Inject constructor(
    private val getSettingUseCase: GetSettingUseCase,
    private val trackRepository: TrackRepository,
) : SendNonSentLocationsUseCase {
    override suspend operator fun invoke() {

        val activeOrderType = getSettingUseCase(C.ACTIVE_ORDER_TYPE)?.integerValue(-1)
        // A missing setting or the default -1 fails the test, so the general query is used.
        val list = if (activeOrderType ?: -1 > 0) {
            trackRepository.getNonSentOrderLocations(24)
        } else {
            trackRepository.getNonSentLocations(24)
        }

        // An empty list sends no request and posts no events.
        if (list.isNotEmpty()) {
            val jo = JSONObject()
            // A JSONException is only logged, and the request is still sent with whatever fields
            // were already put.
            try {
                jo.put("m", "driver-tracking")
                val jaLat = JSONArray()
                val jaLon = JSONArray()
                val jaGpstime = JSONArray()
                val jaSpeed = JSONArray()
                val jaAngle = JSONArray()
                val jaAccuracy = JSONArray()

                // Index i of every array describes the same location, so the server has to pair
                // values by position.
                for (track in list) {
                    jaLat.put(track.latitude)
                    jaLon.put(track.longitude)
                    jaGpstime.put(DateUtil.serverTextFormat(track.gpsTime))
                    // toInt truncates, so 12.9 km/h is sent as 12.
                    jaSpeed.put(track.speedKmHour.toInt())
                    jaAngle.put(track.azimuth?.toInt())
                    jaAccuracy.put(track.accuracy?.toInt())
                }
                jo.put("lat", jaLat)
                jo.put("lon", jaLon)
                jo.put("gpstime", jaGpstime)
                jo.put("speed", jaSpeed)
                jo.put("angle", jaAngle)
                jo.put("accuracy", jaAccuracy)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            BaseManager(MyTaxiDriver.context).load(
                jo,
                StatusJsonResult::class.java,
                object : LoaderListener {
                    override fun onComplete(result: Any) {
                        // The server reply is cast to StatusJsonResult and used to set the app's
                        // time before any rows are marked.
                        TimeUtil.setCurrentTimeMillis(result as StatusJsonResult)
                        val itemsForDelete = ArrayList<Long>()
                        for (tracking in list) {
                            // The ids collected here are what gets persisted. Setting isSent only
                            // changes the in-memory objects.
                            tracking.isSent = true
                            itemsForDelete.add(tracking.id)
                        }
                        // onComplete is not a suspend function, so the database work runs in a new
                        // IO scope that invoke does not wait for.
                        CoroutineScope(Dispatchers.IO).launch {
                            trackRepository.updateProcessingStatus(itemsForDelete)
                            GlobalData.getInstance().put(
                                C.LAST_LOCATION_SENDING_TIME,
                                TimeUtil.currentTimeMillis(),
                            )
                            sendEvent(Event.LocationSent)
                            sendEvent(Event.LocationChangedInDb)
                        }
                    }

                    // Failed rows keep their unsent state, so a later call picks them up again.
                    override fun onError(exception: Exception) {
                        exception.printStackTrace()
                    }

                    override fun onRetry() {
                        // The retry reuses the same listener, so a later success still marks the
                        // original list.
                        BaseManager(MyTaxiDriver.context).load(jo, StatusJsonResult::class.java, this)
                    }
                },
            )
        }
    }
}
