/*
 * Drives a photo control screen: it loads the list of objects to photograph, lets the user
 * capture, replace or delete one image per object, then uploads the pending images and submits a
 * record of the resulting links. All screen state lives in uiStateFlow and is replaced through
 * copy, while one-shot events go out through sideEffect. Every image edit matches an entry in the
 * current images list by its name, so GetPhotoControl must fill that list before captures or
 * uploads have any effect. The records list keeps upload links across repeated upload attempts,
 * and a record is only created once every image reports a successful upload.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.photo_control.data.remote.request.PhotoControlRecordRequest
import com.zenvinia.mytaxidriver.photo_control.data.remote.request.RecordObject
import com.zenvinia.mytaxidriver.photo_control.domain.mapper.toPhotoControlImageHandler
import com.zenvinia.mytaxidriver.photo_control.domain.model.ImageHandlerState
import com.zenvinia.mytaxidriver.photo_control.domain.model.UploadStatus
import com.zenvinia.mytaxidriver.photo_control.domain.model.hasNotUploaded
import com.zenvinia.mytaxidriver.photo_control.domain.model.isUploadSuccess
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.CacheImageDeletionUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.CreatePhotoControlRecordUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.GetPhotoControlUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.ImageRotatorUseCase
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlFileUploadUseCase
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlContract
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlContract.Intent as PhotoControlIntent
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlContract.SideEffect as PhotoControlSideEffect
import com.zenvinia.mytaxidriver.photo_control.presentation.navigation.PhotoControlNavigation
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.PhotoControlViewModel
import com.zenvinia.mytaxidriver.photo_control.utils.isRotationNeeded
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PhotoControlViewModelImpl @Inject constructor(
    private val photoControlNavigation: PhotoControlNavigation,
    private val imageRotatorUseCase: ImageRotatorUseCase,
    private val cacheImageDeletionUseCase: CacheImageDeletionUseCase,
    private val getPhotoControlUseCase: GetPhotoControlUseCase,
    private val fileUploadUseCase: PhotoControlFileUploadUseCase,
    private val createPhotoControlRecordUseCase: CreatePhotoControlRecordUseCase,
) : ViewModel(), PhotoControlViewModel {

    /**
     * Every update reads the current value and writes back a copy, so each field not named in a
     * copy call keeps its previous value.
     */
    override val uiStateFlow = MutableStateFlow(PhotoControlContract.UiState())
    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is dropped
     * rather than delivered later.
     */
    override val sideEffect = MutableSharedFlow<PhotoControlSideEffect>()
    /**
     * Lives as long as the view model, so links from earlier successful uploads are still sent
     * when a later attempt finishes the remaining images.
     */
    private val records = mutableListOf<RecordObject>()

    override fun onEventDispatch(intent: PhotoControlIntent) {
        when (intent) {
            is PhotoControlIntent.Init -> {
                // Only canPop is stored here; the Back branch reads it to pick which navigation
                // call to make.
                uiStateFlow.value = uiStateFlow.value.copy(canPop = intent.canPop)
            }

            PhotoControlIntent.Back -> {
                viewModelScope.launch {
                    if (uiStateFlow.value.canPop) {
                        photoControlNavigation.back()
                    } else {
                        photoControlNavigation.pop()
                    }
                }
            }

            is PhotoControlIntent.GetPhotoControl -> {
                getPhotoControlData(intent.photoControlId)
            }

            PhotoControlIntent.HideEditBottomSheet -> {
                hideBottomSheet()
            }

            is PhotoControlIntent.ShowEditBottomSheet -> {
                uiStateFlow.value = uiStateFlow.value.copy(
                    editBottomSheetShown = true,
                    imageToEdit = intent.imageToEdit,
                )
            }

            is PhotoControlIntent.ShowCameraDialog -> {
                showCameraDialog(intent.type, intent.objectName)
            }

            PhotoControlIntent.HideCameraDialog -> {
                viewModelScope.launch {
                    // Leaves uiState untouched and only emits the Nothing effect.
                    sideEffect.emit(PhotoControlSideEffect.Nothing)
                }
            }

            is PhotoControlIntent.OnImageCaptured -> {
                // Marked as loading before the coroutine starts, so the indicator shows while
                // rotation runs on IO.
                handleImageLoading(true, intent.objectName)
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // Rotation runs on IO and only for camera types that need it; no result is
                        // read back, so the same File object is passed on below.
                        if (intent.cameraType.isRotationNeeded()) imageRotatorUseCase.invoke(
                            intent.imageFile,
                        )
                    }
                    // If the object already holds a File with the same path, the list is
                    // unchanged, no state is written and isNexButtonEnabled is not recomputed.
                    deleteOrSetImageToUi(intent.objectName, intent.imageFile)
                    // The default status NOT_UPLOADED_YET is written along with the loading flag,
                    // so a freshly captured image is queued for upload again even if an earlier
                    // file for that object had uploaded.
                    handleImageLoading(false, intent.objectName)
                }
            }

            is PhotoControlIntent.ChangeImage -> {
                // Reusing the image's own camera type and name makes the next capture land on the
                // same object.
                showCameraDialog(
                    type = intent.imageToChange.cameraType,
                    objectName = intent.imageToChange.name,
                )
                hideBottomSheet()
            }

            is PhotoControlIntent.DeleteImage -> {
                // Clearing the file first makes isNexButtonEnabled false, because not every image
                // has a file any more.
                deleteOrSetImageToUi(intent.imageToDelete.name, null)
                cacheImageDeletionUseCase.invoke(intent.imageToDelete.imageFile)
                hideBottomSheet()
            }


            // Each dispatch starts a new upload pass over the images that are pending at that
            // moment.
            PhotoControlIntent.UploadDriverRecord -> {
                handleDriverRecordUpload()
            }
        }
    }

    private fun handleDriverRecordUpload() {
        // Cleared before uploading starts. deleteOrSetImageToUi sets it again by recomputing it
        // from the image files, and it is recomputed the same way when an upload or the record
        // creation fails.
        uiStateFlow.value = uiStateFlow.value.copy(isNexButtonEnabled = false)
        // The first callback runs once per successful file upload; the second runs only if, after
        // the whole pass, every image in the state is UPLOAD_SUCCESS.
        handlePhotoUpload(
            onPhotoUploadFinished = { recordObject ->
                // A newer upload of an object replaces its older link.
                records.removeAll { it.name == recordObject.name }
                records += recordObject
            },
            onAllPhotosUploaded = {
                enableLoading()
                val request = PhotoControlRecordRequest(
                    recordObjects = records,
                    photoControlTypeId = uiStateFlow.value.photoControlId,
                )
                viewModelScope.launch {
                    // The request holds the records list itself, built from every successful
                    // upload so far.
                    createPhotoControlRecordUseCase.invoke(request).state(
                        onLoading = { },
                        onSuccess = {
                            disableLoading()
                            onEventDispatch(PhotoControlIntent.Back)
                        },
                        onFailure = {
                            disableLoading()
                            enableNextButton()
                        },
                        onMessage = {
                            uiStateFlow.value = uiStateFlow.value.copy(
                                errorMessage = it
                            )
                            sideEffect.emit(PhotoControlSideEffect.ShowError)
                            disableLoading()
                            enableNextButton()
                        }
                    )
                }
            },
        )
    }

    private fun handlePhotoUpload(
        onPhotoUploadFinished: (
            RecordObject,
        ) -> Unit,
        onAllPhotosUploaded: () -> Unit,
    ) {
        // The snapshot is taken before failed statuses are reset, so which images are chosen
        // depends on how hasNotUploaded treats each status as it stood before the reset.
        val unUploadedImages = uiStateFlow.value.images.filter {
            it.uploadStatus.hasNotUploaded()
        }
        handleUnUploadedImagesStatus()
        viewModelScope.launch {
            // Images are handled in list order, each with its own state call inside this single
            // coroutine.
            unUploadedImages.forEach { image ->
                handleImageLoading(true, image.name)
                // Throws if a pending image has no file; isNexButtonEnabled is only true when
                // every image has a file.
                val file = image.imageFile!!
                fileUploadUseCase.invoke(file, image.cameraType.cameraType).state(
                    onLoading = { },
                    onSuccess = { data ->
                        handleImageLoading(false, image.name, UploadStatus.UPLOAD_SUCCESS)
                        with(data) {
                            // The link from the upload result is paired with the object name and
                            // passed to onPhotoUploadFinished.
                            onPhotoUploadFinished(RecordObject(image.name, link))
                        }
                    },
                    onFailure = {
                        handleImageLoading(false, image.name, UploadStatus.UPLOAD_ERROR)
                    },
                    onMessage = {
                        handleImageLoading(false, image.name, UploadStatus.UPLOAD_ERROR)
                        uiStateFlow.value = uiStateFlow.value.copy(
                            errorMessage = it,
                        )
                        sideEffect.emit(PhotoControlSideEffect.ShowError)
                    },
                )
            }
            // The check reads the current state, not the snapshot, so images that succeeded in an
            // earlier pass also count. Example: A and C succeed and B fails, so the button is
            // recomputed; on the next pass B succeeds, all three pass and records still holds the
            // links for A and C.
            if (uiStateFlow.value.images.all { it.uploadStatus.isUploadSuccess() }) {
                onAllPhotosUploaded()
            } else {
                // The button is recomputed from the image files rather than simply turned on.
                enableNextButton()
            }
        }
    }

    // Marks failed uploads as not uploaded yet so they show as pending again.
    private fun handleUnUploadedImagesStatus() {
        val images = uiStateFlow.value.images

        // Only UPLOAD_ERROR is rewritten; loading, successful and pending entries keep their
        // status.
        val editedImages = images.map {
            when (it.uploadStatus) {
                UploadStatus.UPLOAD_ERROR -> {
                    it.copy(
                        uploadStatus = UploadStatus.NOT_UPLOADED_YET,
                    )
                }

                else -> it
            }
        }

        if (editedImages != uiStateFlow.value.images) {
            uiStateFlow.value = uiStateFlow.value.copy(
                images = editedImages,
            )
        }
    }

    /**
     * A successful load replaces the whole images list, discarding any files captured before, and
     * clears isLoading.
     */
    private fun getPhotoControlData(photoControlId: Int) {
        viewModelScope.launch {
            getPhotoControlUseCase.invoke(photoControlId).state(
                onLoading = { },
                onSuccess = { data ->
                    uiStateFlow.value = uiStateFlow.value.let {
                        it.copy(
                            images = data.objects.map { it.toPhotoControlImageHandler() },
                            photoControlName = data.name,
                            photoControlId = data.id,
                            isLoading = false,
                        )
                    }
                },
                onFailure = { disableLoading() },
                onMessage = { disableLoading() },
            )
        }
    }


    /**
     * Passing null clears the object's file. Next is recomputed only when the list actually
     * changes, and is true only if every image then has a file.
     */
    private fun deleteOrSetImageToUi(objectName: String, imageFile: File?) {
        val images = uiStateFlow.value.images

        val editedImages = images.map {
            when {
                // File equality compares paths, so setting a file with the same path counts as no
                // change.
                it.name == objectName && it.imageFile != imageFile -> {
                    it.copy(
                        imageFile = imageFile,
                    )
                }

                else -> it
            }
        }

        if (editedImages != uiStateFlow.value.images) {
            uiStateFlow.value = uiStateFlow.value.copy(
                images = editedImages,
                isNexButtonEnabled = editedImages.all { image -> image.imageFile != null },
            )
        }
    }

    /**
     * The selection is written before CameraDialog is emitted, so a collector reacting to the
     * effect can already read it from the state.
     */
    private fun showCameraDialog(type: CameraType, objectName: String) {

        uiStateFlow.value = uiStateFlow.value.copy(
            selectedObjectName = objectName,
            selectedCameraType = type,
        )

        viewModelScope.launch {
            sideEffect.emit(PhotoControlSideEffect.CameraDialog)
        }
    }

    /**
     * An entry changes only when its loading flag flips, and uploadStatus is written only together
     * with that flip. Example: calling this with false and UPLOAD_SUCCESS on an image that is not
     * loading leaves its status as it was.
     */
    private fun handleImageLoading(
        isLoading: Boolean,
        objectName: String,
        uploadStatus: UploadStatus = UploadStatus.NOT_UPLOADED_YET,
    ) {
        val images = uiStateFlow.value.images

        val editedImages = images.map {
            when {
                // Matches by name, so every entry sharing objectName is updated.
                it.name == objectName && it.isLoading != isLoading -> {
                    it.copy(
                        isLoading = isLoading,
                        uploadStatus = uploadStatus,
                    )
                }

                else -> it
            }
        }

        if (editedImages != uiStateFlow.value.images) {
            uiStateFlow.value = uiStateFlow.value.copy(
                images = editedImages,
            )
        }
    }

    private fun hideBottomSheet() {
        uiStateFlow.value = uiStateFlow.value.copy(
            editBottomSheetShown = false, imageToEdit = null
        )
    }

    private fun enableLoading() {
        uiStateFlow.value = uiStateFlow.value.copy(
            isLoading = true
        )
    }

    private fun disableLoading() {
        uiStateFlow.value = uiStateFlow.value.copy(
            isLoading = false
        )
    }

    /**
     * Despite the name, this sets the flag to false when any image lacks a file; for example,
     * after one image is deleted the button stays off.
     */
    private fun enableNextButton() {
        uiStateFlow.value = uiStateFlow.value.copy(
            isNexButtonEnabled = uiStateFlow.value.images.all { it.imageFile != null },
        )
    }
}
