/*
 * Wraps a suspend save function so the use case is called like a function.
 */
package com.zenvinia.mytaxidriver.core.domain.usecase

import com.zenvinia.mytaxidriver.old.data.room.entity.Setting

class SaveSettingUseCase(private val save: suspend (Setting) -> Unit) {
    suspend operator fun invoke(setting: Setting) = save(setting)
}
