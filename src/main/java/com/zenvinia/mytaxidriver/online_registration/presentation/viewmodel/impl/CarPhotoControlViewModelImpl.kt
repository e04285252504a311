/*
 * Runs the car-photo and driver-photo-check steps of online registration. It keeps one state flow
 * for each car photo slot and one for the driver photo check, and each incoming intent updates
 * exactly one of those flows. Upload and delete intents set the target slot to a loading state at
 * once, then call the matching use case and collect its returned flow in viewModelScope, turning
 * each ResultData emission into a new slot state. Clear intents reset flows without calling any
 * use case. The slots share no state, and each dispatch starts its own independent collection, so
 * no call order between slots is required.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.DeletePhotoUseCase
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.DriverPhotoControlUseCase
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.UploadPhotoUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarPhotoControlContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CarPhotoControlViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt builds this view model through the injected constructor, and the three use cases are its
 * only dependencies. Every job it starts is launched in viewModelScope, so all running collections
 * are cancelled when the view model is cleared.
 */
@HiltViewModel
internal class CarPhotoControlViewModelImpl
/**
 * uploadPhotoUseCase serves all seven upload intents and deletePhotoUseCase serves all seven
 * delete intents. The slot that gets updated is decided by the intent type, not by the use case.
 */
@Inject constructor(
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val deletePhotoUseCase: DeletePhotoUseCase,
    private val driverPhotoControlUseCase: DriverPhotoControlUseCase,
) :
    ViewModel(), CarPhotoControlViewModel {

    // Front exterior slot. It starts with initialState = true, which is the same value ClearState
    // writes back, so a cleared slot is equal to a freshly created one.
    override val carFrontState = MutableStateFlow(
        CarPhotoControlContract.CarFrontStatePhotoControl(initialState = true))
    // Rear exterior slot. Only the ClearState, UploadCarBack and DeleteCarBack branches write to
    // it.
    override val carBackState = MutableStateFlow(
        CarPhotoControlContract.BackState(initialState = true))
    // Right-side slot. Only ClearState, UploadCarRight and DeleteCarRight write to it.
    override val carRightState = MutableStateFlow(
        CarPhotoControlContract.RightState(initialState = true))
    // Left-side slot. Only ClearState, UploadCarLeft and DeleteCarLeft write to it.
    override val carLeftState = MutableStateFlow(
        CarPhotoControlContract.LeftState(initialState = true))
    // Luggage slot. Only ClearState, UploadCarLuggage and DeleteCarLuggage write to it.
    override val carLuggageState = MutableStateFlow(
        CarPhotoControlContract.LuggageState(initialState = true))
    // Front seat slot. Only ClearState, UploadCarFrontSeat and DeleteCarFrontSeat write to it.
    override val carFrontSeatState = MutableStateFlow(
        CarPhotoControlContract.FrontSeatState(initialState = true))
    // Back seat slot. Only ClearState, UploadCarBackSeat and DeleteCarBackSeat write to it.
    override val carBackSeatState = MutableStateFlow(
        CarPhotoControlContract.BackSeatState(initialState = true))

    // Driver photo check result. Unlike the car slots, it starts with isLoading = false and no
    // initialState flag. Both ClearState and ClearAllState reset it with the no-argument
    // constructor, whose defaults come from the contract.
    override val driverPhotoControlState =
        MutableStateFlow(CarPhotoControlContract.DriverPhotoControlUiState(isLoading = false))


    // Single entry point for the screen. Each branch writes only to its own flow and returns at
    // once, while upload, delete and driver-check work continues in a coroutine launched on
    // viewModelScope. Dispatching again for the same slot before the earlier job ends leaves both
    // collections running, and whichever emits last sets the slot's value.
    override fun onEventDispatch(intent: CarPhotoControlContract.Intent) {
        when (intent) {
            is CarPhotoControlContract.Intent.ClearState -> {
                // Picks the flow by the runtime type of the state object the caller passes, not by
                // its contents. For example, passing any LeftState, loaded or not, resets
                // carLeftState; the passed instance itself is discarded.
                when (intent.state) {
                    is CarPhotoControlContract.CarFrontStatePhotoControl -> {
                        // Writing a fresh object also drops any photoFile, server response or
                        // error the front slot held.
                        carFrontState.value = CarPhotoControlContract.CarFrontStatePhotoControl(initialState = true)
                    }

                    is CarPhotoControlContract.BackState -> {
                        carBackState.value = CarPhotoControlContract.BackState(initialState = true)
                    }

                    is CarPhotoControlContract.RightState -> {
                        carRightState.value = CarPhotoControlContract.RightState(initialState = true)
                    }

                    is CarPhotoControlContract.LeftState -> {
                        carLeftState.value = CarPhotoControlContract.LeftState(initialState = true)
                    }

                    is CarPhotoControlContract.LuggageState -> {
                        carLuggageState.value = CarPhotoControlContract.LuggageState(initialState = true)
                    }

                    is CarPhotoControlContract.FrontSeatState -> {
                        carFrontSeatState.value = CarPhotoControlContract.FrontSeatState(initialState = true)
                    }

                    is CarPhotoControlContract.BackSeatState -> {
                        carBackSeatState.value = CarPhotoControlContract.BackSeatState(initialState = true)
                    }

                    is CarPhotoControlContract.DriverPhotoControlUiState -> {
                        // Resets with the contract's defaults rather than the explicit isLoading =
                        // false used at creation. The two values are equal only if that default is
                        // false.
                        driverPhotoControlState.value = CarPhotoControlContract.DriverPhotoControlUiState()
                    }
                }
            }

            is CarPhotoControlContract.Intent.ClearAllState -> {
                // Resets only the driver check flow. The seven car photo flows keep whatever
                // upload or delete results they currently hold.
                driverPhotoControlState.value = CarPhotoControlContract.DriverPhotoControlUiState()
            }

            is CarPhotoControlContract.Intent.DriverPhotoControl -> {
                // Set before the use case is called so the UI sees loading at once, even before
                // the returned flow emits anything. A new object replaces the old one rather than
                // a copy, so any earlier success or error is dropped here too.
                driverPhotoControlState.value =
                    CarPhotoControlContract.DriverPhotoControlUiState(isLoading = true)
                // The registration id and request body are passed through unchanged. Each emission
                // of the returned flow is handled in onEach, and launchIn below starts the
                // collection in viewModelScope.
                driverPhotoControlUseCase.invoke(
                    registeredId = intent.registeredId,
                    driverPhotoControlRequest = intent.driverPhotoControlRequest
                )
                    .onEach {
                        // Loading and Success build fresh states, while Message keeps the current
                        // state and adds the error. Example: after Loading the value is
                        // DriverPhotoControlUiState(isLoading = true), and a following Message
                        // yields a copy that still has isLoading = true, now with errorMessage and
                        // messageRes set.
                        when (it) {
                            is ResultData.Loading -> {
                                driverPhotoControlState.value = CarPhotoControlContract.DriverPhotoControlUiState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Replaces the whole state, so isLoading falls back to its default
                                // and any earlier error fields are dropped. it.t carries the
                                // payload emitted by the use case.
                                driverPhotoControlState.value = CarPhotoControlContract.DriverPhotoControlUiState(
                                    success = it.t
                                )
                            }

                            is ResultData.Message -> {
                                // Reads the current value when the message arrives, so fields set
                                // by the last Loading or Success emission survive next to the new
                                // errorMessage and messageRes.
                                driverPhotoControlState.value =
                                    driverPhotoControlState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.UploadCarFront -> {
                // The front upload follows the same three steps as the driver check: preset
                // loading, call the use case, then map each ResultData into carFrontState. The six
                // upload branches after it repeat this pattern, each for its own slot.
                carFrontState.value =
                    CarPhotoControlContract.CarFrontStatePhotoControl(isLoading = true)
                // photoType comes from the intent, not from the branch, so the branch only fixes
                // which flow is updated. A caller sending another photo type inside UploadCarFront
                // still updates carFrontState.
                uploadPhotoUseCase.invoke(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId,
                )
                    .onEach {
                        // Only Loading, Success and Message change the slot. Any other ResultData
                        // kind falls into else and leaves carFrontState as it is.
                        when (it) {
                            is ResultData.Loading -> {
                                carFrontState.value = CarPhotoControlContract.CarFrontStatePhotoControl(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // On success the slot stores the server response together with
                                // intent.file, the local file that was sent. Loading flags and
                                // errors from before are dropped because a new object is built.
                                carFrontState.value = CarPhotoControlContract.CarFrontStatePhotoControl(
                                    succesResponse = it.t,
                                    photoFile = intent.file
                                )
                            }

                            is ResultData.Message -> {
                                // The error is merged into the current state. After a Loading
                                // emission, the result still reports isLoading = true alongside
                                // errorMessage and messageRes.
                                carFrontState.value =
                                    carFrontState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.UploadCarBack -> {
                // Same pattern as the front upload, but every write goes to carBackState.
                carBackState.value =
                    CarPhotoControlContract.BackState(isLoading = true)
                uploadPhotoUseCase.invoke(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId,
                )
                    .onEach {
                        // Loading, Success and Message update carBackState; other results leave it
                        // unchanged.
                        when (it) {
                            is ResultData.Loading -> {
                                carBackState.value = CarPhotoControlContract.BackState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // intent.file is captured by this lambda, so each of several
                                // concurrent back uploads reports the file it actually sent.
                                carBackState.value = CarPhotoControlContract.BackState(
                                    succesResponse = it.t,
                                    photoFile = intent.file
                                )
                            }

                            is ResultData.Message -> {
                                // Keeps the current back state's fields and adds the error, so a
                                // preceding loading flag stays set.
                                carBackState.value =
                                    carBackState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.UploadCarLeft -> {
                // Left-side upload writes only to carLeftState, using the intent's file, photoType
                // and registeredId as given.
                carLeftState.value =
                    CarPhotoControlContract.LeftState(isLoading = true)
                uploadPhotoUseCase.invoke(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId,
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carLeftState.value = CarPhotoControlContract.LeftState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success replaces the left state with the response and the
                                // uploaded file, clearing earlier errors.
                                carLeftState.value = CarPhotoControlContract.LeftState(
                                    succesResponse = it.t,
                                    photoFile = intent.file
                                )
                            }

                            is ResultData.Message -> {
                                // Error merges into the current left state instead of replacing
                                // it.
                                carLeftState.value =
                                    carLeftState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.UploadCarRight -> {
                // Right-side upload writes only to carRightState. Its loading preset replaces any
                // photo the slot held before.
                carRightState.value =
                    CarPhotoControlContract.RightState(isLoading = true)
                uploadPhotoUseCase.invoke(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId,
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carRightState.value = CarPhotoControlContract.RightState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success stores the server response and the local file for the
                                // right side.
                                carRightState.value = CarPhotoControlContract.RightState(
                                    succesResponse = it.t,
                                    photoFile = intent.file
                                )
                            }

                            is ResultData.Message -> {
                                // Error keeps the right state's current fields and adds
                                // errorMessage and messageRes.
                                carRightState.value =
                                    carRightState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.UploadCarLuggage -> {
                // Luggage upload uses the same use case as the exterior slots; only the target
                // flow differs.
                carLuggageState.value =
                    CarPhotoControlContract.LuggageState(isLoading = true)
                uploadPhotoUseCase.invoke(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId,
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carLuggageState.value = CarPhotoControlContract.LuggageState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success stores the luggage response and the uploaded file in a
                                // fresh state.
                                carLuggageState.value = CarPhotoControlContract.LuggageState(
                                    succesResponse = it.t,
                                    photoFile = intent.file
                                )
                            }

                            is ResultData.Message -> {
                                // Error merges into the current luggage state, keeping any loading
                                // flag already set.
                                carLuggageState.value =
                                    carLuggageState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.UploadCarFrontSeat -> {
                // Front seat upload writes only to carFrontSeatState.
                carFrontSeatState.value =
                    CarPhotoControlContract.FrontSeatState(isLoading = true)
                uploadPhotoUseCase.invoke(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId,
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carFrontSeatState.value = CarPhotoControlContract.FrontSeatState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success replaces the front seat state with the response and
                                // intent.file.
                                carFrontSeatState.value = CarPhotoControlContract.FrontSeatState(
                                    succesResponse = it.t,
                                    photoFile = intent.file
                                )
                            }

                            is ResultData.Message -> {
                                // Error keeps the current front seat fields and adds the message
                                // data.
                                carFrontSeatState.value =
                                    carFrontSeatState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.UploadCarBackSeat -> {
                // Back seat upload writes only to carBackSeatState.
                carBackSeatState.value =
                    CarPhotoControlContract.BackSeatState(isLoading = true)
                uploadPhotoUseCase.invoke(
                    file = intent.file,
                    photoType = intent.photoType,
                    registeredId = intent.registeredId,
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carBackSeatState.value = CarPhotoControlContract.BackSeatState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success replaces the back seat state with the response and
                                // intent.file.
                                carBackSeatState.value = CarPhotoControlContract.BackSeatState(
                                    succesResponse = it.t,
                                    photoFile = intent.file
                                )
                            }

                            is ResultData.Message -> {
                                // Error keeps the current back seat fields and adds the message
                                // data.
                                carBackSeatState.value =
                                    carBackSeatState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.DeleteCarFront -> {
                // Deletion also starts by replacing the slot with a loading state. This drops any
                // photoFile and upload response held before, even if the delete later fails, so a
                // failed delete leaves a slot with an error but no photo data.
                carFrontState.value =
                    CarPhotoControlContract.CarFrontStatePhotoControl(isLoading = true)
                // The photo is identified by the registration id, file name and type taken from
                // the intent. Nothing here checks that the name matches the file held in
                // carFrontState.
                deletePhotoUseCase.invoke(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carFrontState.value = CarPhotoControlContract.CarFrontStatePhotoControl(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // On success the slot holds only deletePhotoResponse. photoFile
                                // and succesResponse stay at their contract defaults, so the
                                // earlier upload is no longer reflected in this state.
                                carFrontState.value = CarPhotoControlContract.CarFrontStatePhotoControl(
                                    deletePhotoResponse = it.t
                                )
                            }

                            is ResultData.Message -> {
                                // Error copies the current front state, which after the loading
                                // preset holds no earlier photo data.
                                carFrontState.value =
                                    carFrontState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.DeleteCarBack -> {
                // Back-side delete follows the front delete pattern and writes only to
                // carBackState.
                carBackState.value =
                    CarPhotoControlContract.BackState(isLoading = true)
                deletePhotoUseCase.invoke(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carBackState.value = CarPhotoControlContract.BackState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success keeps only the delete response; the earlier photoFile is
                                // not carried over.
                                carBackState.value = CarPhotoControlContract.BackState(
                                    deletePhotoResponse = it.t
                                )
                            }

                            is ResultData.Message -> {
                                // Error merges into the loading-era back state.
                                carBackState.value =
                                    carBackState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.DeleteCarRight -> {
                // Right-side delete writes only to carRightState, starting from a loading state.
                carRightState.value =
                    CarPhotoControlContract.RightState(isLoading = true)
                deletePhotoUseCase.invoke(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carRightState.value = CarPhotoControlContract.RightState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success keeps only the delete response for the right side.
                                carRightState.value = CarPhotoControlContract.RightState(
                                    deletePhotoResponse = it.t
                                )
                            }

                            is ResultData.Message -> {
                                // Error merges into the current right state.
                                carRightState.value =
                                    carRightState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.DeleteCarLeft -> {
                // Left-side delete writes only to carLeftState.
                carLeftState.value =
                    CarPhotoControlContract.LeftState(isLoading = true)
                deletePhotoUseCase.invoke(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carLeftState.value = CarPhotoControlContract.LeftState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success keeps only the delete response for the left side.
                                carLeftState.value = CarPhotoControlContract.LeftState(
                                    deletePhotoResponse = it.t
                                )
                            }

                            is ResultData.Message -> {
                                // Error merges into the current left state.
                                carLeftState.value =
                                    carLeftState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.DeleteCarLuggage -> {
                // Luggage delete writes only to carLuggageState.
                carLuggageState.value =
                    CarPhotoControlContract.LuggageState(isLoading = true)
                deletePhotoUseCase.invoke(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carLuggageState.value = CarPhotoControlContract.LuggageState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success keeps only the delete response for the luggage slot.
                                carLuggageState.value = CarPhotoControlContract.LuggageState(
                                    deletePhotoResponse = it.t
                                )
                            }

                            is ResultData.Message -> {
                                // Error merges into the current luggage state.
                                carLuggageState.value =
                                    carLuggageState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.DeleteCarFrontSeat -> {
                // Front seat delete writes only to carFrontSeatState.
                carFrontSeatState.value =
                    CarPhotoControlContract.FrontSeatState(isLoading = true)
                deletePhotoUseCase.invoke(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carFrontSeatState.value = CarPhotoControlContract.FrontSeatState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success keeps only the delete response for the front seat.
                                carFrontSeatState.value = CarPhotoControlContract.FrontSeatState(
                                    deletePhotoResponse = it.t
                                )
                            }

                            is ResultData.Message -> {
                                // Error merges into the current front seat state.
                                carFrontSeatState.value =
                                    carFrontSeatState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }

            is CarPhotoControlContract.Intent.DeleteCarBackSeat -> {
                // Back seat delete is the last branch and writes only to carBackSeatState.
                carBackSeatState.value =
                    CarPhotoControlContract.BackSeatState(isLoading = true)
                deletePhotoUseCase.invoke(
                    registeredId = intent.registeredId,
                    photoName = intent.fileName,
                    photoType = intent.photoType
                )
                    .onEach {
                        when (it) {
                            is ResultData.Loading -> {
                                carBackSeatState.value = CarPhotoControlContract.BackSeatState(
                                    isLoading = true
                                )
                            }

                            is ResultData.Success -> {
                                // Success keeps only the delete response for the back seat, with
                                // other fields at their defaults.
                                carBackSeatState.value = CarPhotoControlContract.BackSeatState(
                                    deletePhotoResponse = it.t
                                )
                            }

                            is ResultData.Message -> {
                                // Error merges into the current back seat state, so a preceding
                                // loading flag remains set next to the message.
                                carBackSeatState.value =
                                    carBackSeatState.value.copy(
                                        errorMessage = it.errorMessageType,
                                        messageRes = it.errorId
                                    )
                            }
                            else -> {}
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }
}
