/*
 * Holds the state, intents and side effects for a self inspection screen that verifies a face
 * image file and edits a pnifl value.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.contract

import android.content.Context
import java.io.File

class SelfInspectionContract {

    data class UiState(
        val isLoading: Boolean = false,
        val message: String? = null,
        val pnifl: String = "",
        val canPop: Boolean = true,
    )

    sealed interface Intent {
        data class Init(val canPop: Boolean) : Intent
        /**
         * The intent holds the Context and the image File together, so the receiver gets both.
         */
        data class VerifyFaceId(val context: Context, val imageFile: File) : Intent
        data class PniflValueChanged(val pnifl: String) : Intent
        data object Back : Intent
    }

    sealed interface SideEffect {
        data object ShowError : SideEffect
    }
}
