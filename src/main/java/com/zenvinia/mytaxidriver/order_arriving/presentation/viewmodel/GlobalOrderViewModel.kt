/*
 * Reads the driver's last tracked location from the GlobalData singleton and sends it through
 * StatusManager, resending whenever the listener's onRetry fires. Hilt builds it with no
 * dependencies, callers pass a Context on each call, and the first branch records the location it
 * sends in lastTrackingLocation.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zenvinia.mytaxidriver.old.api.LoaderListener
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.manager.StatusManager
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.old.util.GlobalData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GlobalOrderViewModel @Inject constructor(

) :
    ViewModel() {
    /**
     * Only the first branch of sentDriverLastLocation writes this, so it stays null until a
     * TrackLocation is found.
     */
    var lastTrackingLocation: TrackLocation? = null


    fun sentDriverLastLocation(context: Context) {
        val statusManager = StatusManager(context)
        val lastLocation = GlobalData.getInstance().get(C.TRACK_LOCATION) as? TrackLocation
        if (lastLocation != null) {
            lastTrackingLocation = lastLocation
            statusManager.sendMyStatus(lastLocation, object : LoaderListener {
                override fun onRetry() {
                    // Each retry resends the same location with this same listener, so retries
                    // repeat for as long as StatusManager calls onRetry.
                    statusManager.sendMyStatus(lastLocation, this)
                }

                override fun onComplete(o: Any) {}
                override fun onError(o: Exception) {}
            })
        } else if (GlobalData.getInstance().get(C.TRACK_LOCATION) != null) {
            // This branch sends a copy stamped with the current time and leaves
            // lastTrackingLocation unchanged.
            val location =
                (GlobalData.getInstance()
                    .get(C.TRACK_LOCATION) as TrackLocation).cloneWithCurrentTime()
            location?.let {
                statusManager.sendMyStatus(it, object : LoaderListener {
                    override fun onRetry() {
                        statusManager.sendMyStatus(it, this)
                    }

                    override fun onComplete(o: Any) {}
                    override fun onError(o: Exception) {}
                })
            }
        }
    }
}
