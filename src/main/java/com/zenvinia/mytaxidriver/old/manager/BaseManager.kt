package com.zenvinia.mytaxidriver.old.manager

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.api.LoaderListener
import com.zenvinia.mytaxidriver.old.api.json.InformationPushResult
import com.zenvinia.mytaxidriver.old.api.json.Json
import com.zenvinia.mytaxidriver.old.api.json.JsonResult
import com.zenvinia.mytaxidriver.old.api.json.KazanAddJsonResult
import com.zenvinia.mytaxidriver.old.api.json.KazanRemoveJsonResult
import com.zenvinia.mytaxidriver.old.api.json.OrderNewResult
import com.zenvinia.mytaxidriver.old.api.json.Params
import com.zenvinia.mytaxidriver.old.api.json.StatusChangedResult
import com.zenvinia.mytaxidriver.old.api.json.StatusJsonResult
import com.zenvinia.mytaxidriver.old.api.json.TrackingSetting
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.clientLocation.ClientLocation
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.exception.JsonResultException
import com.zenvinia.mytaxidriver.old.exception.NoConnectionException
import com.zenvinia.mytaxidriver.old.model.SocketCallback
import com.zenvinia.mytaxidriver.old.presentation.order.OrderDBViewModel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import com.zenvinia.mytaxidriver.old.util.NotificationUtils
import com.zenvinia.mytaxidriver.old.util.TimeUtil
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Talks to the server over MyTaxiDriver's websocket.
 *
 * load() sends a {"m": ...} request. A message without "mess_type" is a reply; replies are matched
 * to the requests in the order these were sent. Every other message is pushed by the
 * server and handled by its "mess_type" (all carry "order_id" where an order is meant):
 * new_order (OrderNewResult), client_cancel, chain_order_enabled, kazan_order (KazanAddJsonResult),
 * not_actual_kazan_order (KazanRemoveJsonResult), update_b_point ("route_points" or lat/lon/address),
 * switch_on_air_conditioner, payment_type_changed_to_cash, client_location_changed (lat, lon),
 * client_notified (message), surge_notify (message), information (message),
 * block_warning_for_missed_orders, notification_order_increasing, status ("status": "1" free,
 * otherwise busy).
 */
open class BaseManager(protected val context: Context) : SocketCallback {

    private val cleanable by lazy(cleanableViewModel)
    private val orderDb by lazy(orderDBViewModel)
    private val tariffOrders by lazy(tariffOrderViewModel)
    private val deliverDetails by lazy(orderDeliverDetailsViewModel)
    private val notifications by lazy(notificationViewModel)
    private val tracking by lazy(trackingViewModel)

    fun getOrderDbViewModel(): OrderDBViewModel = orderDb

    fun launchWithExceptionHandler(block: suspend CoroutineScope.() -> Unit) =
        cleanable.launchWithExceptionHandler(block)

    /**
     * Orders are marked cancelled with type 10.
     */
    fun cancelledOrder(order: Order): Boolean = order.type == Order.CANCELED

    fun load(params: Params, resultClass: Class<*>, listener: LoaderListener?) {
        load(JSONObject(params.nameValueMap as Map<*, *>), resultClass, listener)
    }

    /**
     * Without an open socket the listener gets NoConnectionException and nothing is sent.
     */
    fun load(request: JSONObject, resultClass: Class<*>, listener: LoaderListener?) {
        val socket = MyTaxiDriver.getWebSocket()
        if (socket == null || !socket.isOpen) {
            listener?.let { onMain { it.onError(NoConnectionException()) } }
            return
        }
        // Requests without a listener hold a place too, so later replies still find their own.
        pending.add(Pair(resultClass, listener))
        sendSocketMessage(socket, request.toString())
    }

    override fun onComplete(message: String) {
        val json = try {
            JSONObject(message)
        } catch (e: JSONException) {
            MyTaxiDriver.appendLog("socket message is not json: $message")
            return
        }
        if (!json.has("mess_type")) {
            pending.poll()?.let { (resultClass, listener) -> listener?.let { reply(message, resultClass, it) } }
            return
        }
        // Room reads and writes must not run on the main thread.
        launchWithExceptionHandler {
            launch(Dispatchers.IO) { dispatch(json.getString("mess_type"), json, message) }
        }
    }

    private fun reply(message: String, resultClass: Class<*>, listener: LoaderListener) {
        val result = try {
            Json.getFromJson(message, resultClass)
        } catch (e: RuntimeException) {
            null
        }
        val error = when {
            result == null -> message
            result is JsonResult && result.isError -> result.errorMessage ?: result.message ?: ""
            result is StatusJsonResult && result.isError -> result.message ?: ""
            else -> null
        }
        onMain {
            if (error != null) listener.onError(JsonResultException(error)) else listener.onComplete(result!!)
        }
    }

