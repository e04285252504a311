/*
 * Holds the AppsFlyer developer key as a compile-time string constant.
 */
package com.zenvinia.mytaxidriver.old.application

object AppsFlyerConstants {
    const val appsFlyerDevKey = "YOUR_APPSFLYER_DEV_KEY"
}
