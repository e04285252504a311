/*
 * Shows the host activity's support action bar each time a subclass fragment resumes.
 */
package com.zenvinia.mytaxidriver.old.presentation.base

open class BaseFragmentActionBar : BaseFragment() {

    override fun onResume() {
        super.onResume()
        baseActivity?.run {
            supportActionBar?.show()
        }
    }
}
