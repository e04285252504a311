/*
 * Turns Retrofit responses and network throwables into ResultData values. The richer result
 * function reads the error body and checks that it parses as a ServerError. It then logs the error
 * and looks up a translated message in an error-code table stored as the ERROR_CODES_JSON setting.
 * Some server error types also clear stored credentials, and "unauthorized" runs returnLogin,
 * which resets login state and broadcasts restart and stop events.
 */
package com.zenvinia.mytaxidriver.core.util.extension

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.errorCodes.ErrorCode
import com.zenvinia.mytaxidriver.old.data.model.network.errorCodes.ServerError
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.provider.gson.GsonProvider
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.presentation.extensions.clear
import com.zenvinia.mytaxidriver.old.util.GlobalData
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.net.UnknownHostException

fun <T> Throwable.result(): ResultData<T> {
    return when {
        // UnknownHostException is itself an IOException, so it must be tested before the
        // IOException branch; otherwise connection failures would become plain errors.
        this is UnknownHostException -> ResultData.Message(errorId = R.string.errorConnection)
        this is HttpException -> ResultData.Message(errorId = R.string.serviceError)
        this is IOException -> ResultData.Error(this)
        else -> ResultData.Message(errorId = R.string.serviceNotReached)
    }
}

suspend fun <T> Response<T>.resultData(): ResultData<T> {
    // A successful response with a null body becomes a Message that carries the HTTP status text.
    return if (isSuccessful) {
        body()?.let { body ->
            ResultData.Success(body)
        } ?: ResultData.Message(serverErrorMessage = message())
    } else {
        ResultData.Error(Throwable(message()))
    }
}

suspend fun <T, P> Response<T>.mapTo(block: (T) -> P): ResultData<P>? {
    // Checks no status; a null body, which Retrofit gives for unsuccessful responses, yields null
    // instead of a result.
    return body()?.let { ResultData.Success(block(it)) }
}

suspend fun <T, P> Response<T>.result(
    settingRepository: SettingRepository,
    block: (data: T) -> P
): ResultData<P> {
    if (isSuccessful) {
        val body = body()
        return body?.let { ResultData.Success(block(body)) } ?: ResultData.Message(serverErrorMessage = message())
    } else {
        val responseBody = errorBody()
        // string() consumes the body, so the text is read once here and reused by every parse
        // below.
        val result = responseBody?.string()
        val code = code()

        // An empty or whitespace-only error body gives the generic service error tagged with the
        // HTTP code, for example 502.
        if (result.isNullOrBlank()) {
            return ResultData.Message(errorId = R.string.serviceError, errorCode = code)
        } else {
            try {
                // Trial parse only; its value is discarded, and malformed JSON returns the generic
                // service error before anything is logged.
                GsonProvider.gson.fromJson(result, ServerError::class.java)
            } catch (e: JsonSyntaxException) {
                return ResultData.Message(errorId = R.string.serviceError, errorCode = code)
            }
            Timber.e("error = $result}")
            MyTaxiDriver.appendLog(result)
            Firebase.crashlytics.log(result)
            val errorResponse = gson.fromJson(result, ServerError::class.java)
            // The table maps server error types to localized messages; if the setting is missing,
            // errorMap is null and the server's own message is used.
            val data = settingRepository.get("ERROR_CODES_JSON")?.value
            val errorMap: Map<String, ErrorCode>? = data?.let {
                gson.fromJson(it, object : TypeToken<Map<String, ErrorCode>>() {}.type)
            }
            // invalid_client drops only the stored SMS code; the error is still returned as usual.
            if (errorResponse.error.type == "invalid_client") {
                CommonPrefModel.clear(CommonPrefModel::smsCode)
            }
            if (errorResponse.error.type == "unauthorized"){
                // The logout reset finishes before the Message is returned to the caller.
                returnLogin(settingRepository)
            }
            val errorCode = errorMap?.get(errorResponse.error.type)
            return ResultData.Message(
                serverErrorMessage = errorResponse.error.message,
                errorType = errorResponse.error.type,
                errorMessageType = if (errorCode == null) {
                    errorResponse.error.message
                } else {
                    // An unknown or unset language falls back to the Russian text.
                    when (CommonPrefModel.APP_LANGUAGE) {
                        "ru" -> errorCode.ru
                        "en" -> errorCode.en
                        "uz" -> errorCode.uz
                        else -> errorCode.ru
                    }
                },
                errorCode = code
            )
        }
    }
}

/**
 * Clears the stored credentials and login flags and signals a main page restart plus tracking and
 * socket stops. IS_LOGGED and SEND_ME_JOB are saved as false last.
 */
suspend fun returnLogin(settingRepository: SettingRepository) {
    CommonPrefModel.clear(CommonPrefModel::smsCode)
    CommonPrefModel.clear(CommonPrefModel::phoneNumber)
    CommonPrefModel.clear(CommonPrefModel::accessToken)
    CommonPrefModel.IS_LOGOUT_APP = true
    GlobalData.getInstance().putBoolean("settingsInited", false)
    sendEvent(Event.RestartMainPage)
    sendEvent(Event.StopTracking)
    sendEvent(Event.StopSocket)
    settingRepository.save(Setting("IS_LOGGED", false))
    settingRepository.save(Setting("SEND_ME_JOB", false))
}
