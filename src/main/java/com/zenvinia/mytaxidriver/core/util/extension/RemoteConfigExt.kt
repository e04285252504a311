/*
 * Reads a Remote Config value from the test key when the stored host mode is exactly "test", and
 * from the production key otherwise.
 */
package com.zenvinia.mytaxidriver.core.util.extension

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

fun FirebaseRemoteConfig.getBoolean(testKey: String, prodKey: String): Boolean {
    return this.getBoolean(
        if (CommonPrefModel.HOST_MODE == "test") {
            testKey
        } else {
            prodKey
        }
    )
}

fun FirebaseRemoteConfig.getString(testKey: String, prodKey: String): String {
    return this.getString(
        if (CommonPrefModel.HOST_MODE == "test") {
            testKey
        } else {
            prodKey
        }
    )
}
