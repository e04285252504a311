/*
 * Wraps one ProgressDialogFragment, built once from the given context, so callers show and dismiss
 * the same loading dialog instance each time.
 */
package com.zenvinia.mytaxidriver.old.presentation.view

import android.content.Context
import com.zenvinia.mytaxidriver.old.dialog.ProgressDialogFragment

class ProgressDialogManager(context: Context) {
    private var loadingDialog: ProgressDialogFragment = ProgressDialogFragment.newInstance(context)

    fun showLoadingDialog(){
        loadingDialog.show()
    }

    fun hideLoadingDialog(){
        loadingDialog.dismiss()
    }
}
