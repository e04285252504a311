/*
 * Open or closed keyboard visibility, as reported by keyboardAsState.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

enum class Keyboard {
    Opened,
    Closed
}
