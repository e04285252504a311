/*
 * Wraps a suspend delete function so the use case is called like a function.
 */
package com.zenvinia.mytaxidriver.core.domain.usecase

import com.zenvinia.mytaxidriver.old.data.room.entity.Setting

class DeleteSettingUseCase(private val delete: suspend (Setting) -> Unit) {
    suspend operator fun invoke(setting: Setting) = delete(setting)
}
