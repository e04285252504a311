/*
 * Compile-time string constants for two argument keys and two screen names.
 */
package com.zenvinia.mytaxidriver.photo_control.utils

const val ArgsPhotoControlIdKey = "id"
const val ArgsPhotoControlTypeKey = "type"

const val SelfieControlScreenName = "selfieControl"
const val DriverPhotoControlScreenName = "photoControl"
