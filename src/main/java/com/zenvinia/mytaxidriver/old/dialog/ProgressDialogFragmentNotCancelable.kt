/*
 * Progress dialog that back presses and outside taps cannot close; setProgress writes a percent
 * into the inherited binding.
 */
package com.zenvinia.mytaxidriver.old.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Progress dialog the user cannot dismiss, showing the percent done.
 */
class ProgressDialogFragmentNotCancelable : ProgressDialogFragment() {
    init {
        isCancelable = false
    }

    fun setProgress(percent: Int) {
        // Before onCreateView the binding is null and the call is dropped, so setProgress(40)
        // shows "40%" only once the view exists.
        binding?.tvProgress?.text = "$percent%"
    }

    companion object {
        fun newInstance(context: Context) =
            ProgressDialogFragmentNotCancelable().apply { hostActivity = context as? FragmentActivity }
    }
}
