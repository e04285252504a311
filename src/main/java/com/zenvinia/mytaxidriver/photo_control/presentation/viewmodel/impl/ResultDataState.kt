package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl

import com.zenvinia.mytaxidriver.core.data.remote.ResultData

/**
 * Runs the callback that matches this result; onMessage gets the server's (localised) message.
 * Inline, so the callbacks may suspend when the caller does.
 */
internal inline fun <T> ResultData<T>.state(
    onLoading: () -> Unit,
    onSuccess: (T) -> Unit,
    onFailure: (Throwable) -> Unit,
    onMessage: (String?) -> Unit,
) {
    when (this) {
        is ResultData.Loading -> onLoading()
        is ResultData.Success -> onSuccess(t)
        is ResultData.Error -> onFailure(throwable)
        is ResultData.Message -> onMessage(errorMessageType ?: serverErrorMessage)
    }
}
