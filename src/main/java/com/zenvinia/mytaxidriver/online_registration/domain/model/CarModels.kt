/*
 * List of models with a count; @Parcelize generates the Parcelable code.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarModels(
    val count: Long,
    val models: List<Model>
): Parcelable
