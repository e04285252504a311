/*
 * Fragment version of the Activity permission check: 0 when location permission is missing, 1 when
 * granted, checking background location on Android 10 and up and fine location below.
 */
package com.zenvinia.mytaxidriver.old.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.d_gps_no_permission(): Int {
    // requireContext throws IllegalStateException while the fragment is not attached, so call this
    // only between onAttach and onDetach.
    return if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        else ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) 0
    else 1
}
