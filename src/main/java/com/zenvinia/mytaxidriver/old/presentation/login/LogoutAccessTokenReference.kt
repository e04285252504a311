/*
 * Wraps the accessToken property of CommonPrefModel as a mutable property reference bound to the
 * given receiver, reading and writing it straight through.
 */
package com.zenvinia.mytaxidriver.old.presentation.login

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class LogoutAccessTokenReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        CommonPrefModel::class.java,
        "accessToken",
        "getAccessToken()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as CommonPrefModel).accessToken
    }

    /**
     * Null or non-String values fail the cast and throw before any write.
     */
    override fun set(value: Any?) {
        (receiver as CommonPrefModel).accessToken = value as String
    }
}
