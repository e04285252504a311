package com.zenvinia.mytaxidriver.online_registration.common

import android.os.Bundle
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import org.joda.time.DateTime
import org.joda.time.Seconds

object FirebaseEvent {

    fun sendSimpleEvent(eventName: String, screenClassKey: String = "", screenClassValue: String = "") {
        val now = DateTime.now()
        val then = now.minusMinutes(CommonPrefModel.FIREBASE_EVENT_TIME)
        // The stored value is minutes, as LaunchScreenActivity and LoginFragment read it; seconds
        // runs from then to now and is written back as minutes.
        val seconds = Seconds.secondsBetween(then, now)
        val bundle = Bundle()
        bundle.apply {
            putInt("time", seconds.seconds)
            putString(screenClassKey, screenClassValue)
        }
        // Skipped when mFirebaseAnalytics is null, but the stored time still updates.
        MyTaxiDriver.mFirebaseAnalytics?.logEvent(eventName, bundle)
        CommonPrefModel.FIREBASE_EVENT_TIME = seconds.toStandardMinutes().minutes
    }
}
