package com.zenvinia.mytaxidriver.order.presentation.finish

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zenvinia.mytaxidriver.order.presentation.finish.impl.OrderFinishViewModelImpl

/**
 * ViewModelProvider scopes the instance to this fragment, so repeated calls return the same view
 * model until the fragment's store is cleared.
 */
internal fun Fragment.orderFinishViewModel(): OrderFinishViewModelImpl {
    return ViewModelProvider(this)[OrderFinishViewModelImpl::class.java]
}
