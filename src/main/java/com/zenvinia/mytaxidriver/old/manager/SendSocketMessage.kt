/*
 * Sends a text message on the given WebSocketClient. On an IOException, a not-connected error or
 * any other RuntimeException, it prints the stack trace and passes the exception to
 * MyTaxiDriver.appendEx instead of rethrowing, so callers never see a send failure.
 */
package com.zenvinia.mytaxidriver.old.manager

import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import org.java_websocket.client.WebSocketClient
import org.java_websocket.exceptions.WebsocketNotConnectedException
import java.io.IOException

fun sendSocketMessage(socket: WebSocketClient, object_send: String?) {
    try {
        socket.send(object_send)
    } catch (e: IOException) {
        e.printStackTrace()
        MyTaxiDriver.appendEx(e)
    } catch (e: WebsocketNotConnectedException) {
        e.printStackTrace()
        MyTaxiDriver.appendEx(e)
    } catch (e: RuntimeException) {
        e.printStackTrace()
        MyTaxiDriver.appendEx(e)
    }
}
