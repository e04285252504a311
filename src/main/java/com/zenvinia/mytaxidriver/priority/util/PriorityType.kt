/*
 * Pairs each priority kind with its alias string; LICENCE maps to "license", spelled differently.
 */
package com.zenvinia.mytaxidriver.priority.util

enum class PriorityType(val priorityAlias: String) {
    BRANDING("branding"),
    RATING("rating"),
    LEVEL("level"),
    TRUSTED_DRIVER("trusted_driver"),
    LICENCE("license"),
    CAR_YEAR("car_year"),
    ENERGY("energy")
}
