/*
 * Enumerates the base tariffs, each paired with a lowercase string name.
 */
package com.zenvinia.mytaxidriver.main.util

enum class BaseTariff(val tariffName: String) {
    ECONOM("econom"),
    COMFORT("comfort"),
    COMFORT_PRO("comfort_pro"),
    ECO("eco"),
    PREMIUM("premium"),
    DELIVERY("delivery")
}
