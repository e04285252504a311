/*
 * Reports location permission as an Int for an Activity: 0 when the checked permission is missing,
 * 1 when it is granted.
 */
package com.zenvinia.mytaxidriver.old.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * On Android 10 (Q) and later only background location is checked, so a granted fine location
 * permission alone still yields 0.
 */
fun Activity.d_gps_no_permission(): Int =
    if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
        else ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) 0
    else 1
