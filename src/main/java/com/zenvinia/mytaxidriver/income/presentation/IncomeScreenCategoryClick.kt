/*
 * Wraps a click callback in a suspend CoroutineScope block that forwards resId.
 */
package com.zenvinia.mytaxidriver.income.presentation

import kotlinx.coroutines.CoroutineScope

private fun incomeScreenCategoryClick(
    onClick: (Int) -> Unit,
    resId: Int
): suspend CoroutineScope.() -> Unit = {
    onClick.invoke(resId)
}
