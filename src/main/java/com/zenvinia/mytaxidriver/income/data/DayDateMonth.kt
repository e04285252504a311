/*
 * Pairs a LocalDate with two text values, both empty unless given.
 */
package com.zenvinia.mytaxidriver.income.data

import java.time.LocalDate

data class DayDateMonth(
    val date: LocalDate,
    val value: String = "",
    val value2: String = "",
)
