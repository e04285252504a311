/*
 * Gives smsCode on CommonPrefModel a mutable property reference; both accessors cast the held
 * receiver, so any other receiver type throws on first use.
 */
package com.zenvinia.mytaxidriver.old.presentation.login

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class LogoutSmsCodeReference(receiver: Any?) :
    MutablePropertyReference0Impl(receiver, CommonPrefModel::class.java, "smsCode", "getSmsCode()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as CommonPrefModel).smsCode
    }

    override fun set(value: Any?) {
        (receiver as CommonPrefModel).smsCode = value as String
    }
}