    private suspend fun dispatch(type: String, json: JSONObject, message: String) {
        val orderId = json.optLong("order_id")
        when (type) {
            "new_order" -> newOrder(Json.getFromJson(message, OrderNewResult::class.java) as OrderNewResult)
            "client_cancel" -> orderCancelled(orderId, json.optString("message"))
            "chain_order_enabled" -> {
                CommonPrefModel.ORDER_CHAIN_SWITCH = true
                OrderManager(context).sendResponseChain(orderId)
                sendEvent(Event.OrderChainSwitch(orderId))
            }
            "kazan_order" -> {
                val result = Json.getFromJson(message, KazanAddJsonResult::class.java) as KazanAddJsonResult
                OrderManager(context).sendResponseExchangeAdd(result.job.orderId)
                sendEvent(Event.OrderExchangeAdd(result))
            }
            "not_actual_kazan_order" -> {
                val result = Json.getFromJson(message, KazanRemoveJsonResult::class.java) as KazanRemoveJsonResult
                OrderManager(context).sendResponseExchangeRemove(result.orderId)
                sendEvent(Event.OrderExchangeRemove(result))
            }
            "update_b_point" -> updateBPointFromJson(orderId, json)
            "switch_on_air_conditioner" -> switchOnAirConditionerForOrder(orderId)
            "payment_type_changed_to_cash" -> setCashPaymentFromJson(orderId, json)
            "client_location_changed" ->
                sendEvent(Event.ClientLocationChanged(Json.getFromJson(message, ClientLocation::class.java) as ClientLocation))
            "client_notified" -> {
                val order = if (MyTaxiDriver.order?.id == orderId) MyTaxiDriver.order else orderDb.getOrderAsync(orderId)
                if (order != null) {
                    order.isClientNotified = true
                    orderDb.update(order)
                }
                sendEvent(Event.ClientNotified(json.optString("message")))
            }
            "surge_notify" -> {
                MyTaxiDriver.playSound(R.raw.surge)
                sendEvent(Event.ShowSurgeSnackBar(json.optString("message")))
            }
            "information" -> information((Json.getFromJson(message, InformationPushResult::class.java) as InformationPushResult).message)
            "block_warning_for_missed_orders" -> sendEvent(Event.NotificationMissOrdersBlock)
            "notification_order_increasing" -> sendEvent(Event.NotificationOrderIncreasing)
            "status" -> jobStatus((Json.getFromJson(message, StatusChangedResult::class.java) as StatusChangedResult).status == "1")
            else -> MyTaxiDriver.appendLog("socket message not handled: $message")
        }
    }

    /**
     * Stores the offered order and opens MainActivity, which shows it in the job sheet.
     */
    private fun newOrder(result: OrderNewResult) {
        val job = result.job ?: return
        val order = Order(job)
        order.waveNumber = result.orderWaveNumber
        order.countdownTimeOut = result.countDownTimeOut
        // The countdown runs from the offer's arrival: the job sheet reports it run out (missed)
        // only once the time has passed since then.
        order.orderStartTime = TimeUtil.currentTimeMillis()
        job.tariffOrder.id = order.id
        order.tariffOrder = job.tariffOrder
        orderDb.save(order)
        tariffOrders.save(job.tariffOrder)
        deliverDetails.save(order)
        GlobalData.getInstance().put(C.ORDER_NEW_RESULT, order.id)
        GlobalData.getInstance().putString(
            C.ACTIVE_ORDER_TYPE,
            if (CommonPrefModel.HAS_ACTIVE_ORDER) C.CHAIN_ORDER else ""
        )
        MyTaxiDriver.playSoundOrderNew()
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .putExtra("push_new_order", "new_order")
                .putExtra(C.ORDER_ID, order.id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * The client cancelled the order: it is marked cancelled, the server is answered, and the
     * driver is told when it was the chain or the active order.
     */
    private fun orderCancelled(orderId: Long, message: String) {
        val orderManager = OrderManager(context)
        orderManager.cancelOrder(orderId)
        orderManager.sendResponse(orderId)
        if (CommonPrefModel.HAS_CHAIN_ORDER && CommonPrefModel.CHAIN_ORDER_ID == orderId) {
            CommonPrefModel.HAS_CHAIN_ORDER = false
            CommonPrefModel.CHAIN_ORDER_ID = 0
            MyTaxiDriver.playSoundOrderCancel()
            sendEvent(Event.OrderChainCancelByUser(orderId))
        } else if (CommonPrefModel.HAS_ACTIVE_ORDER && CommonPrefModel.ACTIVE_ORDER_ID == orderId) {
            CommonPrefModel.HAS_ACTIVE_ORDER = false
            CommonPrefModel.IS_BORDER_ORDER = false
            CommonPrefModel.ACTIVE_ORDER_ID = 0L
            MyTaxiDriver.settingViewModel.save(Setting(C.ACTIVE_ORDER_TYPE, ""))
            MyTaxiDriver.playSoundOrderCancel()
            sendEvent(Event.OrderCancelByUser(orderId))
            val cancelIntent = Intent(context, MainActivity::class.java)
                .putExtra("order_cancel", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(cancelIntent)
            NotificationUtils.getInstance(context).showOrderCancel(message, cancelIntent)
        }
    }

    private fun information(message: String?) {
        if (message.isNullOrBlank()) return
        notifications.save(message)
        NotificationUtils.getInstance(context).showInfo(message, Intent(context, MainActivity::class.java))
        sendEvent(Event.NotifyMessage(message))
        MyTaxiDriver.playSound(R.raw.message_new)
    }

    /**
     * The server changed the driver's job status: free (true) or busy.
     */
    private fun jobStatus(isFree: Boolean) {
        MyTaxiDriver.isSendJob = isFree
        MyTaxiDriver.settingViewModel.save(Setting("SEND_ME_JOB", isFree))
        // Mode 1 belongs to an active order and is left alone.
        if (tracking.currentMode != TrackingSetting.MODE_ACTIVE) {
            tracking.setCurrentMode(if (isFree) TrackingSetting.MODE_JOB_WAITING else TrackingSetting.MODE_INACTIVE)
        }
    }

    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        /**
         * Shared by all managers, because the one registered as socket callback receives the
         * replies.
         */
        private val pending = ConcurrentLinkedQueue<Pair<Class<*>, LoaderListener?>>()
    }
}
