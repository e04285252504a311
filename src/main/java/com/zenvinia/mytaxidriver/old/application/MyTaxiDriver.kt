package com.zenvinia.mytaxidriver.old.application

/**
 * A top-level const is inlined into every file that reads it.
 */
const val ONE_SIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
