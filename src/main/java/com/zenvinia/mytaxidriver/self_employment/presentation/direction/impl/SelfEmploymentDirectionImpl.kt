/*
 * Implements SelfEmploymentDirection by delegating to the injected navigator, so navigateMain does
 * only what the navigator's pop does.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.direction.impl

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.self_employment.presentation.direction.SelfEmploymentDirection

import javax.inject.Inject

class SelfEmploymentDirectionImpl @Inject constructor(
    private val navigator: Navigator
) : SelfEmploymentDirection {
    override suspend fun navigateMain() {
        navigator.pop()
    }
}
