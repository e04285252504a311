package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.DeletePhotoUseCase
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.UploadPhotoUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.DocsPhotoControlContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.DocsPhotoControlViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * ViewModel for the document photo step. Each of the seven photo slots (selfie, passport front and
 * back, driving licence front and back, tech passport front and back) has its own state flow, and
 * every intent touches exactly one of them. Upload and delete follow one pattern: mark the slot as
 * loading, start the use case flow, then map each ResultData emission onto that slot's state.
 */
class DocsPhotoControlViewModelImpl @Inject constructor(
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val deletePhotoUseCase: DeletePhotoUseCase,
) : ViewModel(), DocsPhotoControlViewModel {

    /**
     * Every slot starts with isEmpty = true. ClearState writes exactly this value back, so a
     * cleared slot equals a fresh one.
     */
    override val selfieState: MutableStateFlow<DocsPhotoControlContract.SelfieState> =
        MutableStateFlow(DocsPhotoControlContract.SelfieState(isEmpty = true))
    override val passportFrontState: MutableStateFlow<DocsPhotoControlContract.PassportFrontState> =
        MutableStateFlow(DocsPhotoControlContract.PassportFrontState(isEmpty = true))
    override val passportBackState: MutableStateFlow<DocsPhotoControlContract.PassportBackState> =
        MutableStateFlow(DocsPhotoControlContract.PassportBackState(isEmpty = true))
    override val drivingLicenceFrontState: MutableStateFlow<DocsPhotoControlContract.DrivingLicenceFrontState> =
        MutableStateFlow(DocsPhotoControlContract.DrivingLicenceFrontState(isEmpty = true))
    override val drivingLicenceBackState: MutableStateFlow<DocsPhotoControlContract.DrivingLicenceBackState> =
        MutableStateFlow(DocsPhotoControlContract.DrivingLicenceBackState(isEmpty = true))
    override val techPassportFrontState: MutableStateFlow<DocsPhotoControlContract.TechPassportFrontState> =
        MutableStateFlow(DocsPhotoControlContract.TechPassportFrontState(isEmpty = true))
    override val techPassportBackState: MutableStateFlow<DocsPhotoControlContract.TechPassportBackState> =
        MutableStateFlow(DocsPhotoControlContract.TechPassportBackState(isEmpty = true))

    /**
     * Returns at once. The network work runs in flows collected in viewModelScope, so they are
     * cancelled when the ViewModel is cleared. Nothing cancels an earlier flow for the same slot.
     * Two quick intents on one slot both keep collecting, and whichever emits last decides the
     * slot's state.
     */
    override fun onEventDispatch(intent: DocsPhotoControlContract.Intent) {
        when (intent) {
            is DocsPhotoControlContract.Intent.ClearState -> {
                // Only the runtime type of intent.state picks the slot. The fields of the passed
                // instance are ignored, and the slot is replaced by a new empty state.
                when (intent.state) {
                    is DocsPhotoControlContract.PassportFrontState -> passportFrontState.value =
                        DocsPhotoControlContract.PassportFrontState(isEmpty = true)

                    is DocsPhotoControlContract.PassportBackState -> passportBackState.value =
                        DocsPhotoControlContract.PassportBackState(isEmpty = true)

                    is DocsPhotoControlContract.DrivingLicenceFrontState -> drivingLicenceFrontState.value =
                        DocsPhotoControlContract.DrivingLicenceFrontState(isEmpty = true)

                    is DocsPhotoControlContract.TechPassportFrontState -> techPassportFrontState.value =
                        DocsPhotoControlContract.TechPassportFrontState(isEmpty = true)

                    is DocsPhotoControlContract.TechPassportBackState -> techPassportBackState.value =
                        DocsPhotoControlContract.TechPassportBackState(isEmpty = true)

                    is DocsPhotoControlContract.DrivingLicenceBackState -> drivingLicenceBackState.value =
                        DocsPhotoControlContract.DrivingLicenceBackState(isEmpty = true)

                    is DocsPhotoControlContract.SelfieState -> selfieState.value =
                        DocsPhotoControlContract.SelfieState(isEmpty = true)
                }
            }

            is DocsPhotoControlContract.Intent.UploadSelfie -> {
                // Set before the use case is called, so the slot shows loading even if the flow
                // emits nothing until the request ends. This replaces the whole state, so the
                // previous file, response and error are gone as soon as a new upload starts.
                selfieState.value = DocsPhotoControlContract.SelfieState(isLoading = true)
                uploadPhotoUseCase(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            // A new state rather than a copy, so an error from an earlier emission
                            // does not survive into loading.
                            selfieState.value = DocsPhotoControlContract.SelfieState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            // copy keeps every other field. isLoading is not changed here, so
                            // after a Loading emission it stays as Loading set it, with the error
                            // fields added on top.
                            selfieState.value = selfieState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> viewModelScope.launch {
                            // Built from scratch: only the upload response and the file are set,
                            // and every other field, errors included, takes its default. The file
                            // is the one carried by the intent, not anything from the response.
                            selfieState.value = DocsPhotoControlContract.SelfieState(
                                uploadResponse = data.t,
                                file = intent.file,
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadPassportFront -> {
                // Same sequence as the selfie upload, applied to the passport front slot.
                passportFrontState.value = DocsPhotoControlContract.PassportFrontState(isLoading = true)
                uploadPhotoUseCase(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            passportFrontState.value = DocsPhotoControlContract.PassportFrontState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            passportFrontState.value = passportFrontState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> viewModelScope.launch {
                            passportFrontState.value = DocsPhotoControlContract.PassportFrontState(
                                uploadResponse = data.t,
                                file = intent.file,
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadPassportBack -> {
                // Same sequence as the selfie upload, applied to the passport back slot.
                passportBackState.value = DocsPhotoControlContract.PassportBackState(isLoading = true)
                uploadPhotoUseCase(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            passportBackState.value = DocsPhotoControlContract.PassportBackState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            passportBackState.value = passportBackState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            passportBackState.value = DocsPhotoControlContract.PassportBackState(
                                uploadResponse = data.t,
                                file = intent.file,
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadDrivingLicenceFront -> {
                // Same sequence as the selfie upload, applied to the driving licence front slot.
                drivingLicenceFrontState.value =
                    DocsPhotoControlContract.DrivingLicenceFrontState(isLoading = true)
                uploadPhotoUseCase(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            drivingLicenceFrontState.value =
                                DocsPhotoControlContract.DrivingLicenceFrontState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            drivingLicenceFrontState.value = drivingLicenceFrontState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            drivingLicenceFrontState.value =
                                DocsPhotoControlContract.DrivingLicenceFrontState(
                                    uploadResponse = data.t,
                                    file = intent.file,
                                )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadDrivingLicenceBack -> {
                // Same sequence as the selfie upload, applied to the driving licence back slot.
                drivingLicenceBackState.value =
                    DocsPhotoControlContract.DrivingLicenceBackState(isLoading = true)
                uploadPhotoUseCase(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            drivingLicenceBackState.value =
                                DocsPhotoControlContract.DrivingLicenceBackState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            drivingLicenceBackState.value = drivingLicenceBackState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            drivingLicenceBackState.value =
                                DocsPhotoControlContract.DrivingLicenceBackState(
                                    uploadResponse = data.t,
                                    file = intent.file,
                                )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadTechPassportFront -> {
                // Same sequence as the selfie upload, applied to the tech passport front slot.
                techPassportFrontState.value =
                    DocsPhotoControlContract.TechPassportFrontState(isLoading = true)
                uploadPhotoUseCase(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            techPassportFrontState.value =
                                DocsPhotoControlContract.TechPassportFrontState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            techPassportFrontState.value = techPassportFrontState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            techPassportFrontState.value =
                                DocsPhotoControlContract.TechPassportFrontState(
                                    uploadResponse = data.t,
                                    file = intent.file,
                                )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadTechPassportBack -> {
                // Same sequence as the selfie upload, applied to the tech passport back slot.
                techPassportBackState.value =
                    DocsPhotoControlContract.TechPassportBackState(isLoading = true)
                uploadPhotoUseCase(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            techPassportBackState.value =
                                DocsPhotoControlContract.TechPassportBackState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            techPassportBackState.value = techPassportBackState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            techPassportBackState.value =
                                DocsPhotoControlContract.TechPassportBackState(
                                    uploadResponse = data.t,
                                    file = intent.file,
                                )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeleteDrivingLicenceBack -> {
                // Delete reuses the upload pattern on the same state flow. While it runs, the slot
                // loses its file and uploadResponse, so the UI stops showing the photo before the
                // server answers.
                drivingLicenceBackState.value =
                    DocsPhotoControlContract.DrivingLicenceBackState(isLoading = true)
                // Sends the fileName carried by the intent instead of a file. registeredId and
                // photoType also come from the intent, so the caller must pass the name of the
                // photo being removed.
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    fileName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            drivingLicenceBackState.value =
                                DocsPhotoControlContract.DrivingLicenceBackState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            // On failure the slot keeps what the Loading write left: no file and
                            // no uploadResponse. The old photo does not come back, even though it
                            // was not deleted.
                            drivingLicenceBackState.value = drivingLicenceBackState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            // After a delete, the slot holds only the delete response. isEmpty is
                            // left at its default rather than set to true as in the initial and
                            // cleared states, so code that checks isEmpty may see this differently
                            // from a cleared slot.
                            drivingLicenceBackState.value =
                                DocsPhotoControlContract.DrivingLicenceBackState(
                                    responseBody = data.t
                                )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeleteDrivingLicenceFront -> {
                // Delete for the driving licence front slot: same steps as the driving licence
                // back delete.
                drivingLicenceFrontState.value =
                    DocsPhotoControlContract.DrivingLicenceFrontState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    fileName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            drivingLicenceFrontState.value =
                                DocsPhotoControlContract.DrivingLicenceFrontState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            drivingLicenceFrontState.value = drivingLicenceFrontState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            drivingLicenceFrontState.value =
                                DocsPhotoControlContract.DrivingLicenceFrontState(
                                    responseBody = data.t
                                )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeletePassportBack -> {
                // Delete for the passport back slot: same steps as the driving licence back
                // delete.
                passportBackState.value = DocsPhotoControlContract.PassportBackState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    fileName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            passportBackState.value = DocsPhotoControlContract.PassportBackState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            passportBackState.value = passportBackState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            passportBackState.value = DocsPhotoControlContract.PassportBackState(
                                responseBody = data.t
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeletePassportFront -> {
                // Delete for the passport front slot: same steps as the driving licence back
                // delete.
                passportFrontState.value =
                    DocsPhotoControlContract.PassportFrontState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    fileName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            passportFrontState.value =
                                DocsPhotoControlContract.PassportFrontState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            passportFrontState.value = passportFrontState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            passportFrontState.value =
                                DocsPhotoControlContract.PassportFrontState(
                                    responseBody = data.t
                                )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeleteTechPassportBack -> {
                // Delete for the tech passport back slot: same steps as the driving licence back
                // delete.
                techPassportBackState.value = DocsPhotoControlContract.TechPassportBackState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    fileName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            techPassportBackState.value = DocsPhotoControlContract.TechPassportBackState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            techPassportBackState.value = techPassportBackState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            techPassportBackState.value = DocsPhotoControlContract.TechPassportBackState(
                                responseBody = data.t
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeleteTechPassportFront -> {
                // Delete for the tech passport front slot: same steps as the driving licence back
                // delete.
                techPassportFrontState.value =
                    DocsPhotoControlContract.TechPassportFrontState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    fileName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            techPassportFrontState.value =
                                DocsPhotoControlContract.TechPassportFrontState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            techPassportFrontState.value = techPassportFrontState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            techPassportFrontState.value =
                                DocsPhotoControlContract.TechPassportFrontState(
                                    responseBody = data.t
                                )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeleteSelfie ->{
                // Delete for the selfie slot. It shares selfieState with the selfie upload, so an
                // upload and a delete running at the same time overwrite each other's states.
                selfieState.value = DocsPhotoControlContract.SelfieState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    fileName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            selfieState.value =
                                DocsPhotoControlContract.SelfieState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            selfieState.value = selfieState.value.copy(
                                errorMessageType = data.errorMessageType,
                                errorId = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            // As with the other deletes, only responseBody is set. A later upload
                            // to this slot starts again from a loading state.
                            selfieState.value =
                                DocsPhotoControlContract.SelfieState(
                                    responseBody = data.t
                                )
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
