/*
 * Keeps the driver app's persistent settings and session state in one singleton. Its delegated
 * properties read and write key-value preferences through Kotpref, so each read and each
 * assignment goes through the stored preferences. A few members are plain fields or constants
 * instead: the exchange socket URLs and lastLocation are computed once when the object first
 * initializes, and IS_BORDER_ORDER lives only in memory. Kotpref and MyTaxiDriver.context must be
 * ready before the first access, because several defaults and initializers use them during
 * initialization.
 */
package com.zenvinia.mytaxidriver.old.data.prefmodel

import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.enumpref.enumValuePref
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.settings.SoundVolumeLevel
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData

/**
 * Kotpref uses each delegated property's name as its preference key unless a key is given, so
 * renaming a property here loses the value already stored under the old name.
 */
object CommonPrefModel : KotprefModel() {

    //False
    var IS_MINUS_BALANCE by booleanPref(false)

    //false
    var switchGander: Boolean by booleanPref(false)

    var HOST by stringPref("api.rides.example")

    // "ru"
    var APP_LANGUAGE by stringPref("ru")

    // false
    var APP_THEME_LIGHT by booleanPref(false)

    // "production"
    var HOST_MODE by stringPref("production")

    /**
     * The default is read from a string resource through MyTaxiDriver.context while the object
     * initializes, so that context must already be set; a stored value overrides it.
     */
    var SOCKET_HOST by stringPref(MyTaxiDriver.context.getString(R.string.socketHost))

    // ""
    var SOCKET_HOST_IP by stringPref("")

    // ""
    var SECONDARY_BASE_URL by stringPref("")

    // "" (Payme's own host, as HOST_MODE picks it)
    var PAYME_BASE_URL by stringPref("")

    // null when the stored value is missing or not a TrackLocation
    val lastLocation = GlobalData.getInstance()[C.TRACK_LOCATION] as? TrackLocation

    // -1
    private const val DEFAULT_USER_ID = -1L
    /**
     * Reads -1 until a driver id has been stored.
     */
    var driverId by longPref(DEFAULT_USER_ID)

    var driverName by stringPref()

    var driverImage by stringPref()

    var smsCode by stringPref()

    var phoneNumber by stringPref()

    var GEOZONE_FILE_CHECKSUM by stringPref()

    // ""
    var isForceUpdate by stringPref("")

    // false
    var IS_IGNORED_UPDATE by booleanPref(false)

    /**
     * Built once at initialization from the driverId stored at that moment; assigning driverId
     * later does not change this string, e.g. with 42 stored it ends in /drivers/42/orders/.
     */
    var testEXCHANGE_SOCKET_HOST: String =
        "wss://apitest.rides.example/v1/ws/drivers/" + driverId + "/orders/"

    var prodEXCHANGE_SOCKET_HOST: String =
        "wss://api.rides.example/v1/ws/drivers/" + driverId + "/orders/"

    var BONUS_HOST by stringPref(MyTaxiDriver.context.getString(R.string.bonusHost))

    // false
    var TTS by booleanPref(false)
    var SOUND_VOLUME_LEVEL by enumValuePref(SoundVolumeLevel.LOW)

    //true
    var SWITCH_NEW_PUSH_MAP by booleanPref(true)

    //true
    var SWITCH_SURGE_PRICE_MAP by booleanPref(true)

    // "19:00"
    var SUNSET_HOUR by stringPref("19:00")
    // "06:00"
    var SUNRISE_HOUR by stringPref("06:00")

    const val releaseBaseUrl = "https://api.rides.example/"

    var debugBaseUrl by stringPref("https://apitest.rides.example/")

    /**
     * Falls back to releaseBaseUrl when nothing is stored, while debugBaseUrl keeps its own
     * separate stored value.
     */
    var baseUrl by stringPref(releaseBaseUrl)

    /**
     * Chosen once when the object initializes: only the exact string "test" in HOST_MODE picks the
     * test URL, and any other value, including the default "production", picks the prod one.
     * Changing HOST_MODE later does not re-pick it.
     */
    var EXCHANGE_SOCKET_HOST: String =
        if (HOST_MODE == "test") testEXCHANGE_SOCKET_HOST else prodEXCHANGE_SOCKET_HOST

