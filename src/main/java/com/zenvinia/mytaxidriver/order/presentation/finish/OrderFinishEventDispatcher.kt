/*
 * Wraps onEventDispatch in a plain lambda that composables can take as an intent callback.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

fun OrderFinishViewModel.eventDispatcher(): (OrderFinishContract.Intent) -> Unit =
    {
        onEventDispatch(it)
    }
