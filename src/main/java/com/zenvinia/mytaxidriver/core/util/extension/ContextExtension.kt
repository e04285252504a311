package com.zenvinia.mytaxidriver.core.util.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/**
 * The activity this context belongs to, unwrapping ContextWrappers such as the one Hilt gives
 * fragments.
 */
fun Context.getActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> throw IllegalStateException("No activity for $this")
}

val Context.activity: FragmentActivity
    get() = getActivity() as FragmentActivity
