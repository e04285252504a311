/*
 * Dismisses whatever AirySnackBar the shared reference holds at the moment of closing, and does
 * nothing while the reference is still null.
 */
package com.zenvinia.mytaxidriver.old.activity

import com.zenvinia.mytaxidriver.old.view.airsnackbar.AirySnackBar
import com.zenvinia.mytaxidriver.old.view.airsnackbar.AirySnackBarProgressBar
import kotlin.jvm.internal.Ref

class DismissOnCloseProgressBar(
    private val airySnackBar: Ref.ObjectRef<AirySnackBar?>,
) : AirySnackBarProgressBar {
    override fun onClose() {
        airySnackBar.element?.dismiss()
    }
}