    /**
     * The template takes three integers and then a string token, in that order; e.g.
     * String.format(testGeozoneSurgeURL, 1, 2, 3, t) ends in /1/2/3.png?token=t.
     */
    const val testGeozoneSurgeURL = "https://apitest.rides.example/v1/geozone-surges/%d/%d/%d.png?token=%s"

    const val prodGeozoneSurgeURL = "https://api.rides.example/v1/geozone-surges/%d/%d/%d.png?token=%s"

    /**
     * Defaults to the production template; any stored value, such as the test template, replaces
     * it.
     */
    var geozoneSurgeURL by stringPref(prodGeozoneSurgeURL)

    // 0
    var OUT_MBYT by floatPref(0f)
    var IN_MBYT by floatPref(0f)

    // false
    var IS_LOGOUT_APP by booleanPref(false)

    // 0
    var SERVER_DEVICE_DIFFERENT_TIME by longPref(0)
    var SYSTEM_LAST_TIME by longPref(0)
    var SERVER_LAST_TIME by longPref(0)

    /**
     * With no argument, stringPref reads as an empty string until a token is stored, so an empty
     * value means no token has been saved.
     */
    var accessToken by stringPref()
    var refreshToken by stringPref()
    var accessTypeToken by stringPref()

    // 0
    var ACTIVE_ORDER_ID by longPref(0)
    var CHAIN_ORDER_ID by longPref(0)

    // false
    var HAS_ACTIVE_ORDER by booleanPref(false)
    var HAS_CHAIN_ORDER by booleanPref(false)
    var HAS_ORDER_AIR_CONDITIONER by booleanPref(false)
    var IS_SENDING_CLIENT_ON_BOARD by booleanPref(false)
    var JOB_STATUS_RESTORE by booleanPref(false)

    // 0
    var CHAIN_ORDER_START_ARRIVE_TIME by longPref(0L)
    var ORDER_START_ARRIVE_TIME by longPref(0L)
    var ORDER_END_TIME by longPref(0L)

    // 0
    var ORDER_ARRIVED_TIME_ELAPSED by longPref(0)

    // -1
    var ORDER_ARRIVED_TIME by longPref(-1)

    // 0
    var ORDER_CLIENT_ON_BOARD_TIME_ELAPSED by longPref(0)
    // 0
    var ORDER_CLIENT_ON_BOARD_TIME by longPref(0)

    // 0
    var ARRIVING_RUNNING_DISTANCE by longPref(0L)

    /**
     * Both navigator keys read as empty strings until set, and they are stored independently of
     * each other.
     */
    var DEFAULT_NAVIGATOR_MAP by stringPref()
    var DEFAULT_NAVIGATOR_MAP_NAME by stringPref()

    // true
    var IS_SWITCH_ON_WAITING by booleanPref(true)
    var IS_SWITCH_ON_WAITING_AUTO_TIME by booleanPref(false)

    // 0
    var SWITCH_ON_WAITING_TIME by intPref(0)

    // 10
    var SWITCH_ON_WAITING_TIME_OUT by longPref(10)

    // true
    var IS_MANUAL_FOR_WIHOUT_BPOINT by booleanPref(true)

    // 0
    var SWITCHED_OFF_GPS_TIME by longPref(0)

    // 1000 * 60 * 2(120000)
    var SWITCHED_OFF_GPS_TIME_OUT by longPref(1000 * 60 * 2)

    // false
    var IS_SHOULD_FREE by booleanPref(false)

    /**
     * The three card fields are separate keys; writing one leaves the other two unchanged.
     */
    var PLASTIC_CARD by stringPref()
    var PLASTIC_CARD_NUMBER by stringPref()
    var PLASTIC_CARD_NAME by stringPref()

    // false
    var ORDER_CHAIN_SWITCH by booleanPref(false)

    // false
    var IS_ERROR_CODES_DOWNLOADED by booleanPref(false)

    // 0f
    var BEAR by floatPref(0f)

    var MAP_MODE by stringPref(C.AUTO_MODE)

    // false; kept in memory only, not persisted
    var IS_BORDER_ORDER: Boolean = false

    var IS_SHOWED_MI_PHONES_SETTINGS by booleanPref(false)
    var IS_MI_START_IN_BACKGROUND_SHOWN by booleanPref(false)
    var IS_SHOWED_HUAWEI_PHONES_SETTINGS by booleanPref(false)

