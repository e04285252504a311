/*
 * Declares the two suspend navigation actions that the income screen can request.
 */
package com.zenvinia.mytaxidriver.income.presentation.util.direction

interface IncomeDirection {

    suspend fun openMainScreen()

    suspend fun openTipList()
}
