/*
 * Map utilities: showing or hiding surge-price heatmap layers from a preference switch, plus
 * distance and bearing between coordinates. initTileProvider picks the base tariff's heatmap layer
 * name through getPriceLayer and toggles that layer together with the general surge layer. It has
 * an effect only once the map style is loaded, because a null map, style or layer is skipped
 * without error. The distance and bearing helpers are independent of each other and share no
 * state.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map

import android.location.Location
import com.zenvinia.mytaxidriver.main.util.BaseTariff
import com.zenvinia.mytaxidriver.main.util.HeatmapLayerLabel
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.style.layers.PropertyValue
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object MainMapHelper {

    fun initTileProvider(baseTariffAlias: String?, maplibreMap: MapLibreMap?) {
        val priceMapLayer = maplibreMap?.style?.getLayer("surge_heatmap")
        val batchPriceMapLayer =
            maplibreMap?.style?.getLayer(getPriceLayer(baseTariffAlias))
        // Both layers always get the same visibility, read from the global switch at call time;
        // later changes to the switch take effect only when this runs again.
        if (CommonPrefModel.SWITCH_SURGE_PRICE_MAP) {
            priceMapLayer?.setProperties(PropertyValue("visibility", "visible"))
            batchPriceMapLayer?.setProperties(PropertyValue("visibility", "visible"))
        } else {
            priceMapLayer?.setProperties(PropertyValue("visibility", "none"))
            batchPriceMapLayer?.setProperties(PropertyValue("visibility", "none"))
        }
    }

    private fun getPriceLayer(baseTariffAlias: String?): String {
        // A null or unrecognised alias falls back to the ECONOM heatmap layer.
        return when (baseTariffAlias) {
            BaseTariff.ECONOM.tariffName -> {
                HeatmapLayerLabel.ECONOM.labelName
            }

            BaseTariff.COMFORT.tariffName -> {
                HeatmapLayerLabel.COMFORT.labelName
            }

            BaseTariff.COMFORT_PRO.tariffName -> {
                HeatmapLayerLabel.COMFORT_PRO.labelName
            }

            BaseTariff.ECO.tariffName -> {
                HeatmapLayerLabel.ECO.labelName
            }

            BaseTariff.PREMIUM.tariffName -> {
                HeatmapLayerLabel.PREMIUM.labelName
            }

            BaseTariff.DELIVERY.tariffName -> {
                HeatmapLayerLabel.DELIVERY.labelName
            }

            else -> {
                HeatmapLayerLabel.ECONOM.labelName
            }
        }
    }

    fun distanceBetween(start: LatLng, end: LatLng): Double {
        val results = FloatArray(1)
        // Android writes the distance in metres into results[0]; a one-element array is enough
        // because only the distance is read.
        Location.distanceBetween(
            start.latitude, start.longitude,
            end.latitude, end.longitude,
            results,
        )
        return results[0].toDouble()
    }

    fun bearingBetweenLocations(latLng1: LatLng, latLng2: LatLng): Float {
        // Converts degrees to radians with this constant before applying the initial-bearing
        // formula.
        val PI = 3.14159
        val lat1 = latLng1.latitude * PI / 180
        val long1 = latLng1.longitude * PI / 180
        val lat2 = latLng2.latitude * PI / 180
        val long2 = latLng2.longitude * PI / 180

        val dLon = long2 - long1

        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)

        var brng = atan2(y, x)

        brng = Math.toDegrees(brng)
        // atan2 returns -180..180 degrees; adding 360 and taking the remainder maps it to 0..360,
        // e.g. -90 (due west) becomes 270.
        brng = (brng + 360) % 360

        return brng.toFloat()
    }
}
