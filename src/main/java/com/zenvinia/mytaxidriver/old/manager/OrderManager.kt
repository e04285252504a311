/*
 * Sends the driver's order confirmations and location to the server, and marks orders cancelled in
 * the local order store. Each push acknowledgement builds a Params map with m set to push-confirm,
 * a type naming the event and the order id. It then hands the map to load with a null listener.
 * Only the client-cancel and chain confirmations add the stored phone number as hash. cancelOrder
 * touches only the local database, inside a coroutine on the IO dispatcher.
 */
package com.zenvinia.mytaxidriver.old.manager

import android.content.Context
import com.zenvinia.mytaxidriver.old.api.LoaderListener
import com.zenvinia.mytaxidriver.old.api.json.JsonResult
import com.zenvinia.mytaxidriver.old.api.json.Params
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderManager(context: Context) : BaseManager(context) {

    /**
     * Отмена Заказа
     */
    fun cancelOrder(orderId: Long){
        launchWithExceptionHandler {
            launch (Dispatchers.IO){
                // A missing order yields null and the block is skipped, so cancelling an unknown
                // id changes nothing.
                getOrderDbViewModel().getOrderAsync(orderId)?.apply {
                    // The record is changed in place and then written back through the same view
                    // model, so the save must follow the type change.
                    type = 10
                    getOrderDbViewModel().save(this)
                }
            }
        }
    }

    /**
     * Подтверждение отмены заказа клиентом
     */
    fun sendResponse(orderId: Long) {
        val params = Params()
        params["hash"] = CommonPrefModel.phoneNumber
        params["type"] = "client_cancel"
        params["order_id"] = orderId
        params["m"] = "push-confirm"

        load(params, JsonResult::class.java, null)
    }

    /**
     * Подтверждение уведомления о цепочке заказов
     */
    fun sendResponseChain(orderId: Long) {
        val params = Params()
        params["hash"] = CommonPrefModel.phoneNumber
        params["type"] = "chain_order_enabled"
        params["order_id"] = orderId
        params["m"] = "push-confirm"

        load(params, JsonResult::class.java, null)
    }


    /**
     * Получен заказ для обмена KAZAN
     */
    fun sendResponseExchangeAdd(orderId: Long) {
        val params = Params()
        params["m"] = "push-confirm"
        params["order_id"] = orderId
        params["type"] = "kazan_order"
        load(params, JsonResult::class.java, null)
    }

    /**
     * Удаление принятого заказа KAZAN
     */
    fun sendResponseExchangeRemove(orderId: Long) {
        val params = Params()
        params["m"] = "push-confirm"
        params["order_id"] = orderId
        params["type"] = "not_actual_kazan_order"
        load(params, JsonResult::class.java, null)
    }

    /**
     * Отправить свои координаты
     */
    fun exchangeService(location: TrackLocation, callback: LoaderListener?) {
        // Unlike the push confirmations, these params carry no m key, only latitude and longitude.
        // The caller's listener is passed on to load.
        val params = Params()
        params.put("lat", location.latitude)
        params.put("lon", location.longitude)
        load(params, JsonResult::class.java, callback)
    }

}
