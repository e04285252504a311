/*
 * Binds CommonPrefModel.DRIVER_ENERGY as a mutable property reference; the JVM signature passed to
 * the base names its Int getter.
 */
package com.zenvinia.mytaxidriver.old.presentation.login

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class LogoutDriverEnergyReference(receiver: Any?) :
    MutablePropertyReference0Impl(receiver, CommonPrefModel::class.java, "DRIVER_ENERGY", "getDRIVER_ENERGY()I", 0) {
    override fun get(): Any? {
        return (receiver as CommonPrefModel).DRIVER_ENERGY
    }

    /**
     * Any Number is accepted and truncated, so 7.9 is stored as 7.
     */
    override fun set(value: Any?) {
        (receiver as CommonPrefModel).DRIVER_ENERGY = (value as Number).toInt()
    }
}
