/*
 * Declares the navigation actions the photo control feature can ask for; every one of them is a
 * suspend function.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.navigation

interface PhotoControlNavigation {
    suspend fun openSelfIdentificationScreen()
    suspend fun openPhotoControlScreen(photoControlId: Int)
    suspend fun pop()
    suspend fun back()
}
