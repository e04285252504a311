/*
 * Wraps a suspend lookup by key and returns its result, null included.
 */
package com.zenvinia.mytaxidriver.core.domain.usecase

import com.zenvinia.mytaxidriver.old.data.room.entity.Setting

class GetSettingUseCase(private val get: suspend (String) -> Setting?) {
    suspend operator fun invoke(key: String): Setting? = get(key)
}
