/*
 * Logs driver analytics events to Firebase Analytics. sentDriverStatus sends a "select_item" event
 * whose bundle setStatus builds from MyTaxiDriver.isSendJob(). The three waiting-time methods
 * follow the same steps and differ only in event name and boolean key. Each reads
 * CommonPrefModel.FIREBASE_EVENT_TIME, turns it into a Joda second count, logs that count with its
 * flag, then stores the value back, so this preference is the state they share.
 */
package com.zenvinia.mytaxidriver.core.util.firebase_logger

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zenvinia.mytaxidriver.core.util.extension.setStatus
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import org.joda.time.DateTime
import org.joda.time.Seconds

object MyFirebaseLogger {
    fun sentDriverStatus() {
        Firebase.analytics.logEvent("select_item", Bundle().setStatus(MyTaxiDriver.isSendJob()))
    }

    /**
     * Each waiting event reads FIREBASE_EVENT_TIME as minutes, logs it as "time" in seconds and
     * writes the same minutes back, the unit LaunchScreenActivity and LoginFragment read it in.
     */
    fun sentWaitingButtonIsEnabledStatus(isEnabled: Boolean) {
        val now: DateTime = DateTime.now()
        val then = now.minusMinutes(CommonPrefModel.FIREBASE_EVENT_TIME)
        // The span is built by stepping back from now, so the seconds depend only on the stored
        // minutes and not on the wall clock; for example, 5 stored minutes give then = now minus 5
        // minutes and 300 seconds.
        val seconds = Seconds.secondsBetween(then, now)
        val bundle = Bundle()
        bundle.putInt("time", seconds.seconds)
        bundle.putBoolean("btn_waiting_is_enabled", isEnabled)
        Firebase.analytics.logEvent("is_enabled_waiting_time_button", bundle)
        // toStandardMinutes divides the seconds by 60 and truncates, so 300 seconds store 5 again.
        CommonPrefModel.FIREBASE_EVENT_TIME = seconds.toStandardMinutes().minutes
    }

    fun sentWaitingSwitchOnOffManually(isOn: Boolean) {
        val now: DateTime = DateTime.now()
        val then = now.minusMinutes(CommonPrefModel.FIREBASE_EVENT_TIME)
        val seconds = Seconds.secondsBetween(then, now)
        val bundle = Bundle()
        bundle.putInt("time", seconds.seconds)
        bundle.putBoolean("isOn", isOn)
        Firebase.analytics.logEvent("on_off_waiting_time_manually", bundle)
        CommonPrefModel.FIREBASE_EVENT_TIME = seconds.toStandardMinutes().minutes
    }

    fun sentWaitingSwitchOnOffAutomatically(isOn: Boolean) {
        val now: DateTime = DateTime.now()
        val then = now.minusMinutes(CommonPrefModel.FIREBASE_EVENT_TIME)
        val seconds = Seconds.secondsBetween(then, now)
        val bundle = Bundle()
        bundle.putInt("time", seconds.seconds)
        bundle.putBoolean("isOn", isOn)
        Firebase.analytics.logEvent("on_off_waiting_time_automatically", bundle)
        CommonPrefModel.FIREBASE_EVENT_TIME = seconds.toStandardMinutes().minutes
    }
}
