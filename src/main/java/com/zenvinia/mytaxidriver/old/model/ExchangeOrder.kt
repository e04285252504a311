/*
 * Holds one mutable status string that starts empty rather than null.
 */
package com.zenvinia.mytaxidriver.old.model

class ExchangeOrder {
    var status: String = ""
}
