/*
 * Returns a bound reference to HAS_ACTIVE_ORDER on the given preference model, so the flag can be
 * read, written or observed.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

import kotlin.reflect.KMutableProperty0

fun orderChain(prefModel: CommonPrefModel): KMutableProperty0<Boolean> {
    return prefModel::HAS_ACTIVE_ORDER
}
