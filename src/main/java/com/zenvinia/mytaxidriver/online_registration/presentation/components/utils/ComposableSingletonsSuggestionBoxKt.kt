/*
 * Holds one composable lambda that renders DriverStatusNotificationBox with a fixed message, which
 * is built by joining two string literals into one argument.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSuggestionBoxKt {
    internal var `lambda-1`: @Composable () -> Unit = {
        DriverStatusNotificationBox(
            "Sizni arizangiz tez orada ko'rib chiqiladi, ro'yxatdan o'tishni " +
                "tezlashtirish uchun ofisga borishingiz mumkin!"
        )
    }
}
