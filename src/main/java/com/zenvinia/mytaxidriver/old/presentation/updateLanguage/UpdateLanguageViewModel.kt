/*
 * Sends the chosen app language code to the server for the current driver.
 */
package com.zenvinia.mytaxidriver.old.presentation.updateLanguage

import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

class UpdateLanguageViewModel : CleanableViewModel() {
    fun updateLanguageAsync(lang: String) {
        launchWithExceptionHandler {
            // The reply is awaited but not kept or published, so callers get no result.
            apiService.updateAppLanguageAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId, lang).await()
        }
    }
}
