/*
 * Defines the messages and per-slot states for uploading and deleting document photos. Intent has
 * an upload and a delete variant for each of seven slots (passport front and back, selfie, tech
 * passport front and back, driving licence front and back), plus ClearState. Upload intents carry
 * the local File with registeredId and photoType, while delete intents name the stored photo by
 * fileName instead. Each slot has its own state class with the same seven nullable fields, all
 * defaulting to null. Every state class reaches CarPhotoControlContract.PhotoControlBaseState
 * through DocsPhotoState, so it fits wherever that base type is expected.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.contract

import com.zenvinia.mytaxidriver.online_registration.domain.model.UploadPhotoResponse
import java.io.File
import okhttp3.ResponseBody

/**
 * Holds no members of its own; the nested types are not inner, so they are built without an
 * instance of this class, for example DocsPhotoControlContract.SelfieState().
 */
class DocsPhotoControlContract {

    /**
     * Sealed, so a when over Intent can cover all fifteen variants without an else branch.
     */
    sealed interface Intent {

        // Passport photo front
        data class UploadPassportFront(
            val file: File,
            val registeredId: Int,
            val photoType: String
        ) : Intent

        /**
         * Unlike the upload intents, deletes carry no File: the photo is named by fileName
         * together with registeredId and photoType.
         */
        data class DeletePassportFront(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        // Passport photo back
        data class UploadPassportBack(
            val file: File,
            val registeredId: Int,
            val photoType: String
        ) : Intent

        /**
         * Has the same three fields as every other delete intent; only its type tells which slot
         * it targets.
         */
        data class DeletePassportBack(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        // Selfie photo
        data class UploadSelfie(
            val file: File,
            val registeredId: Int,
            val photoType: String
        ) : Intent

        /**
         * As a data class, two DeleteSelfie values with the same three fields compare equal.
         */
        data class DeleteSelfie(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        // Tech passport photo front
        data class UploadTechPassportFront(
            val file: File,
            val registeredId: Int,
            val photoType: String
        ) : Intent

        data class DeleteTechPassportFront(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        // Tech passport photo back
        data class UploadTechPassportBack(
            val file: File,
            val registeredId: Int,
            val photoType: String
        ) : Intent

        /**
         * Only the type separates it from DeleteTechPassportFront, which has identical fields.
         */
        data class DeleteTechPassportBack(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        // Driving licence photo front
        data class UploadDrivingLicenceFront(
            val file: File,
            val registeredId: Int,
            val photoType: String
        ) : Intent

        data class DeleteDrivingLicenceFront(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        // Driving licence photo back
        data class UploadDrivingLicenceBack(
            val file: File,
            val registeredId: Int,
            val photoType: String
        ) : Intent

        /**
         * Last of the seven delete variants; each pairs with the upload variant declared just
         * above it.
         */
        data class DeleteDrivingLicenceBack(
            val registeredId: Int,
            val fileName: String,
            val photoType: String
        ) : Intent

        /**
         * Takes the base state type rather than DocsPhotoState, so any PhotoControlBaseState
         * subclass fits here, including ones from CarPhotoControlContract.
         */
        data class ClearState(val state: CarPhotoControlContract.PhotoControlBaseState) : Intent
    }

    /**
     * The fields that every document slot state overrides.
     */
    abstract class DocsPhotoState : CarPhotoControlContract.PhotoControlBaseState() {
        /**
         * Nullable Boolean, so it has three values (null, true and false); every subclass defaults
         * it to null.
         */
        abstract val initialState: Boolean?
        abstract val isLoading: Boolean?
        abstract val errorMessage: String?
        abstract val messageRes: Int?
        abstract val successResponse: UploadPhotoResponse?
        abstract val deletePhotoResponse: ResponseBody?
        abstract val photoFile: File?
    }

    /**
     * Because every field defaults to null, copy can change one field at a time:
     * PassportFrontState().copy(isLoading = true) equals PassportFrontState(isLoading = true).
     */
    data class PassportFrontState(
        override val initialState: Boolean? = null,
        override val isLoading: Boolean? = null,
        override val errorMessage: String? = null,
        override val messageRes: Int? = null,
        override val successResponse: UploadPhotoResponse? = null,
        override val deletePhotoResponse: ResponseBody? = null,
        override val photoFile: File? = null
    ) : DocsPhotoState()

    /**
     * Has the same fields as PassportFrontState, but data class equals also checks the class, so
     * PassportBackState() does not equal PassportFrontState().
     */
    data class PassportBackState(
        override val initialState: Boolean? = null,
        override val isLoading: Boolean? = null,
        override val errorMessage: String? = null,
        override val messageRes: Int? = null,
        override val successResponse: UploadPhotoResponse? = null,
        override val deletePhotoResponse: ResponseBody? = null,
        override val photoFile: File? = null
    ) : DocsPhotoState()

    /**
     * Its deletePhotoResponse field holds an OkHttp ResponseBody, whose content can be read only
     * once.
     */
    data class SelfieState(
        override val initialState: Boolean? = null,
        override val isLoading: Boolean? = null,
        override val errorMessage: String? = null,
        override val messageRes: Int? = null,
        override val successResponse: UploadPhotoResponse? = null,
        override val deletePhotoResponse: ResponseBody? = null,
        override val photoFile: File? = null
    ) : DocsPhotoState()

    data class TechPassportFrontState(
        override val initialState: Boolean? = null,
        override val isLoading: Boolean? = null,
        override val errorMessage: String? = null,
        override val messageRes: Int? = null,
        override val successResponse: UploadPhotoResponse? = null,
        override val deletePhotoResponse: ResponseBody? = null,
        override val photoFile: File? = null
    ) : DocsPhotoState()

    /**
     * Carries no slot name as a field; the class itself is the only marker of which document the
     * state describes.
     */
    data class TechPassportBackState(
        override val initialState: Boolean? = null,
        override val isLoading: Boolean? = null,
        override val errorMessage: String? = null,
        override val messageRes: Int? = null,
        override val successResponse: UploadPhotoResponse? = null,
        override val deletePhotoResponse: ResponseBody? = null,
        override val photoFile: File? = null
    ) : DocsPhotoState()

    /**
     * Declared before DrivingLicenceFrontState, unlike the front-then-back order of the other
     * slots; declaration order has no effect on behaviour.
     */
    data class DrivingLicenceBackState(
        override val initialState: Boolean? = null,
        override val isLoading: Boolean? = null,
        override val errorMessage: String? = null,
        override val messageRes: Int? = null,
        override val successResponse: UploadPhotoResponse? = null,
        override val deletePhotoResponse: ResponseBody? = null,
        override val photoFile: File? = null
    ) : DocsPhotoState()

    /**
     * errorMessage holds text and messageRes holds an Int; nothing here keeps them from both being
     * set at once.
     */
    data class DrivingLicenceFrontState(
        override val initialState: Boolean? = null,
        override val isLoading: Boolean? = null,
        override val errorMessage: String? = null,
        override val messageRes: Int? = null,
        override val successResponse: UploadPhotoResponse? = null,
        override val deletePhotoResponse: ResponseBody? = null,
        override val photoFile: File? = null
    ) : DocsPhotoState()
}
