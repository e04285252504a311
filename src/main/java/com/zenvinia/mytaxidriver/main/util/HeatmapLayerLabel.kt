/*
 * Gives each heatmap layer its label string; the constants match BaseTariff's one for one.
 */
package com.zenvinia.mytaxidriver.main.util

enum class HeatmapLayerLabel (val labelName: String) {
    ECONOM("surge_heatmap_label_econom"),
    COMFORT("surge_heatmap_label_comfort"),
    COMFORT_PRO("surge_heatmap_label_comfort_pro"),
    ECO("surge_heatmap_label_eco"),
    PREMIUM("surge_heatmap_label_premium"),
    DELIVERY("surge_heatmap_label_delivery")
}
