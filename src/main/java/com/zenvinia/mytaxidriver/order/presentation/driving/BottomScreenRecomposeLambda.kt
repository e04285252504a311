/*
 * Stores every argument of a bottom-screen call so that the same call can be repeated later. When
 * invoked as a two-argument function, it passes all stored fields in declaration order to
 * invokeBottomScreen, followed by the composer and flags it receives. It returns whatever
 * invokeBottomScreen returns. Nothing is reassigned after construction, so each invocation
 * forwards the same captured values.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.zenvinia.mytaxidriver.old.data.model.network.order.RoutePoints
import com.zenvinia.mytaxidriver.old.data.room.entity.TrackLocation
import com.zenvinia.mytaxidriver.old.presentation.base.BaseFragmentComposable

// Holds the captured arguments and re-runs the bottom screen with them on recomposition.
class BottomScreenRecomposeLambda(
    val firstAction: Function0<*>?,
    val valueAction: Function1<*, *>?,
    val secondAction: Function0<*>?,
    val thirdAction: Function0<*>?,
    val fourthAction: Function0<*>?,
    val fifthAction: Function0<*>?,
    val sixthAction: Function0<*>?,
    val firstText: String?,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val longValue: Long?,
    val secondText: String?,
    val thirdFlag: Boolean,
    val arguments: Bundle?,
    val fourthFlag: Boolean,
    val routePoints: RoutePoints?,
    val fifthFlag: Boolean,
    val fragment: BaseFragmentComposable?,
    val state: State<*>?,
    val trackLocation: TrackLocation?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Both parameters arrive as Any?; the casts on the next line fail at runtime if composer is
     * not a Composer or recomposeFlags is not a non-null Int.
     */
    override fun invoke(composer: Any?, recomposeFlags: Any?): Any? {
        return invokeBottomScreen(firstAction, valueAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, firstText, firstFlag, secondFlag, longValue, secondText, thirdFlag, arguments, fourthFlag, routePoints, fifthFlag, fragment, state, trackLocation, changedFlags, defaultFlags, composer as Composer, recomposeFlags as Int)
    }
}
