/*
 * Shared constants for online registration: page size, country code, language tags, flag keys for
 * test and prod, terms addresses, OTP expiry and the Telegram channel name.
 */
package com.zenvinia.mytaxidriver.online_registration.common

object RegisterConstants {

    const val ITEMS_PER_PAGE = 20
    const val COUNTRY_CODE = "+998"
    const val UZ: String = "uz"
    const val RU: String = "ru"

    /**
     * Flag keys come in TEST and PROD pairs for three features: online registration, photo control
     * and Telegram OTP.
     */
    const val ONLINE_REGISTRATION_IS_READY_TEST: String =
        "driver_online_registration_is_ready_test"
    const val ONLINE_REGISTRATION_IS_READY_PROD: String =
        "driver_online_registration_is_ready_prod"

    const val PHOTO_CONTROL_IS_READY_TEST: String =
        "driver_photo_control_is_ready_test"
    const val PHOTO_CONTROL_IS_READY_PROD: String =
        "driver_photo_control_is_ready_prod"

    const val TELEGRAM_OTP_ENABLED_TEST: String =
        "telegram_otp_test"

    const val TELEGRAM_OTP_ENABLED_PROD: String =
        "telegram_otp_prod"

    const val SMS_PROVIDER = ""
    const val OFFER_TERMS = "https://portal.example/public-offer"
    const val TERMS_CONDITIONS = "https://portal.example/rules"
    const val OTP_EXPIRE_INTERVAL = 60

    const val VIA_TELEGRAM = "telegram"

}
