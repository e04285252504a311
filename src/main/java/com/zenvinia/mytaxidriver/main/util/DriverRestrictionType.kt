/*
 * Enumerates four driver restriction kinds; the constants carry no data of their own.
 */
package com.zenvinia.mytaxidriver.main.util

enum class DriverRestrictionType {
    SELF_EMPLOYMENT,
    TAXI_LICENCE,
    BLOCKED,
    OTHER
}
