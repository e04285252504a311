/*
 * Holds a list of ranks with a separate Long count beside it.
 */
package com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models

data class DriverRank(
    val count: Long,
    val ranks: List<Rank>
)