    var LOCATION_PERMISSION_GRANTED by booleanPref(false)
    var FCM_PUSH_TOKEN by stringPref("")
    var isFcmTokenSent by booleanPref(false)
    /**
     * The default here is the text "[]", while tariffEnabledIdList defaults to an empty string, so
     * code reading the two must handle both empty forms.
     */
    var tariffEnabledIds by stringPref("[]")
    var tariffEnabledIdList by stringPref("")
    var tariffsSize by intPref(0)
    var FIREBASE_EVENT_TIME by intPref(0)
    var FIXED_PRICE_RECALCULATE_UZS by intPref(0)

    var APP_WIDGET_PARAM_X by intPref(0)
    var APP_WIDGET_PARAM_Y by intPref(0)
    /**
     * This value and the four int settings after it each read 2 until something else is stored.
     */
    var GPS_NO_PERMISSION by intPref(2)
    var GPS_NOT_SWITCHED by intPref(2)
    var BATTERY_OPTIMIZATION by intPref(2)
    var DRAW_OVERLAY by intPref(2)
    var GPS_TIME_OUT by intPref(2)
    /**
     * The count defaults to 3 and the time to 5000 when unset.
     */
    var DRIVER_SOCKET_FAILED_COUNT by longPref(3L)
    var DRIVER_SOCKET_FAILED_TIME by longPref(5000L)
    var CONDITIONER_USE_KM_PRICING by booleanPref(true)
    var DRIVER_ENERGY by intPref(0)
    var ENERGY_GREEN by intPref(0)
    var ENERGY_YELLOW by intPref(0)
    var ENERGY_IS_ENABLED by booleanPref(false)
    var STORY_IS_ENABLED by booleanPref(false)
    var LEGALIZATION_IS_ENABLED by booleanPref(false)
    var PRIORITY_ENABLED by booleanPref(false)
    var PHOTO_CONTROL_ENABLED by booleanPref(false)
    var DIAGNOSTICS_CHECKING_INTERVAL_IN_MINUTES by longPref(60)
    var STORY_DIRECTOR_ENABLED by booleanPref(false)
    var VIBRATOR_IS_ENABLED by booleanPref(false)
    /**
     * Readiness and OTP flags are stored as separate _PROD and _TEST keys, so setting one never
     * changes its pair; each pair starts false.
     */
    var ONLINE_REGISTRATION_IS_READY_PROD by booleanPref(false)
    var ONLINE_REGISTRATION_IS_READY_TEST by booleanPref(false)
    var PHOTO_CONTROL_IS_READY_PROD by booleanPref(false)
    var PHOTO_CONTROL_IS_READY_TEST by booleanPref(false)
    var TELEGRAM_OTP_ENABLED_TEST by booleanPref(false)
    var TELEGRAM_OTP_ENABLED_PROD by booleanPref(false)

    // Rationals
    var notificationPermissionDenialCount by intPref(0)
    /**
     * Each counter starts at 0 and survives app restarts because it is persisted.
     */
    var courseLocationPermissionDenialCount by intPref(0)
    var fineLocationPermissionDenialCount by intPref(0)
    var backgroundLocationClickCount by intPref(0)
    var locationInfoConfirmed by booleanPref(false)

    // UI states
    var HAS_ORDER_RESTORED by booleanPref(false)

    // SelfEmployment
    var SELF_EMPLOYMENT_STATUS by booleanPref(true)
    /**
     * The reason reads as an empty string until set, while SELF_EMPLOYMENT_STATUS above it starts
     * true.
     */
    var SELF_EMPLOYMENT_REASON by stringPref()
    var SELF_EMPLOYMENT_IS_ENABLED by booleanPref(false)
    var LEGALIZATION_LAST_UPDATED_TIME by longPref(0)
    var DRIVER_IS_BLOCKED by booleanPref(false)

    // FEATURES
    var MENU_AB_TEST by stringPref("")

    //Upgrade
    var UPGRADE_LAST_UPDATED_TIME by longPref(0)
    /**
     * This boolean is a different key from the string isForceUpdate, so writing one does not
     * change the other.
     */
    var UPGRADE_FORCE_UPDATE by booleanPref(false)
    var UPGRADE_URL by stringPref("")

    //MONEY TRANSFER
    var moneyTransferId by stringPref("")
    /**
     * Defaults to true, unlike most flags in this object, which start false.
     */
    var diagnosticsWorking by booleanPref(true)
}
