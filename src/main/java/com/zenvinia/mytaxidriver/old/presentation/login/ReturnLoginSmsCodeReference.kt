/*
 * Lets callers read and overwrite CommonPrefModel.smsCode through a bound mutable property
 * reference; the receiver is cast on each call, so it must be a CommonPrefModel.
 */
package com.zenvinia.mytaxidriver.old.presentation.login

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ReturnLoginSmsCodeReference(receiver: Any?) :
    MutablePropertyReference0Impl(receiver, CommonPrefModel::class.java, "smsCode", "getSmsCode()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as CommonPrefModel).smsCode
    }

    override fun set(value: Any?) {
        (receiver as CommonPrefModel).smsCode = value as String
    }
}
