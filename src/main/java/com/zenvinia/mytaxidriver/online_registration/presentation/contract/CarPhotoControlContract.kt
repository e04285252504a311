/*
 * Models the screen state and user actions for uploading and deleting car photos, one position at
 * a time, and for a final photo-control submission. Each photo position (front seat, back seat,
 * front, right, back, left, luggage) has its own state type and its own Upload and Delete intents.
 * Upload intents carry a local file, a photo type string and a registration id. Delete intents
 * name the stored photo by file name instead. All state types share an abstract base, so
 * ClearState and ClearAllState can reset any one of them or all of them.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverPhotoControlRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.UploadPhotoResponse
import java.io.File
import okhttp3.ResponseBody

/**
 * Has no members of its own and only groups the nested states and intents.
 */
class CarPhotoControlContract {

    /**
     * Not sealed, so a when over it needs an else branch; ClearState relies on it to carry any of
     * the eight state types.
     */
    abstract class PhotoControlBaseState

    /**
     * Every field defaults to null, so FrontSeatState() means nothing is set yet, and
     * copy(isLoading = true) changes one field and keeps the rest. The seven position states have
     * identical fields but are distinct data classes, so FrontSeatState() never equals
     * BackSeatState(), even with all fields null. errorMessage and messageRes can each hold a
     * message, as text or as an Int resource id. succesResponse holds the upload result and
     * deletePhotoResponse the raw delete reply. An OkHttp ResponseBody can be read only once, so
     * reading it from one state copy leaves it consumed for every other holder.
     */
    data class FrontSeatState(
        val initialState: Boolean? = null,
        val isLoading: Boolean? = null,
        val errorMessage: String? = null,
        val messageRes: Int? = null,
        val succesResponse: UploadPhotoResponse? = null,
        val deletePhotoResponse: ResponseBody? = null,
        val photoFile: File? = null
    ) : PhotoControlBaseState()

    data class BackSeatState(
        val initialState: Boolean? = null,
        val isLoading: Boolean? = null,
        val errorMessage: String? = null,
        val messageRes: Int? = null,
        val succesResponse: UploadPhotoResponse? = null,
        val deletePhotoResponse: ResponseBody? = null,
        val photoFile: File? = null
    ) : PhotoControlBaseState()

    data class CarFrontStatePhotoControl(
        val initialState: Boolean? = null,
        val isLoading: Boolean? = null,
        val errorMessage: String? = null,
        val messageRes: Int? = null,
        val succesResponse: UploadPhotoResponse? = null,
        val deletePhotoResponse: ResponseBody? = null,
        val photoFile: File? = null
    ) : PhotoControlBaseState()

    data class RightState(
        val initialState: Boolean? = null,
        val isLoading: Boolean? = null,
        val errorMessage: String? = null,
        val messageRes: Int? = null,
        val succesResponse: UploadPhotoResponse? = null,
        val deletePhotoResponse: ResponseBody? = null,
        val photoFile: File? = null
    ) : PhotoControlBaseState()

    data class BackState(
        val initialState: Boolean? = null,
        val isLoading: Boolean? = null,
        val errorMessage: String? = null,
        val messageRes: Int? = null,
        val succesResponse: UploadPhotoResponse? = null,
        val deletePhotoResponse: ResponseBody? = null,
        val photoFile: File? = null
    ) : PhotoControlBaseState()

    data class LeftState(
        val initialState: Boolean? = null,
        val isLoading: Boolean? = null,
        val errorMessage: String? = null,
        val messageRes: Int? = null,
        val succesResponse: UploadPhotoResponse? = null,
        val deletePhotoResponse: ResponseBody? = null,
        val photoFile: File? = null
    ) : PhotoControlBaseState()

    data class LuggageState(
        val initialState: Boolean? = null,
        val isLoading: Boolean? = null,
        val errorMessage: String? = null,
        val messageRes: Int? = null,
        val succesResponse: UploadPhotoResponse? = null,
        val deletePhotoResponse: ResponseBody? = null,
        val photoFile: File? = null
    ) : PhotoControlBaseState()

    /**
     * Holds the submission result and has neither initialState nor photoFile. Unlike the position
     * states, success holds a raw ResponseBody rather than an UploadPhotoResponse.
     */
    data class DriverPhotoControlUiState(
        val isLoading: Boolean? = null,
        val errorMessage: String? = null,
        val messageRes: Int? = null,
        val success: ResponseBody? = null
    ) : PhotoControlBaseState()

    /**
     * A plain interface rather than a sealed one, so a when over Intent also needs an else branch.
     */
    interface Intent {
        // Upload intents list file, photoType, registeredId in that order.
        data class UploadCarFrontSeat(
            val file: File,
            val photoType: String,
            val registeredId: Int
        ) : Intent

        // Delete intents list registeredId, fileName, photoType instead, so positional arguments
        // copied from an Upload intent land in the wrong parameters; named arguments avoid this.
        data class DeleteCarFrontSeat(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        data class UploadCarBackSeat(
            val file: File,
            val photoType: String,
            val registeredId: Int
        ) : Intent

        data class DeleteCarBackSeat(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        data class UploadCarFront(
            val file: File,
            val photoType: String,
            val registeredId: Int
        ) : Intent

        data class DeleteCarFront(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        data class UploadCarRight(
            val file: File,
            val photoType: String,
            val registeredId: Int
        ) : Intent

        data class DeleteCarRight(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        data class UploadCarBack(
            val file: File,
            val photoType: String,
            val registeredId: Int
        ) : Intent

        data class DeleteCarBack(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        data class UploadCarLeft(
            val file: File,
            val photoType: String,
            val registeredId: Int
        ) : Intent

        data class DeleteCarLeft(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        data class UploadCarLuggage(
            val file: File,
            val photoType: String,
            val registeredId: Int
        ) : Intent

        data class DeleteCarLuggage(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        // Pairs the registration id with the full request body for the final submission, not tied
        // to one photo position.
        data class DriverPhotoControl(
            val registeredId: Int,
            val driverPhotoControlRequest: DriverPhotoControlRequest
        ) : Intent

        // Accepts any PhotoControlBaseState instance, including DriverPhotoControlUiState, and
        // names the state to reset.
        data class ClearState(
            val state: PhotoControlBaseState
        ) : Intent

        // As a data object it is a single instance with a readable toString and equals only
        // itself.
        data object ClearAllState : Intent
    }
}
