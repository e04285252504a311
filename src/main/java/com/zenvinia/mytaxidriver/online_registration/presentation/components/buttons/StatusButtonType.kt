/*
 * Declares four constants, DEFAULT, SELECTED, BEHIND and ERROR, carrying no data.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

enum class StatusButtonType {
    DEFAULT,
    SELECTED,
    BEHIND,
    ERROR
}
