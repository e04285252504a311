/*
 * Two mutable id strings; the first begins with an open bracket.
 */
package com.zenvinia.mytaxidriver.tariff.presentation

data class TariffEnabledListJson(
    var tariffEnabledJson: String = "[",
    var tariffEnabledList: String = "",
)
