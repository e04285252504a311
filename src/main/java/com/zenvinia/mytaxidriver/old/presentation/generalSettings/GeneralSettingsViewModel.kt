/*
 * Requests the general settings and posts the reply. The request sends the token, the app
 * language, a fixed version literal, the OS release and the driver id.
 */
package com.zenvinia.mytaxidriver.old.presentation.generalSettings

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.api.json.GeneralSettings
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel

class GeneralSettingsViewModel : CleanableViewModel() {
    val responseLiveData = MutableLiveData<GeneralSettings>()

    /**
     * Every argument is read when the call runs, so a language changed in preferences takes effect
     * on the next call.
     */
    fun generalSettings() {
        launchWithExceptionHandler {
            // A failed await posts nothing, and observers keep any earlier settings.
            responseLiveData.postValue(
                apiService.generalSettingsAsync(
                    CommonPrefModel.accessTypeToken, CommonPrefModel.APP_LANGUAGE, "6.2.1",
                    Build.VERSION.RELEASE, CommonPrefModel.driverId
                ).await()
            )
        }
    }
}
