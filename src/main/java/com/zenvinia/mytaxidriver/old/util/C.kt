/*
 * Gathers app-wide constants in the companion of an interface: date and time patterns, intent
 * extra and preference keys, alert types, request and notification ids, and file paths. Most
 * entries are fixed strings or numbers, but the two database paths and the download folder are
 * computed from the application context when the companion is first initialized. Const members are
 * inlined and do not start that initialization; reading any other member does, so
 * MyTaxiDriver.context must be set first.
 */
package com.zenvinia.mytaxidriver.old.util

import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import java.io.File

interface C {
    companion object {
        /**
         * Date and time patterns in SimpleDateFormat syntax; HH is the 24-hour clock, so 14:05
         * stays 14:05, and z appends the zone name.
         */
        const val DATE_FORMAT = "yyyy-MM-dd"
        const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"
        const val DATE_TIME_FORMAT_WITH_SECOND = "yyyy-MM-dd HH:mm:ss"
        const val DATE_TIME_FORMAT_WITH_TIME_ZONE = "yyyy-MM-dd HH:mm:ss z"
        const val TIME_FORMAT = "HH:mm"
        const val TIME_FORMAT_WITH_SECOND = "HH:mm:ss"
        const val PROD = "production"
        const val TEST = "test"
        const val RECEIVER_CONNECTION = "com.zenvinia.mytaxidriver.old.connection_changed"
        /**
         * 30 * 1000L equals 30000, which is 30 seconds counted in milliseconds; the L suffix makes
         * the value a Long.
         */
        const val RESET_ZOOM_LEVEL_WAITING_TIME = 30 * 1000L //sec
        const val TASHKENT_TIME_ZONE_ID = "Asia/Tashkent"

        val DEBUG_GPS_SYSTEM_TIME = false
        val AUTO_MODE = "auto_mode"
        val DAY_MODE = "day_mode"
        val NIGHT_MODE = "night_mode"

        /**
         * Format template filled with three integers and then a token string, in that order;
         * String.format throws if an argument is missing.
         */
        val TILE_URL = "https://routing.example/v1/heatmap/%d/%d/%d.png?token=%s"
        val INTENT_TYPE = "INTENT_TYPE"
        val GCM_JSON = "GCM_JSON"
        /**
         * Holds the same string as ACTIVE_ORDER_ID, so both constants address one and the same
         * extra or preference key.
         */
        val ORDER_ID = "ACTIVE_ORDER_ID"
        val CHAIN_ORDER = "CHAIN_ORDER"
        val THEME = "THEME"
        val TRACKING_INCREMENT_ID = "TRACKING_INCREMENT_ID"
        val TRACKING_MODE = "TRACKING_MODE"
        val TRACK_LOCATION = "TRACK_LOCATION"
        val NOTIFICATION_DETAILS = "NOTIFICATION_DETAILS"
        val HAS_ACTIVE_ORDER = "HAS_ACTIVE_ORDER"
        val ACTIVE_ORDER_ID = "ACTIVE_ORDER_ID"
        val ACTIVE_ORDER_TYPE = "ACTIVE_ORDER_TYPE"
        val NOTIFICATION_INTENT = "NOTIFICATION_INTENT"
        val COLOR = "COLOR"
        val COLOR_PUSH = "black"
        val MESSAGE = "MESSAGE"
        val CLIENT_NOTIFIED = "CLIENT_NOTIFIED"
        val ORDER_STATUS = "ORDER_STATUS"
        val LAST_LOCATION_SENDING_TIME = "LAST_LOCATION_SENDING_TIME"
        val ALERT_TYPE_COMMENT = "NOTIFICATION_TYPE_COMMENT"
        val ALERT_TYPE_CONDITIONER = "NOTIFICATION_TYPE_CONDITIONER"
        val ALERT_TYPE_POINT_B = "ALERT_TYPE_POINT_B"
        val ALERT_TYPE_CHANGE_POINT_B = "ALERT_TYPE_CHANGE_POINT_B"
        val ALERT_TYPE_CHANGE_CLIENT_LOCATION = "ALERT_TYPE_CHANGE_CLIENT_LOCATiION"
        val ALERT_TYPE_CHANGE_PAYMENT_TYPE = "ALERT_TYPE_CHANGE_PAYMENT_TYPE"
        val ALERT_TYPE_BACKGROUND_ACCESS_LOCATION = "ALERT_TYPE_BACKGROUND_ACCESS_LOCATION"

        const val CORPORATE_ACCOUNT = "corporate_account"
        val JOB = 101

        val LIGHT = 106
        val DARK = 107

        val REQUEST_PAYMENT_ADD_CARD = 1010

        val LAST_CONNECTION_MILLS = "lastConnectionMills"
        val LAST_DISCONNECTION_MILLS = "lastDisConnectionMills"
        val IS_CONNECTED = "com.zenvinia.mytaxidriver.old.is.service.connected"
        val RESTART_SERVICE = "com.zenvinia.mytaxidriver.old.service_restart"

        /**
         * The path is the app's external files directory plus a file name that starts with a dot;
         * getExternalFilesDir returns null when that storage is unavailable, and the !! then
         * throws during companion initialization.
         */
        val DATABASE_NAME = MyTaxiDriver.context.getExternalFilesDir("")!!
            .absolutePath + File.separator + ".taxi.db"

        val DATABASE_NAME_TRACKING = MyTaxiDriver.context.getExternalFilesDir("")!!
            .absolutePath + File.separator + ".tracking.db"

        val GEOJSON_NAME = "geozone.json"

        val LIMIT = 30

        /**
         * getExternalFilesDir creates this subfolder when it does not yet exist.
         */
        val DOWNLOAD_FOLDER = MyTaxiDriver.context.getExternalFilesDir("/MyTaxiDriver/")!!.absolutePath

        val ONGOING_NOTIFICATION_ID = 244

        val TRUE = "TRUE"

        val ORDER_NEW_RESULT = "ORDER_NEW_RESULT"
        val ORDER_MISSED = "order_missed"
        val ACTION_EDIT = "action_edit"

        val REQUEST_IGNORE_BATTERY_OPTIMIZATION = "ignore_battery_optimzation_type"
        val DRAW_OVERLAY = "draw_overlay_type"
        val AUTOSTART_MODE = "autostart_type"
        val SMART_MODE = "smart_mode"
        val HUAWEI_POWER_MODE = "huawei_automatic_mode"
        val BACKGROUND_MODE = "background_mode"
        val BACKGROUND_ACCESS_LOCATION = "background_access_location"
        val LOCATION_PERMISSION = "location_permission"
    }
}
