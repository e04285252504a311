/*
 * Lists the runtime permissions the camera component needs and checks whether the app currently
 * holds all of them.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.camera

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

val REQUIRED_PERMISSIONS = mutableListOf(
    android.Manifest.permission.CAMERA
)

/**
 * Returns true if the list is empty, and stops at the first permission not granted.
 */
fun allPermissionsGranted(ctx: Context) =
    REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED
    }
