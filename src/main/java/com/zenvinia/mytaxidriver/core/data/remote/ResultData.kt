/*
 * Sealed result with four cases: a success value, a loading flag, message details whose fields are
 * all optional, or a thrown error. A when over it needs no else branch.
 */
package com.zenvinia.mytaxidriver.core.data.remote

sealed class ResultData<T> {
    class Success<T>(val t: T) : ResultData<T>()
    class Loading<T>(val isLoading: Boolean): ResultData<T>()
    class Message<T>(
            val serverErrorMessage: String? = null,
            val errorType: String? = null,
            val errorMessageType: String? = null,
            val errorId: Int? = null,
            val errorCode: Int? = null): ResultData<T>()
    class Error<T>(val throwable: Throwable) : ResultData<T>()
}
