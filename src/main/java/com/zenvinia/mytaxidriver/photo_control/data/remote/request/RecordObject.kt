/*
 * One named link in a record request, serialized under its property names.
 */
package com.zenvinia.mytaxidriver.photo_control.data.remote.request

data class RecordObject(
    val name: String,
    val link: String
)
