/*
 * Holds the state a face-verification screen renders and the intents it sends. Every UiState field
 * is nullable and defaults to null, so a fresh UiState has nothing to show yet.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.contract

import android.content.Context
import com.zenvinia.mytaxidriver.self_employment.domain.model.VerifyFaceResponse
import java.io.File

class FaceIdContract {
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val errorType: String? = null,
        val verifyFaceResponse: VerifyFaceResponse? = null,
    )

    sealed interface Intent {
        /**
         * Carries a Context together with pinfl and the image File to check.
         */
        data class VerifyFaceId(val context: Context, val pinfl: String, val imageFile: File) : Intent
        data object NavigateMain: Intent
        data object ClearState: Intent
    }

}
