package com.zenvinia.mytaxidriver.old.activity

import android.os.Bundle
import android.view.Window

/**
 * BaseActivity whose window has no action bar, for the dialog-like screens (push info, job
 * alert, order cancel).
 */
open class BaseActivityNoActionBar : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses set their content after this call, so the window is built without a title bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
