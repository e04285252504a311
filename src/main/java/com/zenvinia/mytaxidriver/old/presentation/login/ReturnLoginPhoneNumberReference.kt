/*
 * Reference object for CommonPrefModel.phoneNumber: the base class receives the owner class,
 * property name and getter signature, while get and set delegate to the property.
 */
package com.zenvinia.mytaxidriver.old.presentation.login

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ReturnLoginPhoneNumberReference(receiver: Any?) :
    MutablePropertyReference0Impl(receiver, CommonPrefModel::class.java, "phoneNumber", "getPhoneNumber()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as CommonPrefModel).phoneNumber
    }

    override fun set(value: Any?) {
        (receiver as CommonPrefModel).phoneNumber = value as String
    }
}
