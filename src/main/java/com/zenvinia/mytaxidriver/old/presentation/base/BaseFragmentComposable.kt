/*
 * Hides the support action bar at creation and again on every resume, so returning to the fragment
 * hides it even if another screen showed it.
 */
package com.zenvinia.mytaxidriver.old.presentation.base

import android.os.Bundle

open class BaseFragmentComposable : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity?.run {
            supportActionBar?.hide()
        }

    }

    override fun onResume() {
        super.onResume()
        baseActivity?.run {
            supportActionBar?.hide()
        }
    }
}
