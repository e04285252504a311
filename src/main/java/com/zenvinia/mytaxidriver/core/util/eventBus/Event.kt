/*
 * Defines a closed set of event values, each either a payload-free singleton or a data class
 * carrying one or two values. Code that sends events builds one of these cases, and code that
 * receives them branches on its subtype. Because the hierarchy is sealed, a `when` over Event with
 * no else branch must cover every case, so adding a case breaks each such `when` until it handles
 * the new one.
 */
package com.zenvinia.mytaxidriver.core.util.eventBus

import com.zenvinia.mytaxidriver.old.api.json.ActiveOrderResult
import com.zenvinia.mytaxidriver.old.api.json.KazanAddJsonResult
import com.zenvinia.mytaxidriver.old.api.json.KazanRemoveJsonResult
import com.zenvinia.mytaxidriver.old.data.model.network.clientLocation.ClientLocation
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.dialog.Alert

/**
 * Every subclass is declared inside this class body, so the set of cases is fixed at compile time
 * and cannot be extended elsewhere.
 */
sealed class Event {
    /**
     * Each data object has exactly one instance, so receivers can match it with `is` or `==`, and
     * its generated toString prints the bare case name.
     */
    data object ShowProgress : Event()
    data object ShowProgressNotCancelable : Event()
    data object HideProgress : Event()
    data object HideProgressNotCancelable : Event()
    data object LoginSuccess : Event()
    data object ShowClientOnBoardDialog : Event()
    data object LocationSent : Event()
    data object MinuteTick : Event()
    data object TimeChange : Event()
    data object Connected : Event()
    data object SwitchDisable : Event()
    data object SendTracks : Event()
    data object LocationChangedInDb : Event()
    data object StartTracking : Event()
    data object StopTracking : Event()
    data object LogOut : Event()
    data object DeviceNotSupportGooglePlayService : Event()
    data object GooglePlayServiceNotFound : Event()
    data object StopWaiting : Event()
    data object EnableWaiting : Event()
    data object DisableWaiting : Event()
    data object RestartMainPage : Event()
    data object ForceLocationSave : Event()
    data object ServerRequestsLogs : Event()
    data object GpsRequest : Event()
    data object GpsTimeOut : Event()
    data object OpenSettings : Event()
    data object OpenNetworkSettings : Event()
    data object NotificationOrderIncreasing : Event()
    data object NotificationMissOrdersBlock : Event()
    data object ShowOrderFinishedDialog : Event()
    data object StopSocket : Event()
    data object NewOrderAdded : Event()
    data object DriverCardChanged : Event()
    data object TrackingModeChanged : Event()
    data object CloseApp : Event()
    data object AlertGPS : Event()
    data object OpenRides : Event()
    data object OpenCars : Event()

    /**
     * Data classes compare by their properties, so two events are equal only when their payloads
     * are equal; Exception does not override equals, so two Error events wrapping different
     * exception objects are never equal, even with the same message.
     */
    data class Error(val value: Exception) : Event()
    data class LocationUpdate(val value: TrackLocation) : Event()
    data class ClientLocationChanged(val value: ClientLocation) : Event()
    data class ShowAlert(val value: Alert) : Event()
    data class ShowSurgeSnackBar(val value: String) : Event()
    data class NotificationMessage(val value: String) : Event()
    data class OrderExchangeAdd(val value: KazanAddJsonResult) : Event()
    data class OrderExchangeRemoveOnAcceptError(val value: Long) : Event()
    data class OrderExchangeRemove(val value: KazanRemoveJsonResult) : Event()
    data class OrderCancelByUser(val value: Long) : Event()
    data class OrderDoCancel(val value: String) : Event()
    data class OrderChainCancelByUser(val value: Long) : Event()
    data class OrderChainSwitch(val value: Long) : Event()
    data class ServerRequestUpdateBPoint(val value: Long) : Event()
    data class ServerRequestSwitchOnAirConditioner(val value: Long) : Event()
    data class ChangeTheme(val value: Int) : Event()
    data class RestoreActiveOrderSocket(val value: ActiveOrderResult.ActiveOrder) : Event()
    /**
     * These two cases name their payload `message` rather than `value`, so code that reads
     * `.value` from other cases cannot be reused for them.
     */
    data class NotifyMessage(val message: String) : Event()
    data class ClientNotified(val message: String) : Event()
    data class PaymentTypeChangeToCash(val value: Long) : Event()
    data class OpenGPS(val isNeedCheck: Boolean) : Event()
    /**
     * The payload is nullable here, unlike the other Long cases, so receivers must handle a null
     * value.
     */
    data class CancelChainOrder(val value: Long?) : Event()
    /**
     * Positional destructuring yields `massage` first and `alert` second, in declaration order.
     */
    data class ShowToast(val massage: Int, val alert: Boolean) : Event()
}
