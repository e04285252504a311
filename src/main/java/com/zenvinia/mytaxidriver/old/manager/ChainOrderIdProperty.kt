/*
 * Mutable property reference over CommonPrefModel.CHAIN_ORDER_ID. Reads cast the held object and
 * return the Long, and writes accept any Number and store its toLong value.
 */
package com.zenvinia.mytaxidriver.old.manager

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class ChainOrderIdProperty(var PrefModel: Any?) : MutablePropertyReference0Impl(
    PrefModel,
    CommonPrefModel::class.java,
    "CHAIN_ORDER_ID",
    "getCHAIN_ORDER_ID()J",
    0
) {
    override fun get(): Any {
        return (PrefModel as CommonPrefModel).CHAIN_ORDER_ID
    }

    override fun set(value: Any?) {
        (PrefModel as CommonPrefModel).CHAIN_ORDER_ID = (value as Number).toLong()
    }
}
