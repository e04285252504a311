/*
 * Tracks the upload and deletion of seven document photos during online registration, holding one
 * MutableStateFlow per photo slot for the screen to observe. Each intent passed to onEventDispatch
 * picks a slot and sets it to a loading state. It then calls the upload or delete use case and
 * collects the returned ResultData flow in viewModelScope. Loading emissions keep the slot
 * loading, Message emissions add an error type and a string resource id to the current state, and
 * Success emissions replace the state with the server response. ClearState puts a slot back to its
 * starting value, and no branch touches any slot other than its own.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.DeletePhotoUseCase
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.UploadPhotoUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.DocsPhotoControlContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.DocsPhotoControlViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel with both use cases injected through the constructor. Each use case
 * is invoked as a function that returns a flow of ResultData, and both are called only from
 * onEventDispatch.
 */
@HiltViewModel
class DocsPhotoControlViewModelImpl @Inject constructor(
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val deletePhotoUseCase: DeletePhotoUseCase,
) : ViewModel(), DocsPhotoControlViewModel {

    /**
     * Every slot starts with initialState = true and no other argument. ClearState rebuilds
     * exactly this value, so a cleared slot looks the same as a fresh one.
     */
    override val selfieState: MutableStateFlow<DocsPhotoControlContract.SelfieState> =
        MutableStateFlow(DocsPhotoControlContract.SelfieState(initialState = true))
    /**
     * The front and back sides of the passport are separate flows, so each side loads, fails and
     * succeeds on its own.
     */
    override val passportFrontState: MutableStateFlow<DocsPhotoControlContract.PassportFrontState> =
        MutableStateFlow(DocsPhotoControlContract.PassportFrontState(initialState = true))
    override val passportBackState: MutableStateFlow<DocsPhotoControlContract.PassportBackState> =
        MutableStateFlow(DocsPhotoControlContract.PassportBackState(initialState = true))
    /**
     * The driving licence and tech passport follow the same split: one flow per side, each written
     * only by its own upload, delete and clear branches.
     */
    override val drivingLicenceFrontState: MutableStateFlow<DocsPhotoControlContract.DrivingLicenceFrontState> =
        MutableStateFlow(DocsPhotoControlContract.DrivingLicenceFrontState(initialState = true))
    override val drivingLicenceBackState: MutableStateFlow<DocsPhotoControlContract.DrivingLicenceBackState> =
        MutableStateFlow(DocsPhotoControlContract.DrivingLicenceBackState(initialState = true))
    override val techPassportFrontState: MutableStateFlow<DocsPhotoControlContract.TechPassportFrontState> =
        MutableStateFlow(DocsPhotoControlContract.TechPassportFrontState(initialState = true))
    override val techPassportBackState: MutableStateFlow<DocsPhotoControlContract.TechPassportBackState> =
        MutableStateFlow(DocsPhotoControlContract.TechPassportBackState(initialState = true))

    /**
     * This is the single entry point for screen events, and it dispatches on the intent's subtype.
     * Each branch returns as soon as it has launched its collection, so results arrive later
     * through the slot's flow rather than as a return value. Calling it again for a slot whose
     * request is still running starts a second collection. Both collections then write to that
     * slot's flow in whatever order their emissions arrive.
     */
    override fun onEventDispatch(intent: DocsPhotoControlContract.Intent) {
        when (intent) {
            is DocsPhotoControlContract.Intent.ClearState -> {
                // The slot to reset is chosen only by the runtime type of intent.state, not by its
                // contents. For example, passing a PassportBackState that carries an error sets
                // passportBackState back to initialState = true and discards the passed value's
                // fields. A request still being collected for that slot can overwrite the reset
                // with its next emission.
                when (intent.state) {
                    is DocsPhotoControlContract.PassportFrontState -> passportFrontState.value =
                        DocsPhotoControlContract.PassportFrontState(initialState = true)

                    is DocsPhotoControlContract.PassportBackState -> passportBackState.value =
                        DocsPhotoControlContract.PassportBackState(initialState = true)

                    is DocsPhotoControlContract.DrivingLicenceFrontState -> drivingLicenceFrontState.value =
                        DocsPhotoControlContract.DrivingLicenceFrontState(initialState = true)

                    is DocsPhotoControlContract.TechPassportFrontState -> techPassportFrontState.value =
                        DocsPhotoControlContract.TechPassportFrontState(initialState = true)

                    is DocsPhotoControlContract.TechPassportBackState -> techPassportBackState.value =
                        DocsPhotoControlContract.TechPassportBackState(initialState = true)

                    is DocsPhotoControlContract.DrivingLicenceBackState -> drivingLicenceBackState.value =
                        DocsPhotoControlContract.DrivingLicenceBackState(initialState = true)

                    is DocsPhotoControlContract.SelfieState -> selfieState.value =
                        DocsPhotoControlContract.SelfieState(initialState = true)
                }
            }

            is DocsPhotoControlContract.Intent.UploadSelfie -> {
                // This state is set before the use case is called, so the screen shows loading
                // straight away, even if the flow's first emission is not Loading.
                selfieState.value = DocsPhotoControlContract.SelfieState(isLoading = true)
                // The file, photo type and registration id are forwarded from the intent
                // unchecked; the branch only decides which slot receives the results. Nothing runs
                // until launchIn starts collecting in viewModelScope, which also ties the
                // collection to this ViewModel's lifetime. ResultData variants other than Loading,
                // Message and Success fall into the empty else and leave the slot unchanged.
                uploadPhotoUseCase(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            // A fresh state is built here rather than copied, so any error or
                            // earlier response in the slot is dropped each time the flow reports
                            // loading.
                            selfieState.value = DocsPhotoControlContract.SelfieState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            // Because copy keeps every field of the current state and sets only
                            // the error type and resource id, an earlier isLoading = true stays in
                            // place next to the error. Trace: the intent leads to
                            // SelfieState(isLoading = true); a Message then gives that same state
                            // plus errorMessage and messageRes.
                            selfieState.value = selfieState.value.copy(
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> viewModelScope.launch {
                            // For the selfie upload, the Success assignment is wrapped in its own
                            // coroutine launched on viewModelScope. The state it writes pairs the
                            // server response with the File from the intent, and every field not
                            // passed takes its constructor default.
                            selfieState.value = DocsPhotoControlContract.SelfieState(
                                successResponse = data.t,
                                photoFile = intent.file,
                            )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadPassportFront -> {
                // This is the passport front upload, which runs the same sequence as the selfie
                // upload on passportFrontState; the photo type sent comes from the intent, not
                // from this branch.
                passportFrontState.value = DocsPhotoControlContract.PassportFrontState(isLoading = true)
                uploadPhotoUseCase(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            // Each Loading emission replaces the slot with a bare loading state,
                            // dropping any error that an earlier Message added.
                            passportFrontState.value = DocsPhotoControlContract.PassportFrontState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            // Fields other than the error type and resource id are kept as they
                            // are, including the loading flag set when the intent arrived.
                            passportFrontState.value = passportFrontState.value.copy(
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> viewModelScope.launch {
                            // As with the selfie upload, this Success assignment runs inside a
                            // separately launched coroutine, and photoFile keeps the File given in
                            // the intent.
                            passportFrontState.value = DocsPhotoControlContract.PassportFrontState(
                                successResponse = data.t,
                                photoFile = intent.file,
                            )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadPassportBack -> {
                // This is the passport back upload. From here on, each Success update is assigned
                // directly inside onEach without a separate launch.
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
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            // Building a new state instead of copying means error fields from an
                            // earlier Message are not carried over; every field not passed takes
                            // its constructor default.
                            passportBackState.value = DocsPhotoControlContract.PassportBackState(
                                successResponse = data.t,
                                photoFile = intent.file,
                            )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadDrivingLicenceFront -> {
                // This is the driving licence front upload, with the same loading, error and
                // success steps applied to drivingLicenceFrontState.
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
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            // On success, the slot holds the server response together with the
                            // local File from the intent.
                            drivingLicenceFrontState.value =
                                DocsPhotoControlContract.DrivingLicenceFrontState(
                                    successResponse = data.t,
                                    photoFile = intent.file,
                                )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadDrivingLicenceBack -> {
                // This is the driving licence back upload. Its slot is shared with
                // DeleteDrivingLicenceBack, so an upload and a delete running at the same time
                // both write to drivingLicenceBackState.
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
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            drivingLicenceBackState.value =
                                DocsPhotoControlContract.DrivingLicenceBackState(
                                    successResponse = data.t,
                                    photoFile = intent.file,
                                )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadTechPassportFront -> {
                // This is the tech passport front upload, with the same steps on
                // techPassportFrontState and results written only there.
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
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            // The success state replaces the slot entirely, so isLoading and the
                            // error fields go back to whatever the constructor defaults give.
                            techPassportFrontState.value =
                                DocsPhotoControlContract.TechPassportFrontState(
                                    successResponse = data.t,
                                    photoFile = intent.file,
                                )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.UploadTechPassportBack -> {
                // This is the tech passport back upload, the last of the upload branches, again
                // writing only to its own slot.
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
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            techPassportBackState.value =
                                DocsPhotoControlContract.TechPassportBackState(
                                    successResponse = data.t,
                                    photoFile = intent.file,
                                )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeleteDrivingLicenceBack -> {
                // The delete branches follow. They use the same loading, error and success
                // handling, but call the delete use case with the stored file name instead of a
                // File.
                drivingLicenceBackState.value =
                    DocsPhotoControlContract.DrivingLicenceBackState(isLoading = true)
                // intent.fileName is passed as photoName. The slot's current state is never read
                // here, so the name must come from the caller.
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            drivingLicenceBackState.value =
                                DocsPhotoControlContract.DrivingLicenceBackState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            drivingLicenceBackState.value = drivingLicenceBackState.value.copy(
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            // On success the slot holds only deletePhotoResponse. successResponse
                            // and photoFile are not passed, so the earlier upload's response and
                            // file no longer appear in this state.
                            drivingLicenceBackState.value =
                                DocsPhotoControlContract.DrivingLicenceBackState(
                                    deletePhotoResponse = data.t
                                )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeleteDrivingLicenceFront -> {
                // The driving licence front delete mirrors the back delete, writing loading, error
                // or delete response to drivingLicenceFrontState.
                drivingLicenceFrontState.value =
                    DocsPhotoControlContract.DrivingLicenceFrontState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            drivingLicenceFrontState.value =
                                DocsPhotoControlContract.DrivingLicenceFrontState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            // An error keeps the loading state set above and only adds the error
                            // type and message resource id.
                            drivingLicenceFrontState.value = drivingLicenceFrontState.value.copy(
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            drivingLicenceFrontState.value =
                                DocsPhotoControlContract.DrivingLicenceFrontState(
                                    deletePhotoResponse = data.t
                                )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeletePassportBack -> {
                // The passport back delete first sets passportBackState to loading, then collects
                // the delete result into the same slot.
                passportBackState.value = DocsPhotoControlContract.PassportBackState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            passportBackState.value = DocsPhotoControlContract.PassportBackState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            passportBackState.value = passportBackState.value.copy(
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            passportBackState.value = DocsPhotoControlContract.PassportBackState(
                                deletePhotoResponse = data.t
                            )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeletePassportFront -> {
                // The passport front delete follows the same pattern on passportFrontState, the
                // slot also used by the passport front upload and by ClearState.
                passportFrontState.value =
                    DocsPhotoControlContract.PassportFrontState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            passportFrontState.value =
                                DocsPhotoControlContract.PassportFrontState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            passportFrontState.value = passportFrontState.value.copy(
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            // After a successful delete, the passport front slot carries only the
                            // delete response, with no photoFile.
                            passportFrontState.value =
                                DocsPhotoControlContract.PassportFrontState(
                                    deletePhotoResponse = data.t
                                )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeleteTechPassportBack -> {
                // The tech passport back delete writes its progress and result to
                // techPassportBackState.
                techPassportBackState.value = DocsPhotoControlContract.TechPassportBackState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            techPassportBackState.value = DocsPhotoControlContract.TechPassportBackState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            techPassportBackState.value = techPassportBackState.value.copy(
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            techPassportBackState.value = DocsPhotoControlContract.TechPassportBackState(
                                deletePhotoResponse = data.t
                            )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeleteTechPassportFront -> {
                // The tech passport front delete writes its progress and result to
                // techPassportFrontState.
                techPassportFrontState.value =
                    DocsPhotoControlContract.TechPassportFrontState(isLoading = true)
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            techPassportFrontState.value =
                                DocsPhotoControlContract.TechPassportFrontState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            techPassportFrontState.value = techPassportFrontState.value.copy(
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            // Success replaces the whole state, so an earlier upload response and
                            // file in this slot are dropped.
                            techPassportFrontState.value =
                                DocsPhotoControlContract.TechPassportFrontState(
                                    deletePhotoResponse = data.t
                                )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is DocsPhotoControlContract.Intent.DeleteSelfie ->{
                // The selfie delete is the last branch. It shows loading on selfieState at once,
                // before the delete flow emits anything.
                selfieState.value = DocsPhotoControlContract.SelfieState(isLoading = true)
                // The registration id, file name and photo type all come from the intent, as in
                // the other delete branches.
                deletePhotoUseCase(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                ).onEach { data ->
                    when (data) {
                        is ResultData.Loading -> {
                            selfieState.value =
                                DocsPhotoControlContract.SelfieState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            selfieState.value = selfieState.value.copy(
                                errorMessage = data.errorMessageType,
                                messageRes = data.errorId
                            )
                        }

                        is ResultData.Success -> {
                            // This success state holds only the delete response, so the screen
                            // sees selfieState without successResponse or photoFile after the
                            // photo is removed.
                            selfieState.value =
                                DocsPhotoControlContract.SelfieState(
                                    deletePhotoResponse = data.t
                                )
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
