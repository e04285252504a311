/*
 * Lists where the support screen can go: in-app screens, back, or external apps.
 */
package com.zenvinia.mytaxidriver.support.presentation.util.direction

interface SupportDirection {
    suspend fun openMainScreen()
    fun openCallCenter()
    fun openTelegramChannel()
    fun openDiallerWithSupportPhone(phone:String)
    suspend fun openReportScreen()
    suspend fun pop()
}
