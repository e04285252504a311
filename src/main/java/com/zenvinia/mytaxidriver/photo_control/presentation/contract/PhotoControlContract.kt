/*
 * Declares the input intents, one-shot side effects and immutable state for photo control
 * presentation, all nested in one holder class so the names stay scoped to it.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.contract

import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.photo_control.domain.model.ImageHandlerState
import java.io.File

class PhotoControlContract {

  sealed interface Intent {
    data class Init(val canPop: Boolean) : Intent
    data class ChangeImage(val imageToChange: ImageHandlerState) : Intent
    data class GetPhotoControl(val photoControlId: Int) : Intent
    data class ShowEditBottomSheet(val imageToEdit: ImageHandlerState) : Intent
    data class ShowCameraDialog(val type: CameraType, val objectName: String) : Intent
    /**
     * Repeats the objectName and CameraType fields that ShowCameraDialog carries, next to the
     * captured File.
     */
    data class OnImageCaptured(val objectName: String, val cameraType: CameraType, val imageFile: File) : Intent
    data object HideEditBottomSheet : Intent
    data object HideCameraDialog : Intent
    data class DeleteImage(val imageToDelete: ImageHandlerState) : Intent
    data object Back : Intent
    data object UploadDriverRecord : Intent
  }

  sealed interface SideEffect {
    data object ShowError : SideEffect
    data object CameraDialog : SideEffect
    /**
     * Within SideEffect's scope, an unqualified Nothing resolves to this object rather than
     * Kotlin's Nothing type.
     */
    data object Nothing : SideEffect
  }

  /**
   * Defaults describe the state before anything loads: isLoading starts true, there are no images,
   * photoControlId is 0 and the back camera is selected.
   */
  data class UiState(
    val images: List<ImageHandlerState> = emptyList(),
    val photoControlName: String = "",
    val photoControlId: Int = 0,
    val editBottomSheetShown: Boolean = false,
    val imageToEdit: ImageHandlerState? = null,
    val isLoading: Boolean = true,
    val canPop: Boolean = true,
    val isNexButtonEnabled: Boolean = false,
    val errorMessage: String? = null,
    val selectedObjectName: String = "",
    val selectedCameraType: CameraType = CameraType.DEFAULT_BACK,
  )
}
