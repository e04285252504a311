/*
 * A closed set of two singleton states, normal or loading, so a when-expression over it covers
 * every case.
 */
package com.zenvinia.mytaxidriver.maplibre.report

sealed class LoadingButtonState {
    object NormalState : LoadingButtonState()
    object LoadingState : LoadingButtonState()
}
