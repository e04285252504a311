/*
 * Pairs an Int count with a list of History entries.
 */
package com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models

data class EnergyHistory(
    val count: Int,
    val history: List<History>
)
