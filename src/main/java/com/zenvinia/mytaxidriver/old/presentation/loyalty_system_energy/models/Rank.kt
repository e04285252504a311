/*
 * Nullable rank, energy and priority values, each defaulting to null.
 */
package com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models

data class Rank(
    val rank: Long? = null,
    val energy: Int? = null,
    val priority: Long? = null
)
