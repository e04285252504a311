/*
 * Same pattern as the other CommonPrefModel property references, bound to
 * CHAIN_ORDER_START_ARRIVE_TIME. get returns the stored Long, and set converts any Number with
 * toLong, so a Double loses its fraction before it is stored.
 */
package com.zenvinia.mytaxidriver.old.manager

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class ChainOrderStartArriveTimeProperty(var PrefModel: Any?) : MutablePropertyReference0Impl(
    PrefModel,
    CommonPrefModel::class.java,
    "CHAIN_ORDER_START_ARRIVE_TIME",
    "getCHAIN_ORDER_START_ARRIVE_TIME()J",
    0
) {
    override fun get(): Any {
        return (PrefModel as CommonPrefModel).CHAIN_ORDER_START_ARRIVE_TIME
    }

    override fun set(value: Any?) {
        (PrefModel as CommonPrefModel).CHAIN_ORDER_START_ARRIVE_TIME = (value as Number).toLong()
    }
}
