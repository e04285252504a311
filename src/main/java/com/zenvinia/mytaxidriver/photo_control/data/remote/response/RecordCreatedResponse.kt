/*
 * Data class wrapping a single integer id read from a remote response.
 */
package com.zenvinia.mytaxidriver.photo_control.data.remote.response

data class RecordCreatedResponse(
    val id: Int
)
