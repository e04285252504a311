/*
 * Two-value switch telling whether surge is on or off.
 */
package com.zenvinia.mytaxidriver.old.data

enum class SURGE_STATE(){
    SURGE_ON,
    SURGE_OFF
}
