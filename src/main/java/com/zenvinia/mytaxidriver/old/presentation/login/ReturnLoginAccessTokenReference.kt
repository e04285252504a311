/*
 * Mutable property reference to CommonPrefModel.accessToken; get returns the current value and set
 * replaces it, with a cast that rejects non-String values.
 */
package com.zenvinia.mytaxidriver.old.presentation.login

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ReturnLoginAccessTokenReference(receiver: Any?) :
    MutablePropertyReference0Impl(receiver, CommonPrefModel::class.java, "accessToken", "getAccessToken()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as CommonPrefModel).accessToken
    }

    override fun set(value: Any?) {
        (receiver as CommonPrefModel).accessToken = value as String
    }
}
