/*
 * Declares the navigation step the self-employment screens use to leave the flow.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.direction

interface SelfEmploymentDirection {
    suspend fun navigateMain()
}
