/*
 * Holds top-level constants: energy bounds, a minimum balance and string keys. Several keys come
 * in test and prod pairs, and a caller picks one of each pair. MainUtils does this for the energy
 * flag, choosing by host mode.
 */
package com.zenvinia.mytaxidriver.main.util

const val MIN_ENERGY = 0

const val MAX_ENERGY = 100

const val MIN_BALANCE = 100

const val SELF_EMPLOYMENT = "self_employment"

const val SELF_EMPLOYMENT_OBJECT = "self_employment_object"

const val SELF_EMPLOYMENT_REASON = "self_employment_reason"

const val BLOCKED_REASON = "reason"

const val LEGAL_STATUS = "legal_status"

const val LICENSE_OBJECT = "license_object"

const val LICENSE_PRICE = "license_price"

const val PRIORITY_LEVEL = "level"

const val FROM_LAUNCHER = "from_launcher"

/**
 * Boolean remote config keys. energyRemoteConfigListener reads the test key only in test host
 * mode, and only when the update lists that key as changed. In every other case it reads the prod
 * key.
 */
const val DRIVER_ENERGY_IS_ENABLED_TEST = "driver_energy_is_enabled_test"
const val DRIVER_ENERGY_IS_ENABLED_PROD = "driver_energy_is_enabled_prod"

const val SELF_EMPLOYMENT_TEST = "self_employment_test"
const val SELF_EMPLOYMENT_PROD = "self_employment_prod"

const val LEGALIZATION_IS_ENABLED_TEST = "legalization_test"
const val LEGALIZATION_IS_ENABLED_PROD = "legalization_prod"

const val PRIORITY_TEST = "priority_test"
const val PRIORITY_PROD = "priority_prod"

const val PHOTO_CONTROL_ENABLED_TEST = "photo_control_enabled_test"
const val PHOTO_CONTROL_ENABLED_PROD = "photo_control_enabled_prod"

const val STORY_IS_ENABLED_TEST = "story_test"
const val STORY_IS_ENABLED_PROD = "story_prod"

const val STORY_DIRECTOR_ENABLED_TEST = "story_director_test"
const val STORY_DIRECTOR_ENABLED_PROD = "story_director_prod"

const val WAITING_AUTO_SWITCH_ON_TIME = "waiting_auto_switch_on_time"

const val STORY_INDEX = "story_index"
const val STORY_LIST = "story_item"

const val DIAGNOSTICS_CHECKING_INTERVAL = "diagnostics_interval_in_minutes"

const val MENU_AB_TEST = "menu_ab_test"
