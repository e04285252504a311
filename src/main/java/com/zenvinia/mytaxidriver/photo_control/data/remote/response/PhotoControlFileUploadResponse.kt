/*
 * Describes a stored file returned by the multipart upload endpoint; snake_case keys map through
 * SerializedName, and the other keys map by property name.
 */
package com.zenvinia.mytaxidriver.photo_control.data.remote.response

import com.google.gson.annotations.SerializedName

data class PhotoControlFileUploadResponse(
    val id: Int,
    val name: String,
    val size: Int,
    @SerializedName("content_type") val contentType: String,
    val path: String,
    val classification: String,
    val link: String,
    @SerializedName("owner_id") val ownerId: Int,
    @SerializedName("owner_type") val ownerType: String,
    @SerializedName("folder_id") val folderId: Int
)
