/*
 * Lazy accessors that read a value by key from an activity's intent extras or a fragment's
 * arguments, cast unchecked to the requested type.
 */
package com.zenvinia.mytaxidriver.old.presentation.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun <T : Any> FragmentActivity.argument(key: String): Lazy<T> {
	// Fails on first read when the intent has no extras.
	return lazyNotThreadSafe { intent.extras!![key] as T }
}

fun <T : Any> Fragment.argument(key: String): Lazy<T> {
	return lazyNotThreadSafe { arguments?.get(key) as T }
}

fun <T> Fragment.nullableArgument(key: String): Lazy<T> {
	return lazyNotThreadSafe { arguments?.get(key) as T }
}
