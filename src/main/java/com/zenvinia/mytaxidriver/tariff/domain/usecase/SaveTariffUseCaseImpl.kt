/*
 * Turns the tariffs as the driver left them into a save. It rewrites the shared enabled-id
 * strings, logs an analytics event, stores the strings in CommonPrefModel, tags each tariff in
 * OneSignal, then returns TariffRepository.save's flow.
 */
package com.zenvinia.mytaxidriver.tariff.domain.usecase

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.tariff.data.remote.request.SaveTariffRequest
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import com.zenvinia.mytaxidriver.tariff.domain.repository.TariffRepository
import com.zenvinia.mytaxidriver.tariff.presentation.TariffEnabledListJson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SaveTariffUseCaseImpl @Inject constructor(
    private val tariffRepository: TariffRepository
) : SaveTariffUseCase {
    override operator fun invoke(
        list: List<Tariff>,
        enabledListJson: TariffEnabledListJson
    ): Flow<ResultData<String>> {
        // Both id strings are built again from the tariffs as the switches left them, as the
        // launch screen builds them: "[1,3]" and "1,3".
        val enabledIds = list.filter { it.isEnabled == 1 }.map { it.id }
        // The caller's enabledListJson is overwritten in place; with no tariff enabled, both
        // strings become "[]" and "" rather than keeping their old values.
        enabledListJson.tariffEnabledJson = enabledIds.joinToString(",", "[", "]")
        enabledListJson.tariffEnabledList = enabledIds.joinToString(",")
        // An empty list would make list[0] throw, so the event is skipped; otherwise the first
        // tariff's id is logged as the default.
        if (list.isNotEmpty()) {
            Bundle().apply {
                putLong("default_tariff_id", list[0].id)
                putString("tariffs_enabled", enabledListJson.tariffEnabledJson)
                Firebase.analytics.logEvent("d_click_tariffs_button_main_page", this)
            }
        }
        // These preferences and the OneSignal tags below are written during invoke, before save is
        // even called.
        CommonPrefModel.tariffEnabledIds = enabledListJson.tariffEnabledJson
        CommonPrefModel.tariffEnabledIdList = enabledListJson.tariffEnabledList
        val requestList = mutableListOf<SaveTariffRequest.Tariff>()
        // Each tag's key is the tariff id and its value the isEnabled number; for example, id 3
        // with isEnabled 1 gives tag "3" = "1".
        list.forEach { item ->
            OneSignal.User.addTag(item.id.toString(), item.isEnabled.toString())
            requestList.add(
                SaveTariffRequest.Tariff(
                    id = item.id,
                    isEnabled = item.isEnabled
                )
            )
        }

        return tariffRepository.save(list, requestList)
    }
}
