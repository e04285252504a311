/*
 * Fetches the driver's geozone, writes its geojson text to a private app file, and only then
 * raises geozoneStatus. The network call and the file write run one after the other in one
 * coroutine.
 */
package com.zenvinia.mytaxidriver.old.presentation.geozone

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.old.util.C
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the driver's geozone in the C.GEOJSON_NAME file; geozoneStatus turns true once written.
 */
class GeoZoneViewModel : CleanableViewModel() {
    /**
     * Only ever receives true. A failed fetch or write leaves it unchanged.
     */
    val geozoneStatus = MutableLiveData<Boolean>()

    fun retrieveGeoZone() {
        launchWithExceptionHandler {
            val response = apiService.getGeojsonAsync(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId).await()
            // The file write runs on the IO dispatcher, so disk work stays off the thread the
            // launch runs on.
            withContext(Dispatchers.IO) {
                // MODE_PRIVATE overwrites any earlier file, so each call replaces the stored zone.
                // use closes the stream even if the write throws.
                MyTaxiDriver.context.openFileOutput(C.GEOJSON_NAME, Context.MODE_PRIVATE)
                    .use { it.write(response.geojson.toByteArray()) }
            }
            // Posted only after the stream is closed, so an observer that reads the file sees the
            // whole content.
            geozoneStatus.postValue(true)
        }
    }
}
