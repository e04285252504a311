package com.zenvinia.mytaxidriver.old.view.airsnackbar

interface AirySnackBarProgressBar {
    /**
     * The only member implementers must provide; it takes no arguments.
     */
    fun onClose()
}
