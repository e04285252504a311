/*
 * Declares the two styling variants, LOGIN and GO_TO_OFFICE.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

enum class DriverStatusScreenButtonType {
    LOGIN,
    GO_TO_OFFICE
}
