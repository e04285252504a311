/*
 * Bundles the three setting use cases so they can be passed as one value.
 */
package com.zenvinia.mytaxidriver.core.domain.usecase

data class SettingUseCases(
    val saveSettingUseCase: SaveSettingUseCase,
    val deleteSettingUseCase: DeleteSettingUseCase,
    val getSettingUseCase: GetSettingUseCase
)
