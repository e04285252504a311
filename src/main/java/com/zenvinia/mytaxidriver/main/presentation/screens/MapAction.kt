/*
 * Sealed set of map commands: three zoom actions carry a Long, the surge switch a Boolean.
 */
package com.zenvinia.mytaxidriver.main.presentation.screens

sealed class MapAction {
    data class ZoomIn(val intent: Long) : MapAction()
    data class ZoomOut(val intent: Long) : MapAction()
    data class ResetZoom(val intent: Long) : MapAction()
    data class SurgeSwitch(val intent: Boolean) : MapAction()
}
