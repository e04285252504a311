/*
 * create runs the whole start of a taximeter order in one fixed order of steps. First it takes the
 * last track location, then asks the server for the order, then builds the Order. Next it saves
 * the tariff, the order and the active-type setting, joining each save before the next begins.
 * Only after that does it set the preference flags and post the order. Because the flags come
 * last, they are written only once all three saves have finished.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderBorder

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.order.OrderBorderRequest
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.model.Client
import com.zenvinia.mytaxidriver.old.presentation.archext.SingleLiveData
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.old.presentation.order.OrderDBViewModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.DateUtil
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order.data.room.entity.TariffOrder
import com.zenvinia.mytaxidriver.tariff.presentation.TariffOrderViewModel

/**
 * The taximeter order: the server opens it at the driver's last known place and answers its id
 * and tariff (TariffBorder). It is kept as LaunchScreenActivity restores one (type 12, the client
 * named after the taximeter, its tariff under the order id) with the client on board from now;
 * orderLiveData then gets it (the screen switches tracking to the order's mode), and a refusal
 * reaches errorLiveData.
 */
class OrderBorderViewModel : CleanableViewModel() {
    /**
     * Gets the order only at the end of create, after storage and flags.
     */
    val orderLiveData = SingleLiveData<Order>()

    fun create() {
        // With no location stored, or a value of another type, the safe cast gives null and both
        // coordinates fall back to 0.0.
        val location = GlobalData.getInstance()[C.TRACK_LOCATION] as? TrackLocation
        // The request is built before the coroutine starts, so it uses the location as it stands
        // at the moment create is called.
        val request = OrderBorderRequest(CommonPrefModel.driverId, location?.latitude ?: .0, location?.longitude ?: .0)
        launchWithExceptionHandler {
            // One reply carries both the new order id and all the tariff values used below.
            val tariff = apiService.createOrderBorderAsync(CommonPrefModel.accessTypeToken, request).await()
            // A single timestamp is shared by the arrived, start and on-board times, so any
            // difference between these three times is 0.
            val now = TimeUtil.currentTimeMillis()
            val order = Order().apply {
                id = tariff.id
                type = 12
                tariffName = MyTaxiDriver.context.getString(R.string.taksometr)
                // tariffName was set from a string resource on the line above, so the client's
                // name is the taximeter's title.
                client = Client(tariffName!!, "", false, "", "")
                // The pickup is the request's coordinates, so it is 0.0, 0.0 when no location was
                // known.
                fromLatitude = request.fromLat
                fromLongitude = request.fromLon
                arrivedTime = now
                startLocationTime = now
                clientOnBoardTime = now
                clientOnBoardTimeString = DateUtil.currentTimeText
                // The take time is the same text as the boarding time.
                takeTime = clientOnBoardTimeString
            }
            (TariffOrderViewModelProvider() as TariffOrderViewModel).save(TariffOrder().apply {
                // The tariff is stored under the order's own id, which links it to this order.
                id = tariff.id
                minimalCost = tariff.minimalCost
                // Included kilometres are stored as a Float, the type the tariff field takes.
                freeTransitLength = tariff.includedKilometers.toFloat()
                freeWaitingTime = tariff.includedTime
                inCityCost = tariff.costPerKmIn
                outCityCost = tariff.costPerKmOut
                drivingCostPerMinute = tariff.costPerMinute.toLong()
                waitingDetermineSpeed = tariff.minSpeedForWait.toFloat()
                waitingDetermineInterval = tariff.minTimeForWait
            }).join()
            (OrderDBViewModelProvider() as OrderDBViewModel).save(order).join()
            // The setting stores the active order's type. join makes it finish before the flags
            // below are set.
            settingViewModel.save(Setting(C.ACTIVE_ORDER_TYPE, 12)).join()
            // The flags are written only after all three save jobs have finished.
            CommonPrefModel.HAS_ACTIVE_ORDER = true
            // The status requests in OrderRequests read this id, so the later arrival, boarding,
            // finish and cancel calls reach this order.
            CommonPrefModel.ACTIVE_ORDER_ID = order.id
            CommonPrefModel.IS_BORDER_ORDER = true
            // Posted last, so an observer that reads preferences or the database sees everything
            // written.
            orderLiveData.postValue(order)
        }
    }
}
